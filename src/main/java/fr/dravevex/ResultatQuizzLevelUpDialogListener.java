/*
 * OK-button listener for the level-up alert from ResultatQuizzHandler; its empty onClick adds no
 * action to the click.
 */
package fr.dravevex;

import android.content.DialogInterface;

class ResultatQuizzLevelUpDialogListener implements DialogInterface.OnClickListener {
	private final ResultatQuizzHandler owner;

	ResultatQuizzLevelUpDialogListener(ResultatQuizzHandler handler) {
		this.owner = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
