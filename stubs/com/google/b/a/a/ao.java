/*
 * Stand-in for the analytics library's entry point (ao): hands out trackers that log the events
 * they are sent. No data leaves the device.
 */
package com.google.b.a.a;

import android.content.Context;

public class ao {

	public static ao a(Context context) {
		return new ao();
	}

	public bm a(String trackingId) {
		return new bm(trackingId);
	}
}
