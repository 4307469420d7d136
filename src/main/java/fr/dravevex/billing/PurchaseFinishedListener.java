/*
 * IabHelper.launchPurchaseFlow calls this on the main thread with a null purchase.
 */
package fr.dravevex.billing;

public interface PurchaseFinishedListener {
	void onPurchaseFinished(IabResult result, Purchase purchase);
}
