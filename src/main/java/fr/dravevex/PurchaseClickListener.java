/*
 * Asks the player to confirm buying the quiz whose list index is the clicked view's id, storing
 * that quiz as the activity's current one. The yes button is handled by PurchaseConfirmListener,
 * the no button by PurchaseCancelListener.
 */
package fr.dravevex;

import android.app.AlertDialog;
import android.view.View;

// Alerte le joueur du coût du quizz et lui demande de confirmer son choix
class PurchaseClickListener implements android.view.View.OnClickListener {

	final ListQuizzByCat activity;
	
	PurchaseClickListener(ListQuizzByCat activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) 
	{
		activity.currentQuizz = activity.quizzes.get(view.getId()); // Identification du choix de l'utilisateur

		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(activity).create();

		alertDialog.setTitle(activity.currentQuizz.getLabel());
		// The cost is turned into text and added with no separator, e.g. a cost of 150 gives the
		// resource text followed by 150.
		String achatDialogTexte = activity.getString(R.string.achatDialogText).concat(String.valueOf(activity.currentQuizz.getCost()));
		alertDialog.setMessage(achatDialogTexte);


		// Both button handlers get this listener so they can reach the activity and its current
		// quiz.
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,activity.getString(R.string.oui),new PurchaseConfirmListener(this));

		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,activity.getString(R.string.non),new PurchaseCancelListener(this));

		alertDialog.show();
		
	}

}
