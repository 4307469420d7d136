/*
 * Session status callback for the Facebook SDK that holds the Dravevex activity and ignores every
 * state change.
 */
package fr.dravevex;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusListener implements Session.StatusCallback {

	final Dravevex activity;
	
	SessionStatusListener(Dravevex activity) {
		this.activity = activity;
	}
	
	@Override
	public void call(Session session, SessionState state, Exception exception) {
	}

}
