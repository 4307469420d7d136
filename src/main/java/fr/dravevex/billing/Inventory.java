/*
 * Maps each SKU to one purchase, so a later purchase of the same SKU replaces the earlier one.
 * getPurchase returns null for a SKU not owned.
 */
package fr.dravevex.billing;

import java.util.HashMap;

// Produits possédés par le joueur
public class Inventory {
	private final HashMap<String, Purchase> purchases = new HashMap<String, Purchase>();

	void addPurchase(Purchase p) {
		purchases.put(p.getSku(), p);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
