/*
 * Dialog button handler for QuizzMoyen: it restarts the question timer from the owner's saved
 * remainingTime, then empties the photo folder through PhotoFileManager.
 */
package fr.dravevex;

import android.content.DialogInterface;

import fr.dravevex.util.PhotoFileManager;

class QuizzMoyenDialogListener implements DialogInterface.OnClickListener {
	private final QuizzMoyen owner;

	QuizzMoyenDialogListener(QuizzMoyen quizzMoyen) {
		this.owner = quizzMoyen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.startTimer(this.owner.remainingTime);
		PhotoFileManager.clearPhotoFolder(this.owner);
	}
}
