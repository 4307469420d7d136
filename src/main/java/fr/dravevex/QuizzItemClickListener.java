package fr.dravevex;

import android.content.Intent;
import android.view.View;

// Répond au clic sur un item de la liste
class QuizzItemClickListener implements android.view.View.OnClickListener
{

	final ListQuizzByCat activity;
	
	QuizzItemClickListener(ListQuizzByCat activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		int indice = v.getId();
		activity.currentQuizz = activity.quizzes.get(indice); // Identification du choix de l'utilisateur

		// Lancement de l'activité
		Intent intent = new Intent(activity,DebutQuizz.class);

		intent.putExtra("QUIZZ_NAME", activity.currentQuizz.getName());
		intent.putExtra("QUIZZ_CATEGORIE", activity.currentQuizz.getCategory());
		intent.putExtra("QUIZZ_LABEL", activity.currentQuizz.getLabel());

		activity.startActivity(intent);			
	}
	
}
