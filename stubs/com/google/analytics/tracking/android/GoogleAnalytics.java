/*
 * Stand-in for the analytics library's entry point: hands out trackers that log the events they
 * are sent. No data leaves the device.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
