/*
 * No button of the skip dialog: clears the photo folder and restarts the timer from remainingTime.
 */
package fr.dravevex;

import android.content.DialogInterface;

import fr.dravevex.util.PhotoFileManager;

class PasserNonListener implements DialogInterface.OnClickListener {
	final QuizzDifficile quiz;
	PasserNonListener(QuizzDifficile q){
		quiz=q;
	}
	  public void onClick(DialogInterface dialog, int id) {
		  PhotoFileManager.clearPhotoFolder(quiz);
		  quiz.startTimer(quiz.remainingTime);	  
	  }
}
