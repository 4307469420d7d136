/*
 * When the Facebook session is opened, makes it the active session and shows a feed dialog that
 * shares the survival score. In any other state the callback does nothing.
 */
package fr.dravevex;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SessionState;

class ResultatScoreShareListener implements Session.StatusCallback {
	private final ResultatScore owner;

	ResultatScoreShareListener(ResultatScore resultatScore) {
		this.owner = resultatScore;
	}

	@Override
	public void call(Session session, SessionState state,
			Exception exception) {
		if (session.isOpened()) {
			Session.setActiveSession(session);
			Bundle postParams = new Bundle();
			// The name formats shareFbName with the quiz name, and the description is the owner's
			// shareText. The picture is a fixed image address rather than an owner field.
			postParams.putString("name", this.owner.getResources().getString(R.string.shareFbName,
					this.owner.quizzName));
			postParams.putString("caption", this.owner.getResources().getString(R.string.shareFbCaption));
			postParams.putString("description", this.owner.shareText);
			postParams.putString("link", this.owner.getResources().getString(R.string.shareFbLink));
			postParams
					.putString("picture",
							"https://lh3.ggpht.com/-AURYk0Vsl7aZc9XxMfHuHNaabrsVOswAvBvwnDwZMyIS9LJysRlv9faLED_wxFdh28=w124");

			com.facebook.widget.WebDialog.FeedDialogBuilder feedDialog = new com.facebook.widget.WebDialog.FeedDialogBuilder(
					this.owner, session, postParams);

			feedDialog.build().show();
		}
	}
}
