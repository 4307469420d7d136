/*
 * Click handler that passes the clicked view to QuizzMoyen.nextQuestion.
 */
package fr.dravevex;

import android.view.View;

class MoyenNextQuestionListener implements View.OnClickListener  {
	final QuizzMoyen quiz;
	MoyenNextQuestionListener(QuizzMoyen q){
		quiz=q;
	}
	  public void onClick(View sender) {
	      quiz.nextQuestion(sender);
	      
	  }
}
