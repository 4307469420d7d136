/*
 * Click handler that passes the clicked view to QuizzMoyen's indice method.
 */
package fr.dravevex;

import android.view.View;

class HintListener implements View.OnClickListener {
	final QuizzMoyen quiz;
	HintListener(QuizzMoyen q){
		quiz=q;
	}
	  public void onClick(View v) {
	      quiz.indice(v);  
	  }
}
