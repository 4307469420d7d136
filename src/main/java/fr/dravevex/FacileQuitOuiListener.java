/*
 * Yes button of the quit dialog in QuizzFacile: clears the photo folder, then opens ListQuizzByCat
 * with the quiz's category as QUIZZ_CATEGORIE.
 */
package fr.dravevex;

import android.content.DialogInterface;
import android.content.Intent;

import fr.dravevex.util.PhotoFileManager;

class FacileQuitOuiListener implements DialogInterface.OnClickListener {
	final QuizzFacile quiz;
	FacileQuitOuiListener(QuizzFacile q){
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
