/*
 * Once the Facebook session is opened, makes it the active session and shows a feed dialog that
 * shares the quiz result. In any other state the callback does nothing.
 */
package fr.dravevex;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SessionState;

class ResultatQuizzShareListener implements Session.StatusCallback {
	private final ResultatQuizz owner;

	ResultatQuizzShareListener(ResultatQuizz resultatQuizz) {
		this.owner = resultatQuizz;
	}

	@Override
	public void call(Session session, SessionState state,
			Exception exception) {
		if (session.isOpened()) {
			Session.setActiveSession(session);
			Bundle postParams = new Bundle();
			// The name formats shareFbName with the quiz label, the description is the owner's
			// shareText, and the picture is the owner's shareImageUrl.
			postParams.putString("name", this.owner.getResources().getString(R.string.shareFbName,
					this.owner.label));
			postParams.putString("caption", this.owner.getResources().getString(R.string.shareFbCaption));
			postParams.putString("description", this.owner.shareText);
			postParams.putString("link", this.owner.getResources().getString(R.string.shareFbLink));
			postParams.putString("picture", this.owner.shareImageUrl);

			com.facebook.widget.WebDialog.FeedDialogBuilder feedDialog = new com.facebook.widget.WebDialog.FeedDialogBuilder(
					this.owner, session, postParams);

			feedDialog.build().show();
		}
	}
}
