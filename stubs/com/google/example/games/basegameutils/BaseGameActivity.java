/*
 * Stand-in for the Play Games sign-in base activity: signs in locally, with no account, once
 * beginUserInitiatedSignIn() has returned, and reports it through onSignInSucceeded().
 * onSignInFailed() is for a failed sign-in, which never happens here.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends Activity {
	private static boolean signedIn;
	private static final GamesClient client = new GamesClient();

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public GamesClient getGamesClient() {
		return client;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		if (!signedIn) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (!signedIn) {
						signedIn = true;
						onSignInSucceeded();
					}
				}
			});
		}
	}

	public void signOut() {
		signedIn = false;
	}
}
