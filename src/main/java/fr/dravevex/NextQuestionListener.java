/*
 * Click handler that passes the clicked view to QuizzFacile.nextQuestion.
 */
package fr.dravevex;

import android.view.View;

class NextQuestionListener implements View.OnClickListener {
	final QuizzFacile quiz;
	NextQuestionListener(QuizzFacile q){
		quiz=q;
	}
	  public void onClick(View v) {
	      quiz.nextQuestion(v);  
	  }
}
