/*
 * Called on the main thread by IabHelper.consumeAsync once consumption is done.
 */
package fr.dravevex.billing;

public interface ConsumeListener {
	void onConsumeFinished(Purchase purchase, IabResult result);
}
