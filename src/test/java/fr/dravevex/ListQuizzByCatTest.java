/*
 * Tests the quiz list and the quiz start screen by driving them like a user through Game's
 * helpers. Each test starts the app, clicks entries by their shown text, answers the purchase
 * dialog and opens whichever activity was started last. Coins are read back from the player
 * database after each step. The assertions show that a new player holds 1000 coins.
 */
package fr.dravevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ListQuizzByCatTest {

	@Test
	public void buyingAQuizzTakesItsCostAndOpensItsStart() throws Exception {
		Dravevex menu = Game.start();
		Game.click(menu, "Séries et cinéma");
		ListQuizzByCat list = Game.next(menu, ListQuizzByCat.class);
		// The entry's label carries its price, so the click must use the full text including "(300
		// pièces)".
		Game.click(list, "Les Simpson (300 pièces)");
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		// Confirming the purchase takes the price from the stored coins: 1000 - 300 = 700.
		assertEquals(700, Game.player(list).getCoins());

		// After a purchase the list starts itself again. The reopened screen's counter shows the
		// new balance, and the bought entry's label loses its price suffix.
		list = Game.next(list, ListQuizzByCat.class);
		assertEquals("700", ((TextView) list.findViewById(R.id.monnaieView)).getText().toString());
		Game.click(list, "Les Simpson");
		DebutQuizz start = Game.next(list, DebutQuizz.class);
		// The start screen receives the internal quiz name, the category and the label, and the
		// label is what it displays.
		assertEquals("simpsons", start.quizzName);
		assertEquals("Séries et cinéma", start.category);
		assertEquals("Les Simpson", ((TextView) start.findViewById(R.id.NomDuQuizz)).getText().toString());
		assertEquals(20, start.questionCount);
	}

	@Test
	public void tooDearAndLockedQuizzes() throws Exception {
		Dravevex menu = Game.start();
		Game.click(menu, "Sport");
		ListQuizzByCat sport = Game.next(menu, ListQuizzByCat.class);
		// Tennis costs 5000, more than the 1000 coins held, so confirming leads elsewhere instead
		// of buying.
		Game.click(sport, "Tennis (5000 pièces)");
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(AchatArgent.class.getName(), shadowOf(sport).getNextStartedActivity().getComponent().getClassName());
		// A refused purchase leaves the balance untouched.
		assertEquals(1000, Game.player(sport).getCoins());

		// The menu activity stays alive, so its category button can be clicked again to start a
		// second list.
		Game.click(menu, "Séries et cinéma");
		ListQuizzByCat cinema = Game.next(menu, ListQuizzByCat.class);
		// Remembers the latest dialog so the next lines can prove that the locked entry opened
		// none.
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		Game.click(cinema, "Acteurs anglo-saxons (niveau 1)");
		// A level-locked entry is disabled, so the click before this does nothing: no dialog and
		// no started activity.
		assertFalse(Game.find(cinema.getWindow().getDecorView(), "Acteurs anglo-saxons (niveau 1)").isEnabled());
		assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(cinema).getNextStartedActivity());
	}

	@Test
	public void sixStartsAndTheSurvivalPrice() throws Exception {
		DebutQuizz start = Game.footballStart();

		// One row per start button: button id, expected quiz screen, chrono in seconds,
		// difficulty, survival flag.
		Object[][] starts = {
				{R.id.btnFacile, QuizzFacile.class, 30, 1, false},
				{R.id.btnMoyen, QuizzMoyen.class, 20, 2, false},
				{R.id.btnDifficile, QuizzDifficile.class, 45, 3, false},
				{R.id.btnSurvieFacile, QuizzFacile.class, 15, 1, true},
				{R.id.btnSurvieMoyen, QuizzMoyen.class, 10, 2, true},
				{R.id.btnSurvieDifficile, QuizzDifficile.class, 30, 3, true}};
		for (Object[] mode : starts) {
			// The intent is taken straight after each click, so each row checks only the activity
			// that its own button started.
			start.findViewById((Integer) mode[0]).performClick();
			Intent intent = shadowOf(start).getNextStartedActivity();
			assertEquals(((Class<?>) mode[1]).getName(), intent.getComponent().getClassName());
			assertEquals("football1", intent.getStringExtra("QUIZZ_NAME"));
			assertEquals(mode[2], intent.getIntExtra("QUIZZ_CHRONO", 0));
			assertEquals(mode[3], intent.getIntExtra("QUIZZ_DIFFICULTE", 0));
			assertEquals(20, intent.getIntExtra("QUIZZ_NB_QUESTION", 0));
			assertEquals(mode[4], intent.getBooleanExtra("IS_SURVIVAL", false));
		}
		// The three survival rows each charged 250 coins: 1000 - 3 × 250 = 250.
		assertEquals(250, Game.player(start).getCoins());

		// With 250 left, the first survival start spends the last coins. The second finds 0 and
		// shows the "too poor" dialog instead of starting anything.
		start.findViewById(R.id.btnSurvieFacile).performClick();
		start.findViewById(R.id.btnSurvieMoyen).performClick();
		Game.idle();
		assertEquals(0, Game.player(start).getCoins());
		assertEquals(QuizzFacile.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		// Only the first of the two clicks started a quiz.
		assertNull(shadowOf(start).getNextStartedActivity());
		assertEquals(start.getString(R.string.tropPauvreSurvie), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The positive button of the "too poor" dialog leads to AchatArgent.
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(AchatArgent.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}
}
