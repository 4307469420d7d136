package fr.dravevex;

import android.content.DialogInterface;

import fr.dravevex.db.PlayerDao;

// Enregistre les informations relatives au joueur et à l'achat du quizz
class PurchaseConfirmListener implements android.content.DialogInterface.OnClickListener {

	final PurchaseClickListener parent;
	
	PurchaseConfirmListener(PurchaseClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) 
	{
		// mise à jour quizz joueur
		parent.activity.player.saveQuizData(parent.activity.currentQuizz,parent.activity);
		parent.activity.player.addCoins(parent.activity.currentQuizz.getCost() * -1);
		
		// Enregistrement des nouvelles données du joueur
		PlayerDao playerDao = new PlayerDao(parent.activity);
		playerDao.open();
		playerDao.updateCoins(parent.activity.player);
		playerDao.close();
		
		parent.activity.finish();
		parent.activity.startActivity(parent.activity.getIntent());
	}

}
