/*
 * Stand-in for the analytics screen tracker (n): records in the log when a screen starts and stops.
 */
package com.google.b.a.a;

import android.app.Activity;
import android.util.Log;

public class n {
	private static final n INSTANCE = new n();

	public static n a() {
		return INSTANCE;
	}

	public void a(Activity activity) {
		Log.i("Analytics", "start " + activity.getClass().getSimpleName());
	}

	public void b(Activity activity) {
		Log.i("Analytics", "stop " + activity.getClass().getSimpleName());
	}
}
