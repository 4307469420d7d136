/*
 * Starts survival mode for the quiz shown in DebutQuizz when the player can pay 250 coins, saving
 * the new balance first; otherwise it shows the activity's low-funds dialog.
 */
package fr.dravevex;

import android.content.Intent;
import android.view.View;

import fr.dravevex.db.PlayerDao;

class SurvivalStartListener implements android.view.View.OnClickListener {

	final DebutQuizz activity;
	
	SurvivalStartListener(DebutQuizz activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A balance of exactly 250 is enough and leaves the player with 0.
		if(this.activity.player.getCoins() >= 250)
		{			
			activity.player.addCoins(-250);
			
			// Enregistrement des nouvelles données du joueur
			PlayerDao playerDao = new PlayerDao(activity);
			playerDao.open();
			// The deduction is written to the database before the quiz screen opens.
			playerDao.updateCoins(activity.player);
			playerDao.close();	
			
			Intent intentSurvie = new Intent(activity,QuizzDifficile.class);	
        	
    		intentSurvie.putExtra("QUIZZ_NAME",activity.quizzName);
    		intentSurvie.putExtra("QUIZZ_LABEL",activity.label);
    		intentSurvie.putExtra("QUIZZ_CATEGORIE",activity.category);
    		// Survival always uses a chrono value of 30 and difficulty 3, whatever the quiz
    		// settings.
    		intentSurvie.putExtra("QUIZZ_CHRONO",30);
    		intentSurvie.putExtra("QUIZZ_DIFFICULTE",3);
    		intentSurvie.putExtra("QUIZZ_NB_QUESTION",activity.questionCount);
    		// IS_SURVIVAL set to true separates this launch from a normal quiz start.
    		intentSurvie.putExtra("IS_SURVIVAL",true);
    		
    		activity.startActivity(intentSurvie);

		}
		else
		{
			// With 249 coins or fewer nothing is charged.
			activity.showPoorDialog();
		}
	}

}
