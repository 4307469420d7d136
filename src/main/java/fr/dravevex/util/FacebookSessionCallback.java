/*
 * Reacts to Facebook session state changes started by FacebookSharer. Once the session is open, it
 * makes the session active and shows a full-screen app-requests dialog whose result goes to
 * FacebookCompleteListener.
 */
package fr.dravevex.util;

import android.os.Bundle;
import android.view.WindowManager;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;

class FacebookSessionCallback implements Session.StatusCallback {
	
	final FacebookSharer sharer;

	FacebookSessionCallback(FacebookSharer sharer) {
		this.sharer = sharer;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		// This callback can fire for other session states too; only an opened session leads to the
		// dialog.
		if (session.isOpened()) {

			Session.setActiveSession(session);
			sharer.params = new Bundle();
			sharer.params.putString("message", "This is the message text");
			WebDialog requestsDialog = (new WebDialog.Builder(sharer.context, session, "apprequests",
				sharer.params))
				.setOnCompleteListener(new FacebookCompleteListener(this))
				.build();
			// The flags are set on the built dialog's window before show, so it opens full screen.
			requestsDialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			requestsDialog.show();
		}
	}

	
}
