/*
 * Click handler that passes the clicked view to QuizzMoyen.nextQuestion.
 */
package fr.dravevex;

import android.view.View;

class NextQuestionListener2 implements View.OnClickListener  {
	final QuizzMoyen quiz;
	NextQuestionListener2(QuizzMoyen q){
		quiz=q;
	}
	  public void onClick(View sender) {
	      quiz.nextQuestion(sender);
	      
	  }
}
