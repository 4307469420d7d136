/*
 * Starts a survival run of QuizzFacile only if the player can pay the 250-coin fee. The fee is
 * taken from the owner's player and saved through PlayerDao before the activity launches.
 * Otherwise the poor dialog is shown and nothing changes, e.g. 300 coins leave 50 while 249 coins
 * open the dialog.
 */
package fr.dravevex;

import android.content.Intent;
import android.view.View;

import fr.dravevex.db.PlayerDao;

class DebutQuizzSurvivalEasyClickListener implements View.OnClickListener {
	private final DebutQuizz owner;

	DebutQuizzSurvivalEasyClickListener(DebutQuizz debutQuizz) {
		this.owner = debutQuizz;
	}

	@Override
	public void onClick(View v) {
		// on vérifie que le joueur puisse payer
		if (this.owner.player.getCoins() >= 250) {
			// on retire l'argent nécessaire au lancement de la partie
			this.owner.player.addCoins(-250);

			PlayerDao playerDao = new PlayerDao(this.owner);
			playerDao.open();
			playerDao.updateCoins(this.owner.player);
			playerDao.close();

			// on lance le quizz
			Intent i = new Intent(this.owner, QuizzFacile.class);
			// The Intent returned by prepareIntent is the one that gets the extras and is started.
			// Survival uses a 15-second chrono and the owner's questionCount.
			i = this.owner.prepareIntent(i);
			i.putExtra("QUIZZ_NAME", this.owner.quizzName);
			i.putExtra("QUIZZ_LABEL", this.owner.label);
			i.putExtra("QUIZZ_CATEGORIE", this.owner.category);
			i.putExtra("QUIZZ_CHRONO", 15);
			i.putExtra("QUIZZ_DIFFICULTE", 1);
			i.putExtra("QUIZZ_NB_QUESTION", this.owner.questionCount);
			i.putExtra("IS_SURVIVAL", true);
			this.owner.startActivity(i);
		} else {
			this.owner.showPoorDialog();
		}
	}
}
