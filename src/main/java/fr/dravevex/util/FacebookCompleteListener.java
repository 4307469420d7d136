/*
 * Handles the end of the Facebook app-request dialog opened by FacebookSessionCallback, and grants
 * a one-time reward using the state held by FacebookSharer.
 */
package fr.dravevex.util;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

import fr.dravevex.db.PlayerDao;

class FacebookCompleteListener implements  WebDialog.OnCompleteListener {
	
	final FacebookSessionCallback sessionCallback;
	
	FacebookCompleteListener(FacebookSessionCallback sessionCallback) {
		this.sessionCallback = sessionCallback;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		// Cancellation counts the same as success, so closing the dialog still earns the bonus.
		// The invite flag limits the bonus to the first time: 2500 coins are added, invite is set
		// to 1, and both values are written through PlayerDao.
		if (error == null || error instanceof FacebookOperationCanceledException) {
			if(sessionCallback.sharer.progress.getInvite() == 0){
				sessionCallback.sharer.progress.addCoins(2500);
				sessionCallback.sharer.progress.setInvite(1);
				PlayerDao db = new PlayerDao(sessionCallback.sharer.context);
				db.open();
				db.updateCoins(sessionCallback.sharer.progress);
				db.updateInvite(sessionCallback.sharer.progress);
				db.close();
			}
		}
	}

}
