/*
 * Click handler for a DebutQuizz dialog button that keeps a reference to the activity and does
 * nothing when pressed.
 */
package fr.dravevex;

import android.content.DialogInterface;

// Ne fait rien
class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

	final DebutQuizz activity;
	
	CancelDialogListener(DebutQuizz activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}

}
