/*
 * Handles the "later" button by storing rate 0 through the PlayerDao kept by RateDialog. The
 * prompt can then appear again at the next eligible game count.
 */
package fr.dravevex.util;

import android.content.DialogInterface;

class RateLaterListener implements android.content.DialogInterface.OnClickListener {

	final RateDialog rateDialog;
	RateLaterListener(RateDialog rateDialog) {
		this.rateDialog = rateDialog;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		rateDialog.db.open();
		rateDialog.progress.setRate(0);
		rateDialog.db.updateRate(rateDialog.progress);
		rateDialog.db.close();
	}
}
