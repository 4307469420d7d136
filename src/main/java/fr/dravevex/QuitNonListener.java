/*
 * No button of the quit dialog: clears the photo folder and restarts the timer from remainingTime,
 * so the question resumes.
 */
package fr.dravevex;

import android.content.DialogInterface;

import fr.dravevex.util.PhotoFileManager;

class QuitNonListener implements DialogInterface.OnClickListener {
	final QuizzDifficile quiz;
	QuitNonListener(QuizzDifficile q){
		quiz=q;
	}
	  public void onClick(DialogInterface dialog, int id) {
		  PhotoFileManager.clearPhotoFolder(quiz);
		  quiz.startTimer(quiz.remainingTime);	  
	  }
}
