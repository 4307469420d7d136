/*
 * No button of the quit dialog in QuizzFacile: restarts the timer from remainingTime, then clears
 * the photo folder.
 */
package fr.dravevex;

import android.content.DialogInterface;

import fr.dravevex.util.PhotoFileManager;

class FacileQuitNonListener implements DialogInterface.OnClickListener {
	final QuizzFacile quiz;
	FacileQuitNonListener(QuizzFacile q){
		quiz=q;
	}
	  @Override
	public void onClick(DialogInterface dialog, int id) {
		  quiz.startTimer(quiz.remainingTime);
		  PhotoFileManager.clearPhotoFolder(quiz);
		  	  
	  }
}
