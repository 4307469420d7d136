/*
 * Handles the "yes" button. It stores rate 1 so the prompt is not repeated, then opens the app's
 * Play Store page with an ACTION_VIEW intent.
 */
package fr.dravevex.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateYesListener implements 	android.content.DialogInterface.OnClickListener {

	final RateDialog rateDialog;
	
	RateYesListener(RateDialog rateDialog) {
		this.rateDialog = rateDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The rate is saved before the intent is started, so leaving for the store does not lose
		// the choice.
		rateDialog.progress.setRate(1);
		rateDialog.db.open();
		rateDialog.db.updateRate(rateDialog.progress);
		rateDialog.db.close();
		Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=fr.dravevex"));
		rateDialog.context.startActivity(playStoreIntent);
	}
}
