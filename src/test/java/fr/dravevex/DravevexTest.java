/*
 * Robolectric tests of the main menu. They cover a first start that loads the asset data and a
 * later start that finds it, the one-time invite reward, and the rating dialog, checking how each
 * answer is stored and whether the dialog comes back. Database state carries over between the
 * starts within one test.
 */
package fr.dravevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuestionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DravevexTest {

	@Test
	public void firstStartLoadsTheDataAndALaterStartFindsIt() throws Exception {
		Dravevex first = Game.start();
		assertNotNull(first.loadingDialog);
		// The dialog exists only on the loading path and is closed once loading ends. Progress 100
		// shows the last question batch was reached.
		assertFalse(first.loadingDialog.isShowing());
		assertEquals(100, first.progress);
		assertMenu(first);
		QuestionDao questions = new QuestionDao(first);
		questions.open();
		assertEquals(20, questions.getQuestions("acteursanglosaxons").size());
		questions.close();

		Dravevex later = Game.start();
		// A later start finds both tables, so no loading dialog is ever created.
		assertNull(later.loadingDialog);
		assertMenu(later);

		Game.click(later, "Sport");
		assertEquals("Sport", shadowOf(later).getNextStartedActivity().getStringExtra("QUIZZ_CATEGORIE"));
		Game.click(later, "Acheter des pièces");
		assertEquals(AchatArgent.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
		Game.click(later, "Statistiques");
		assertEquals(Statistique.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
	}

	private static void assertMenu(Dravevex menu) {
		// 1000 is PIECES_DEPART, and level 0 follows from the starting experience of 0.
		assertEquals("1000", ((TextView) menu.findViewById(R.id.monnaieView)).getText().toString());
		assertEquals("Niveau 0", ((fr.dravevex.util.TextProgressBar) menu.findViewById(R.id.expBar)).getText());
		LinearLayout categories = (LinearLayout) menu.findViewById(R.id.layoutBtn);
		assertEquals(2, categories.getChildCount());
		assertEquals("Sport", ((TextView) categories.getChildAt(0)).getText().toString());
		assertEquals("Séries et cinéma", ((TextView) categories.getChildAt(1)).getText().toString());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.buttonPurchase).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.social_btn).getVisibility());
	}

	@Test
	public void inviteGivesItsCoinsOnce() throws Exception {
		Dravevex menu = Game.start();
		for (int i = 0; i < 2; i++) {
			Game.click(menu, "Inviter des amis");
			ShadowDialog.getLatestDialog().dismiss();
			Game.idle();
			// 3500 after both clicks means the first invite adds 2500 to the 1000 starting coins
			// and the second adds nothing.
			assertEquals(3500, Game.player(menu).getCoins());
		}
	}

	@Test
	public void rateDialogStoresEachAnswer() throws Exception {
		Dravevex menu = Game.start();
		AlertDialog asked = Game.answer(AlertDialog.BUTTON_NEUTRAL);
		// A neutral answer stores rate 0, and the next start asks again, as the assertNotSame
		// shows.
		assertEquals(0, Game.player(menu).getRate());

		menu = Game.start();
		assertNotSame(asked, ShadowAlertDialog.getLatestAlertDialog());
		asked = Game.answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, Game.player(menu).getRate());
		Game.start();
		// After a negative answer, stored as rate 2, a new start shows no dialog, so the latest
		// one is unchanged.
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());

		PlayerDao dao = new PlayerDao(menu);
		dao.open();
		PlayerProgress player = dao.getPlayer();
		player.setRate(0);
		// Resetting rate to 0 makes the next start ask again, this time to test the positive
		// answer.
		dao.updateRate(player);
		dao.close();
		menu = Game.start();
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, Game.player(menu).getRate());
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// A positive answer stores rate 1 and starts a view intent for the app's own store
		// listing, and no later start asks again.
		assertTrue(store.getDataString().endsWith("id=fr.dravevex"));
		asked = ShadowAlertDialog.getLatestAlertDialog();
		Game.start();
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
	}
}
