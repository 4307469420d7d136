/*
 * Click handler that passes the clicked view to QuizzFacile's indice method.
 */
package fr.dravevex;

import android.view.View;

class IndiceListener implements View.OnClickListener {
	final QuizzFacile quiz;
	IndiceListener(QuizzFacile q){
		quiz=q;
	}
	  public void onClick(View v) {
	      quiz. indice(v);  
	  }
}
