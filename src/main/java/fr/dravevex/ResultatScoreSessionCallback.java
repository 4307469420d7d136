/*
 * Facebook session status callback for ResultatScore whose call method takes no action for any
 * session state or exception.
 */
package fr.dravevex;

import com.facebook.Session;
import com.facebook.SessionState;

class ResultatScoreSessionCallback implements Session.StatusCallback {
	private final ResultatScore owner;

	ResultatScoreSessionCallback(ResultatScore resultatScore) {
		this.owner = resultatScore;
	}

	@Override
	public void call(final Session session, final SessionState state,
			Exception exception) {
	}
}
