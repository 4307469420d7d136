/*
 * Dialog button handler that opens the AchatArgent screen from the activity held by its parent
 * PoorDialogClickListener.
 */
package fr.dravevex;

import android.content.DialogInterface;
import android.content.Intent;

// Lance l'achat de pièce
class PoorBuyListener implements android.content.DialogInterface.OnClickListener
{
	final PoorDialogClickListener parent;
	
	PoorBuyListener(PoorDialogClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) 
	{
		// The parent is used only to reach its activity.
		Intent intent = new Intent(parent.activity,AchatArgent.class);
		parent.activity.startActivity(intent);
	}

}
