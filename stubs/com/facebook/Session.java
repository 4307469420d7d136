/*
 * Stand-in for the Facebook SDK's session: opens a local session, with no account or network, and
 * calls the callback with the opened state.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session activeSession;
	private SessionState state = SessionState.CREATED;

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session();
		session.state = SessionState.OPENED;
		activeSession = session;
		callback.call(session, session.state, null);
		return session;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
