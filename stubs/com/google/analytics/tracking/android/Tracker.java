/*
 * Stand-in for the analytics tracker: records each event it is sent in the log.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i("Analytics", trackingId + " event " + category + " / " + action + " / " + label + " = " + value);
	}
}
