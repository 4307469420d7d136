/*
 * Facebook session status callback for ResultatQuizz whose call method takes no action for any
 * state or exception.
 */
package fr.dravevex;

import com.facebook.Session;
import com.facebook.SessionState;

class ResultatQuizzSessionCallback implements Session.StatusCallback {
	private final ResultatQuizz owner;

	ResultatQuizzSessionCallback(ResultatQuizz resultatQuizz) {
		this.owner = resultatQuizz;
	}

	@Override
	public void call(Session session, SessionState state,
			Exception exception) {
	}
}
