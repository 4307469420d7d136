/*
 * Negative button handler for the purchase dialog of PurchaseClickListener; it keeps its parent
 * and does nothing.
 */
package fr.dravevex;

import android.content.DialogInterface;

// Ne fait rien
class PurchaseCancelListener implements android.content.DialogInterface.OnClickListener {
	
	final PurchaseClickListener parent;
	
	PurchaseCancelListener(PurchaseClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		return;
	}
}
