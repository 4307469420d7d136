/*
 * Stand-in for the Play Games sign-in base activity (a): signs in locally, with no account, once
 * g() has returned, and reports it through c_(). b_() is for a failed sign-in, which never happens
 * here.
 */
package com.google.c.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.c;

public abstract class a extends Activity {
	private static boolean signedIn;
	private static final c client = new c();

	public abstract void b_();

	public abstract void c_();

	public c e() {
		return client;
	}

	public boolean f() {
		return signedIn;
	}

	public void g() {
		if (!signedIn) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (!signedIn) {
						signedIn = true;
						c_();
					}
				}
			});
		}
	}

	public void signOut() {
		signedIn = false;
	}
}
