package fr.dravevex;

import android.util.Log;

import fr.dravevex.billing.IabResult;
import fr.dravevex.billing.Purchase;
import fr.dravevex.billing.PurchaseFinishedListener;

class AchatArgentPurchaseListener implements PurchaseFinishedListener {
	private final AchatArgent owner;

	AchatArgentPurchaseListener(AchatArgent achatArgent) {
		this.owner = achatArgent;
	}

	@Override
	public void onPurchaseFinished(IabResult result, Purchase purchase) {
		Log.d("Dravevex In App Billing", "Purchase finished: " + result + ", purchase: " + purchase);

		if (result.isFailure()) {
			this.owner.showError("Error purchasing: " + result);
			this.owner.showWaitScreen(false);
			return;
		}
		if (!this.owner.handlePurchase(purchase)) {
			this.owner.showError("Error purchasing. Authenticity verification failed.");
			this.owner.showWaitScreen(false);
			return;
		}

		Log.d("Dravevex In App Billing", "Purchase successful.");

		if (purchase.getSku().equals("buymoney1")) {
			// consomme l'achat et l'ajout de l'argent correspondant à la
			// prochaine consommation après
			Log.d("Dravevex In App Billing", "Purchase is buymoney1. Starting buymoney1 consumption.");
			this.owner.billingHelper.consumeAsync(purchase, this.owner.consumeListener);
		} else if (purchase.getSku().equals("buymoney2")) {
			// consomme l'achat et l'ajout de l'argent correspondant à la
			// prochaine consommation après
			Log.d("Dravevex In App Billing", "Purchase is buymoney2. Starting buymoney2 consumption.");
			this.owner.billingHelper.consumeAsync(purchase, this.owner.consumeListener);
		} else if (purchase.getSku().equals("buymoney3")) {
			// consomme l'achat et l'ajout de l'argent correspondant à la
			// prochaine consommation après
			Log.d("Dravevex In App Billing", "Purchase is buymoney3. Starting buymoney3 consumption.");
			this.owner.billingHelper.consumeAsync(purchase, this.owner.consumeListener);
		} else if (purchase.getSku().equals("buymoney4")) {
			// consomme l'achat et l'ajout de l'argent correspondant à la
			// prochaine consommation après
			Log.d("Dravevex In App Billing", "Purchase is buymoney4. Starting buymoney4 consumption.");
			this.owner.billingHelper.consumeAsync(purchase, this.owner.consumeListener);
		} else if (purchase.getSku().equals("buymoney5")) {
			// consomme l'achat et l'ajout de l'argent correspondant à la
			// prochaine consommation après
			Log.d("Dravevex In App Billing", "Purchase is buymoney5. Starting buymoney5 consumption.");
			this.owner.billingHelper.consumeAsync(purchase, this.owner.consumeListener);
		} else if (purchase.getSku().equals("buymoney6")) {
			// consomme l'achat et l'ajout de l'argent correspondant à la
			// prochaine consommation après
			Log.d("Dravevex In App Billing", "Purchase is buymoney6. Starting buymoney6 consumption.");
			this.owner.billingHelper.consumeAsync(purchase, this.owner.consumeListener);
		}
	}
}
