/*
 * Runs the coin shop screen. The player store stays open from onCreate to onDestroy, and the pack
 * list stays hidden behind a wait screen while billing calls are pending. Each purchase request is
 * tagged with a fresh random payload. IabHelper reports every step to listener objects built with
 * this activity, and these members are package-private so those listeners can reach them.
 */
package fr.dravevex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import fr.dravevex.billing.ConsumeListener;
import fr.dravevex.billing.IabHelper;
import fr.dravevex.billing.InventoryListener;
import fr.dravevex.billing.Purchase;
import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.util.TextProgressBar;

import java.util.UUID;

// Boutique de pièces (achats intégrés)
public class AchatArgent extends Activity {

	PlayerProgress player;
	PlayerDao playerStore;
	IabHelper billingHelper;
	ConsumeListener consumeListener = new AchatArgentConsumeListener(this);
	InventoryListener queryInventoryListener = new InventoryQueryListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.achatargent);
		playerStore = new PlayerDao(this);
		playerStore.open();
		player = playerStore.getPlayer();
		refreshHeader();

		// The pack list stays hidden until showWaitScreen(false) is called. Setup answers later,
		// because IabHelper posts its callback to the main looper.
		showWaitScreen(true);
		billingHelper = new IabHelper(this);
		billingHelper.startSetup(new AchatArgentSetupListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		playerStore.close();
	}

	// Bouton d'un pack : son tag est le produit acheté
	public void acheter(View view) {
		String sku = (String) view.getTag();
		String payload = UUID.randomUUID().toString();
		// commit writes synchronously, so the payload is stored before the flow starts. A repeat
		// request for the same SKU overwrites the payload, so only the latest one can match in
		// handlePurchase.
		getPreferences(MODE_PRIVATE).edit().putString(sku, payload).commit();
		showWaitScreen(true);
		billingHelper.launchPurchaseFlow(sku, new AchatArgentPurchaseListener(this), payload);
	}

	// Vérifie que l'achat porte ce que la boutique a envoyé avec sa demande
	boolean handlePurchase(Purchase purchase) {
		// Example: a SKU never requested here gives null and so false, while a stored payload "x"
		// matches only a purchase carrying "x".
		String payload = getPreferences(MODE_PRIVATE).getString(purchase.getSku(), null);
		return payload != null && payload.equals(purchase.getDeveloperPayload());
	}

	void showWaitScreen(boolean wait) {
		findViewById(R.id.waitScreen).setVisibility(wait ? View.VISIBLE : View.GONE);
		findViewById(R.id.listePacks).setVisibility(wait ? View.GONE : View.VISIBLE);
	}

	void refreshHeader() {
		((TextView) findViewById(R.id.monnaieView)).setText(player.getCoinsText());
		TextProgressBar progress = (TextProgressBar) findViewById(R.id.expBar);
		progress.setText(getString(R.string.level).concat(" ").concat(player.getLevelText(this)));
		progress.setProgress(player.computePercent(this));
	}

	void showError(String message) {
		// The message is appended straight after the resource text, with no separator added here.
		showAlert(getString(R.string.erreur).concat(message));
	}

	void showAlert(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(message);
		// With a null listener, the button only closes the dialog.
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), (DialogInterface.OnClickListener) null);
		alertDialog.show();
	}
}
