/*
 * Starts QuizzMoyen for the owner's chosen quiz in normal mode: a 20-second chrono, difficulty 2,
 * 20 questions and IS_SURVIVAL false. Name, label and category are read from the owner at click
 * time.
 */
package fr.dravevex;

import android.content.Intent;
import android.view.View;

class DebutQuizzMediumClickListener implements View.OnClickListener {
	private final DebutQuizz owner;

	DebutQuizzMediumClickListener(DebutQuizz debutQuizz) {
		this.owner = debutQuizz;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(this.owner, QuizzMoyen.class);
		i.putExtra("QUIZZ_NAME", this.owner.quizzName);
		i.putExtra("QUIZZ_LABEL", this.owner.label);
		i.putExtra("QUIZZ_CATEGORIE", this.owner.category);
		i.putExtra("QUIZZ_CHRONO", 20);
		i.putExtra("QUIZZ_DIFFICULTE", 2);
		i.putExtra("QUIZZ_NB_QUESTION", 20);
		i.putExtra("IS_SURVIVAL", false);
		this.owner.startActivity(i);
	}
}
