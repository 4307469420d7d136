package fr.dravevex;

import android.util.Log;

import fr.dravevex.billing.IabResult;
import fr.dravevex.billing.SetupFinishedListener;

class AchatArgentSetupListener implements SetupFinishedListener {
	private final AchatArgent owner;

	AchatArgentSetupListener(AchatArgent achatArgent) {
		this.owner = achatArgent;
	}

	@Override
	public void onSetupFinished(IabResult result) {
		Log.d("Dravevex In App Billing", "Setup finished.");

		if (!result.isSuccess()) {
			// Oh noes, there was a problem.
			this.owner.showError("Problem setting up in-app billing: " + result);
			return;
		}

		// IAB is fully set up. Now, let's get an inventory of stuff we own.
		Log.d("Dravevex In App Billing", "Setup successful. Querying inventory.");
		this.owner.billingHelper.queryInventoryAsync(this.owner.queryInventoryListener);
	}
}
