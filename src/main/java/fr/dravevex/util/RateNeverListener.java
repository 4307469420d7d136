/*
 * Handles the "never" button by storing rate 2 through RateDialog's PlayerDao, which stops
 * maybeShowRateDialog from asking again.
 */
package fr.dravevex.util;

import android.content.DialogInterface;

class RateNeverListener implements  android.content.DialogInterface.OnClickListener  {

	final RateDialog rateDialog;

	RateNeverListener(RateDialog rateDialog) {
		this.rateDialog = rateDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		rateDialog.db.open();
		rateDialog.progress.setRate(2);
		rateDialog.db.updateRate(rateDialog.progress);
		rateDialog.db.close();
	}
}
