/*
 * Yes button of the quit dialog in QuizzMoyen: clears the photo folder, then opens ListQuizzByCat
 * with the quiz's category as QUIZZ_CATEGORIE.
 */
package fr.dravevex;

import android.content.DialogInterface;
import android.content.Intent;

import fr.dravevex.util.PhotoFileManager;

class QuitYesListener implements DialogInterface.OnClickListener {
	final QuizzMoyen quiz;
	QuitYesListener(QuizzMoyen q){
		quiz=q;
	}
	  @Override
	public void onClick(DialogInterface dialog, int id) {
		  PhotoFileManager.clearPhotoFolder(quiz);
		  Intent myIntent = new Intent(quiz, ListQuizzByCat.class);
		  myIntent.putExtra("QUIZZ_CATEGORIE", quiz.category);
		  quiz.startActivity(myIntent);	  
	  }
}
