/*
 * Opens the ListQuizzByCat screen for the category shown on the clicked button.
 */
package fr.dravevex;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

class CategoryClickListener implements android.view.View.OnClickListener {

	final UiHandler handler;
	
	CategoryClickListener(UiHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View view)
	{
		// Only buttons may be given this listener, since the view is cast to Button.
		Button b = (Button)view;
		Intent intent = new Intent(handler.activity,ListQuizzByCat.class);
		// The button's visible text becomes the QUIZZ_CATEGORIE extra.
		intent.putExtra("QUIZZ_CATEGORIE",b.getText().toString());
		handler.activity.startActivity(intent);
	}

}
