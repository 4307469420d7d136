/*
 * OK-button listener for the level-up alert from ResultatScoreHandler; its empty onClick adds no
 * action to the click.
 */
package fr.dravevex;

import android.content.DialogInterface;

class ResultatScoreLevelUpDialogListener implements DialogInterface.OnClickListener {
	private final ResultatScoreHandler owner;

	ResultatScoreLevelUpDialogListener(ResultatScoreHandler handler) {
		this.owner = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
