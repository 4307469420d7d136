/*
 * Handles a click on an answer choice in QuizzFacile, disabling and hiding the hint button first.
 * A correct choice is dispatched to resultat and the answers are shown. A wrong choice disables
 * and marks its button, and the round ends after one wrong try in survival mode or after two
 * otherwise.
 */
package fr.dravevex;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class ReponseClickListener implements View.OnClickListener {
	final QuizzFacile quiz;
	ReponseClickListener(QuizzFacile q){
		quiz=q;
	}
	  public void onClick(View b) {
				TextView status = (TextView) quiz.findViewById(R.id.resultatReponse);
				Button indice = (Button) quiz.findViewById(R.id.indice);
				indice.setEnabled(false);
				indice.setVisibility(View.GONE);
				int resId = quiz.getResources().getIdentifier("btn_default_".concat(quiz.themeName), "drawable",quiz.getPackageName());
				if (resId >0)indice.setBackgroundResource(resId);

				// Button tags are one-based numeric strings, so tag "1" selects reponses
				// index 0; a non-numeric tag throws NumberFormatException.
				int tag = Integer.parseInt((String)b.getTag())-1;
				
				if(quiz.reponses.get(tag).getAnswers().equals(quiz.questions.get(quiz.questionIndex-1).getAnswers())){	
					
					status.setText(R.string.bonneReponse);
					status.setTextAppearance(quiz, R.style.bonnereponse);
									
					// indiceUsedInRound is raised on every try, the correct one included, and is
					// passed on to dispatchAnswer.
					quiz.indiceUsedInRound++;
					quiz.resultat.dispatchAnswer(quiz.currentQuestion.getAnswers(), quiz.currentQuestion, quiz, quiz.indiceCount, quiz.difficulty,quiz.indiceUsedInRound);
					quiz.showAnswers();
				}
				else{	
					b.setEnabled(false);
					b.setBackgroundResource(R.drawable.rep_ko);
					status.setText(R.string.mauvaiseReponse);
					status.setTextAppearance(quiz, R.style.mauvaisereponse);
					quiz.indiceUsedInRound++;
					// The count is already raised, so survival ends on the first wrong choice.
					// Elsewhere the round ends once the count reaches 2, and dispatchAnswer gets
					// null instead of an answer.
					if(quiz.survival){
						if(quiz.indiceUsedInRound >= 1){
							quiz.resultat.dispatchAnswer(null, quiz.currentQuestion, quiz, quiz.indiceCount, quiz.difficulty,quiz.indiceUsedInRound);
							quiz.showAnswers();
						}
					}
					else {
						if(quiz.indiceUsedInRound >= 2){
							quiz.resultat.dispatchAnswer(null, quiz.currentQuestion, quiz, quiz.indiceCount, quiz.difficulty,quiz.indiceUsedInRound);
							quiz.showAnswers();
						}
					}
				}
			}
}
