/*
 * Called on the main thread by IabHelper.queryInventoryAsync with the owned purchases.
 */
package fr.dravevex.billing;

public interface InventoryListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
