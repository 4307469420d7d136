/*
 * Stand-in for the analytics tracker (bm): records each event it is sent in the log.
 */
package com.google.b.a.a;

import android.util.Log;

public class bm {
	private final String trackingId;

	bm(String trackingId) {
		this.trackingId = trackingId;
	}

	public void a(String category, String action, String label, long value) {
		Log.i("Analytics", trackingId + " event " + category + " / " + action + " / " + label + " = " + value);
	}
}
