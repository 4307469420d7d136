/*
 * Called on the main thread after IabHelper.startSetup has checked billing support.
 */
package fr.dravevex.billing;

public interface SetupFinishedListener {
	void onSetupFinished(IabResult result);
}
