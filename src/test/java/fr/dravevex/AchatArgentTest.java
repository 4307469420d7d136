/*
 * Robolectric tests that open the shop from the menu and feed IabHelper through
 * BillingService.owned, which the tests fill with token keys and SKU-payload pairs. One test
 * checks that unpaid purchases only produce an error. The other checks that a later setup consumes
 * and credits only an owned purchase whose payload matches the one the shop stored.
 */
package fr.dravevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.android.vending.billing.BillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The coin shop and in-app billing. */
@RunWith(RobolectricTestRunner.class)
public class AchatArgentTest {

	@Before
	public void nothingOwned() {
		// owned is static, so it is cleared before each test to keep one test's purchases out of
		// the next.
		BillingService.owned.clear();
	}

	private static AchatArgent openShop(Dravevex menu) {
		menu.findViewById(R.id.buttonPurchase).performClick();
		// Idling follows each click because IabHelper only posts its callbacks to the main looper.
		Game.idle();
		return Game.next(menu, AchatArgent.class);
	}

	private static void buy(AchatArgent shop, String sku) {
		shop.findViewById(R.id.listePacks).findViewWithTag(sku).performClick();
		Game.idle();
	}

	/** From the menu: the shop sets up with nothing owned; every pack bought unpaid shows an error, coins stay. */
	@Test
	public void unpaidPurchasesShowAnErrorAndKeepTheCoins() throws Exception {
		Dravevex menu = Game.start();
		// Kept so that the assertSame below proves the shop's setup showed no alert of its own.
		AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog(); // demande de note du menu
		AchatArgent shop = openShop(menu);
		assertEquals(View.GONE, shop.findViewById(R.id.waitScreen).getVisibility());
		assertSame(previous, ShadowAlertDialog.getLatestAlertDialog());

		for (int i = 1; i <= 6; i++) {
			buy(shop, "buymoney" + i);
			AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
			assertNotSame("buymoney" + i, previous, error);
			assertTrue(error.isShowing());
			assertTrue(shadowOf(error).getMessage().toString().contains("Error purchasing: Purchase not paid"));
			error.dismiss();
			previous = error;
			assertEquals(View.GONE, shop.findViewById(R.id.waitScreen).getVisibility());
			// Both the shop's loaded player and the one from Game.player must keep the 1000
			// starting coins.
			assertEquals(1000, shop.player.getCoins());
			assertEquals(1000, Game.player(shop).getCoins());
		}
	}

	/** Paid by the stand-in: the owned buymoney2 carrying the shop's payload is consumed and credited once; another payload is refused. */
	@Test
	public void ownedPurchaseIsCreditedOnlyWithTheShopsPayload() throws Exception {
		Dravevex menu = Game.start();
		AchatArgent shop = openShop(menu);
		buy(shop, "buymoney1");
		buy(shop, "buymoney2");
		// Reading back the payload stored by the buymoney2 click lets the owned purchase carry
		// exactly what handlePurchase expects.
		String payload = shop.getPreferences(Activity.MODE_PRIVATE).getString("buymoney2", null);
		BillingService.owned.put("jeton1", new String[] { "buymoney1", "autre" });
		BillingService.owned.put("jeton2", new String[] { "buymoney2", payload });
		shop.finish();

		shop = openShop(menu);
		assertTrue(BillingService.owned.containsKey("jeton1"));
		assertFalse(BillingService.owned.containsKey("jeton2"));
		// 7000 is the 1000 starting coins plus 6000 for buymoney2. The purchase with payload
		// "autre" adds nothing and stays owned.
		assertEquals(7000, shop.player.getCoins());
		assertEquals(7000, Game.player(shop).getCoins());
		assertEquals(View.GONE, shop.findViewById(R.id.waitScreen).getVisibility());
		SQLiteDatabase db = shop.openOrCreateDatabase("Purchase.db", 0, null);
		Cursor rows = db.rawQuery("SELECT SKU, TOKEN FROM TAB_PURCHASE", null);
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		assertEquals("buymoney2", rows.getString(0));
		assertEquals("jeton2", rows.getString(1));
		rows.close();
		db.close();
	}
}
