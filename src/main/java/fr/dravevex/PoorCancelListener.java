/*
 * Negative button handler for the low-funds dialog of PoorDialogClickListener; it keeps its parent
 * and does nothing.
 */
package fr.dravevex;

import android.content.DialogInterface;

// Ne fait rien
class PoorCancelListener implements android.content.DialogInterface.OnClickListener
{

	
	final PoorDialogClickListener parent;
	
	PoorCancelListener(PoorDialogClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) 
	{
		return;
	}

}
