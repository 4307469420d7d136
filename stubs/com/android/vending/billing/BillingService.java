/*
 * Stand-in for Google Play's in-app billing service. It answers unpaid: a purchase request is
 * never paid, so it adds nothing to what is owned. It keeps what is owned and not yet consumed,
 * and consuming removes it.
 */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingService {
	public static final int RESULT_OK = 0;
	public static final int RESULT_UNPAID = 1;
	public static final int RESULT_ITEM_NOT_OWNED = 8;

	/** Owned purchases by token: { sku, developer payload }. */
	public static final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();

	public int isBillingSupported(String packageName) {
		return RESULT_OK;
	}

	/** Owned purchases as { sku, token, developer payload }. */
	public List<String[]> getPurchases(String packageName) {
		List<String[]> purchases = new ArrayList<String[]>();
		for (Map.Entry<String, String[]> e : owned.entrySet()) {
			purchases.add(new String[] { e.getValue()[0], e.getKey(), e.getValue()[1] });
		}
		return purchases;
	}

	public int buy(String packageName, String sku, String developerPayload) {
		return RESULT_UNPAID;
	}

	public int consume(String packageName, String token) {
		return owned.remove(token) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
	}
}
