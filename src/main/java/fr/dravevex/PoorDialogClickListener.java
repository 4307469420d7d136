/*
 * Shows a dialog for the quiz the player clicked, titled with the quiz label and giving its cost,
 * with buttons to buy coins or cancel.
 */
package fr.dravevex;

import android.app.AlertDialog;
import android.view.View;

class PoorDialogClickListener implements android.view.View.OnClickListener {

	final ListQuizzByCat activity;
	
	PoorDialogClickListener(ListQuizzByCat activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		// The view id serves as an index into activity.quizzes, so ids must match list positions;
		// the choice is kept in currentQuizz.
		activity.currentQuizz = activity.quizzes.get(view.getId());
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

		alertDialog.setTitle(activity.currentQuizz.getLabel());
		String msgTexte = activity.getString(R.string.tropPauvreDialogText) ;
		// The cost is appended right after the resource text, so a cost of 300 gives that text
		// followed by 300.
		msgTexte += activity.currentQuizz.getCost();

		alertDialog.setMessage(msgTexte);

		// Ajout du bouton d'achat
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,activity.getString(R.string.achatargent),new PoorBuyListener(this));

		// Ajout du bouton d'annulation
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,activity.getString(R.string.annuler),new PoorCancelListener(this));
		alertDialog.show();
	}

}
