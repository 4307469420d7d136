/*
 * Wraps BillingService for this package. Each method calls the service at once on the caller's
 * thread, then posts the listener call to a main-looper Handler. Callbacks therefore run on the
 * main thread and, when called from it, only after the calling method returns. startSetup must
 * come first, because it creates the service every other method uses.
 */
package fr.dravevex.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.BillingService;

// Dialogue avec le service de facturation ; chaque réponse arrive sur le thread de l'interface
public class IabHelper {
	private final String packageName;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BillingService service;

	public IabHelper(Context context) {
		packageName = context.getPackageName();
	}

	public void startSetup(final SetupFinishedListener listener) {
		service = new BillingService();
		final int response = service.isBillingSupported(packageName);
		handler.post(new Runnable() {
			public void run() {
				listener.onSetupFinished(new IabResult(response, "Setup"));
			}
		});
	}

	public void queryInventoryAsync(final InventoryListener listener) {
		final Inventory inventory = new Inventory();
		// Each entry is read as SKU, token and payload, in that order. The result code is fixed at
		// 0, so the query is always reported as successful.
		for (String[] p : service.getPurchases(packageName)) {
			inventory.addPurchase(new Purchase(p[0], p[1], p[2]));
		}
		handler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(0, "Inventory"), inventory);
			}
		});
	}

	public void launchPurchaseFlow(String sku, final PurchaseFinishedListener listener, String payload) {
		final int response = service.buy(packageName, sku, payload);
		handler.post(new Runnable() {
			public void run() {
				// The listener gets a null purchase, so success or failure rests only on the code
				// returned by buy.
				listener.onPurchaseFinished(new IabResult(response, "Purchase not paid"), null);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final ConsumeListener listener) {
		final int response = service.consume(packageName, purchase.getToken());
		handler.post(new Runnable() {
			public void run() {
				listener.onConsumeFinished(purchase, new IabResult(response, "Consume"));
			}
		});
	}
}
