/*
 * Handles a click on an answer choice in QuizzMoyen. It hides the hint button, writes the choice's
 * text on the clicked button, then grades the choice. A correct choice is dispatched to responses.
 * A wrong one disables and marks the button, and the round ends after one try in survival mode or
 * after two otherwise.
 */
package fr.dravevex;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class AnswerListener implements View.OnClickListener {
	final QuizzMoyen quiz;
	AnswerListener(QuizzMoyen q){
		quiz=q;
	}
	  @Override
	public void onClick(View b) {
		Button btn = (Button) b;
				TextView status = (TextView) quiz.findViewById(R.id.resultatReponse);
				Button indice = (Button) quiz.findViewById(R.id.indice);
				indice.setEnabled(false);
				indice.setVisibility(View.GONE);
				int resId = quiz.getResources().getIdentifier("btn_default_".concat(quiz.themeKey), "drawable", quiz.getPackageName());
				if (resId >0)indice.setBackgroundResource(resId);

				// Tags are one-based numeric strings: tag "1" selects choiceQuestions index 0.
				int tag = Integer.parseInt((String)b.getTag())-1;
				// Only the part before the first '|' of the answer text is shown; text without a
				// '|' is shown whole.
				btn.setText(quiz.choiceQuestions.get(tag).getAnswers().split("\\|")[0]);
				
				
				if(quiz.choiceQuestions.get(tag).getAnswers().equals(quiz.questions.get(quiz.questionIndex-1).getAnswers())){
					status.setText(R.string.bonneReponse);
					status.setTextAppearance(quiz, R.style.bonnereponse);
					
					// questionPenalty is raised on every try, the correct one included, and is
					// passed to dispatchAnswer with questionHints and difficulty.
					quiz.questionPenalty++;
					quiz.responses.dispatchAnswer(quiz.currentChoice.getAnswers(), quiz.currentChoice, quiz, quiz.questionHints, quiz.difficulty,quiz.questionPenalty);
					quiz.showAnswers();
				}
				else{
					b.setEnabled(false);
					b.setBackgroundResource(R.drawable.rep_ko);
					status.setText(R.string.mauvaiseReponse);
					status.setTextAppearance(quiz, R.style.mauvaisereponse);
					quiz.questionPenalty++;
					// The count is already raised, so survival ends on the first wrong choice and
					// passes null instead of an answer; elsewhere the round ends at a count of 2.
					if(quiz.survival){
						if(quiz.questionPenalty >= 1){
							quiz.responses.dispatchAnswer(null, quiz.currentChoice, quiz, quiz.questionHints, quiz.difficulty,quiz.questionPenalty);
							quiz.showAnswers();
						}
					}
					else {
						if(quiz.questionPenalty >= 2){
							quiz.responses.dispatchAnswer(null, quiz.currentChoice, quiz, quiz.questionHints, quiz.difficulty,quiz.questionPenalty);
							quiz.showAnswers();
						}
					}
				}
			}
}
