/*
 * Confirms a skip in QuizzDifficile. It validates with no view, records the current question
 * (questionIndex is one-based) and shows its answers. In survival mode it ends the round by
 * jumping to nbQuestions. It then stops the chrono and hides and disables the skip button.
 */
package fr.dravevex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import fr.dravevex.classes.Question;

class PasserOuiListener implements DialogInterface.OnClickListener {
	final QuizzDifficile quiz;
	PasserOuiListener(QuizzDifficile q){
		quiz=q;
	}
	  public void onClick(DialogInterface dialog, int id) {
		  quiz.validateQuestion(null);
		  Question c = quiz.questions.get(quiz.questionIndex-1);
		  quiz.resultat.addQuestion(c);
		  if(quiz.survival){
			  quiz.questionIndex = quiz.nbQuestions;
		  }
			quiz.showResult(null,c.getAnswers());
			quiz.timer.resetChrono(null);
		  
		  Button btn = (Button) quiz.findViewById(R.id.passer_la_question);
			btn.setVisibility(View.GONE);
			btn.setEnabled(false);
		  		  
	  }
}
