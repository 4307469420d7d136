/*
 * Stand-in for the analytics screen tracker: records in the log when a screen starts and stops.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.util.Log;

public class EasyTracker {
	private static final EasyTracker INSTANCE = new EasyTracker();

	public static EasyTracker getInstance() {
		return INSTANCE;
	}

	public void activityStart(Activity activity) {
		Log.i("Analytics", "start " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.i("Analytics", "stop " + activity.getClass().getSimpleName());
	}
}
