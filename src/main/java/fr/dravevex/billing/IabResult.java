/*
 * Wraps a billing response code with a label. Code 0 counts as success and any other code as
 * failure, and toString shows both, as in "Setup (response: 0)".
 */
package fr.dravevex.billing;

// Résultat d'une opération de facturation
public class IabResult {
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return message + " (response: " + response + ")";
	}
}
