/*
 * Stand-in for the Facebook SDK's lifecycle helper: there is no login screen whose result it would
 * pass on, and it does nothing.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class UiLifecycleHelper {
	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
