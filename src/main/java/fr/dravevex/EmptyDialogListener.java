/*
 * Click handler for a Dravevex dialog button that keeps the activity but performs no action when
 * pressed.
 */
package fr.dravevex;

import android.content.DialogInterface;

// Ne fait rien
class EmptyDialogListener implements android.content.DialogInterface.OnClickListener {

	final Dravevex activity;
	
	EmptyDialogListener(Dravevex activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{

	}

}
