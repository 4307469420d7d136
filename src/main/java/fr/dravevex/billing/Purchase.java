/*
 * Immutable record of one purchase. IabHelper.consumeAsync sends its token to the service, and
 * AchatArgent.handlePurchase compares its payload. toString leaves the payload out.
 */
package fr.dravevex.billing;

// Achat d'un produit, tel que le service de facturation le rend
public class Purchase {
	private final String sku;
	private final String token;
	private final String developerPayload;

	public Purchase(String sku, String token, String developerPayload) {
		this.sku = sku;
		this.token = token;
		this.developerPayload = developerPayload;
	}

	public String getSku() {
		return sku;
	}

	public String getToken() {
		return token;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	@Override
	public String toString() {
		return "Purchase(" + sku + ", " + token + ")";
	}
}
