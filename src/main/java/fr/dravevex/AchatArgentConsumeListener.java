/*
 * Turns a finished consumption of a coin-pack purchase into in-game coins. On success the SKU
 * picks the amount, the owner's player is credited and saved through playerStore, and an alert
 * shows the amount. The purchase is then written to PurchaseDao. On both success and failure the
 * owner's header is refreshed and its wait screen hidden.
 */
package fr.dravevex;

import android.util.Log;

import fr.dravevex.billing.ConsumeListener;
import fr.dravevex.billing.IabResult;
import fr.dravevex.billing.Purchase;
import fr.dravevex.db.PurchaseDao;

class AchatArgentConsumeListener implements ConsumeListener {
	private final AchatArgent owner;

	AchatArgentConsumeListener(AchatArgent achatArgent) {
		this.owner = achatArgent;
	}

	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		Log.d("Dravevex In App Billing", "Consumption finished. Purchase: " + purchase + ", result: " + result);

		if (result.isSuccess()) {
			// SKU to coins: buymoney1 2500, buymoney2 6000, buymoney3 10000, buymoney4 15000,
			// buymoney5 22000, buymoney6 30000. Any other SKU credits nothing but still reaches
			// the purchase record below.
			if (purchase.getSku().equals("buymoney1")) {
				// on donne l'argent achetée
				Log.d("Dravevex In App Billing", "Consumption successful. Provisioning.");
				this.owner.player.addCoins(2500);
				// Saves the balance right after the in-memory credit so the stored coins match the
				// player object. The alert is the resultat_achat string with the bare number
				// appended, e.g. that text followed by 2500.
				this.owner.playerStore.updateCoins(this.owner.player);
				this.owner.showAlert(this.owner.getString(R.string.resultat_achat).concat(
						String.valueOf(2500)));
			} else if (purchase.getSku().equals("buymoney2")) {
				// on donne l'argent achetée
				Log.d("Dravevex In App Billing", "Consumption successful. Provisioning.");
				this.owner.player.addCoins(6000);
				this.owner.playerStore.updateCoins(this.owner.player);
				this.owner.showAlert(this.owner.getString(R.string.resultat_achat).concat(
						String.valueOf(6000)));
			} else if (purchase.getSku().equals("buymoney3")) {
				// on donne l'argent achetée
				Log.d("Dravevex In App Billing", "Consumption successful. Provisioning.");
				this.owner.player.addCoins(10000);
				this.owner.playerStore.updateCoins(this.owner.player);
				this.owner.showAlert(this.owner.getString(R.string.resultat_achat).concat(
						String.valueOf(10000)));
			} else if (purchase.getSku().equals("buymoney4")) {
				// on donne l'argent achetée
				Log.d("Dravevex In App Billing", "Consumption successful. Provisioning.");
				this.owner.player.addCoins(15000);
				this.owner.playerStore.updateCoins(this.owner.player);
				this.owner.showAlert(this.owner.getString(R.string.resultat_achat).concat(
						String.valueOf(15000)));
			} else if (purchase.getSku().equals("buymoney5")) {
				// on donne l'argent achetée
				Log.d("Dravevex In App Billing", "Consumption successful. Provisioning.");
				this.owner.player.addCoins(22000);
				this.owner.playerStore.updateCoins(this.owner.player);
				this.owner.showAlert(this.owner.getString(R.string.resultat_achat).concat(
						String.valueOf(22000)));
			} else if (purchase.getSku().equals("buymoney6")) {
				// on donne l'argent achetée
				Log.d("Dravevex In App Billing", "Consumption successful. Provisioning.");
				this.owner.player.addCoins(30000);
				this.owner.playerStore.updateCoins(this.owner.player);
				this.owner.showAlert(this.owner.getString(R.string.resultat_achat).concat(
						String.valueOf(30000)));
			}
			// The DAO is opened and closed around this one write, and every successful consumption
			// is stored with the value 1.
			PurchaseDao purchaseDao = new PurchaseDao(this.owner);
			purchaseDao.open();
			purchaseDao.recordPurchase(purchase, 1);
			purchaseDao.close();
		} else {
			this.owner.showError("Error while consuming: " + result);
		}
		// Runs after either branch, so the wait screen shown during billing is dismissed on
		// failure too.
		this.owner.refreshHeader();
		this.owner.showWaitScreen(false);
		Log.d("Dravevex In App Billing", "End consumption flow.");
	}
}
