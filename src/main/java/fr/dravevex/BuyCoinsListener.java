package fr.dravevex;

import android.content.DialogInterface;
import android.content.Intent;

// Lance l'achat de pièces  suite à l'affichage du dialogue alertant l'utilisateur de sa pauvreté
class BuyCoinsListener implements android.content.DialogInterface.OnClickListener {

	final DebutQuizz activity;
	
	BuyCoinsListener(DebutQuizz activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(activity,AchatArgent.class);
    	activity.startActivity(intent);
	}

}
