/*
 * Handles the result of an in-app inventory query for the AchatArgent screen. On failure it
 * reports the error and stops. Otherwise it checks the products buymoney1 to buymoney6 in that
 * order. For the first one owned whose purchase handlePurchase accepts, it asks billingHelper to
 * consume that purchase with the activity's consumeListener. Only when no product applies does it
 * refresh the header and hide the wait screen here.
 */
package fr.dravevex;

import android.util.Log;

class InventoryQueryListener implements fr.dravevex.billing.InventoryListener {
	final AchatArgent activity;
	InventoryQueryListener(AchatArgent act){

		activity=act;
	}
    @Override
    public void onQueryInventoryFinished(fr.dravevex.billing.IabResult result, fr.dravevex.billing.Inventory inventory){
        Log.d("Dravevex In App Billing", "Query inventory finished.");

            // Returns without hiding the wait screen, so showError is the only feedback on this
            // path.
            if (result.isFailure()) {
               activity.showError("Failed to query inventory: " + result);

                return;
            }

            Log.d("Dravevex In App Billing", "Query inventory was successful.");
            fr.dravevex.billing.Purchase gasPurchase = inventory.getPurchase("buymoney1");
            // handlePurchase runs before consumption, so the purchase is credited first. If
            // handlePurchase returns false, the next product is tried.
            if (gasPurchase != null && activity.handlePurchase(gasPurchase)) {
                // first handle the purchase, then consume it.

                // Consume the purchase.
            	activity.billingHelper.consumeAsync(inventory.getPurchase("buymoney1"), activity.consumeListener);

            } else {
            	// At most one purchase is consumed per inventory result. Later products are
            	// checked only when every earlier one is absent or refused by handlePurchase.
            	fr.dravevex.billing.Purchase gasPurchase2 = inventory.getPurchase("buymoney2");
                if (gasPurchase2 != null && activity.handlePurchase(gasPurchase2)) {
                    // first handle the purchase, then consume it.
                    // Consume the purchase.
                	activity.billingHelper.consumeAsync(inventory.getPurchase("buymoney2"), activity.consumeListener);
                } else {
                	
                	fr.dravevex.billing.Purchase gasPurchase3 = inventory.getPurchase("buymoney3");
                    if (gasPurchase3 != null && activity.handlePurchase(gasPurchase3)) {
                        // first handle the purchase, then consume it.
                        // Consume the purchase.
                    	activity.billingHelper.consumeAsync(inventory.getPurchase("buymoney3"), activity.consumeListener);
                    } else {
                    	
                    	fr.dravevex.billing.Purchase gasPurchase4 = inventory.getPurchase("buymoney4");
                        if (gasPurchase4 != null && activity.handlePurchase(gasPurchase4)) {
                            // first handle the purchase, then consume it.
                            // Consume the purchase.
                        	activity.billingHelper.consumeAsync(inventory.getPurchase("buymoney4"), activity.consumeListener);
                        } else {
                        	fr.dravevex.billing.Purchase gasPurchase5 = inventory.getPurchase("buymoney5");
                            if (gasPurchase5 != null && activity.handlePurchase(gasPurchase5)) {
                                // first handle the purchase, then consume it.
                                // Consume the purchase.
                            	activity.billingHelper.consumeAsync(inventory.getPurchase("buymoney5"), activity.consumeListener);
                            } else {
                            	fr.dravevex.billing.Purchase gasPurchase6 = inventory.getPurchase("buymoney6");
                                if (gasPurchase6 != null && activity.handlePurchase(gasPurchase6)) {
                                    // first handle the purchase, then consume it.
                                    // Consume the purchase.
                                	activity.billingHelper.consumeAsync(inventory.getPurchase("buymoney6"), activity.consumeListener);
                                } else {
                                        // Reached only when nothing was consumed; the consume
                                        // paths above neither refresh the header nor hide the wait
                                        // screen here.
                                        activity.refreshHeader();


                                	activity.showWaitScreen(false);
                                    Log.d("Dravevex In App Billing", "Initial inventory query finished; enabling main " +
                                            "UI.");
                                }
                        }
                    }
                }
            }
        }
    }

}
