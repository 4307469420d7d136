/*
 * Checks what the two results screens save and show once football1 ends: coins, experience, stars
 * and games played, the best survival score, the level-up dialog, the sharing dialog and the way
 * back to the menu. Some games are played through the real quiz screens. Others are replaced by an
 * intent that medium() fills with answers graded by ReponseQuizz.dispatchAnswer. Saved values are
 * read back through the DAOs or a raw query. The results screens run animation threads, and
 * animations() waits for them after play and after every test.
 */
package fr.dravevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.widget.WebDialog;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.classes.QuizData;
import fr.dravevex.classes.Question;
import fr.dravevex.classes.ReponseQuizz;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuestionDao;
import fr.dravevex.db.SurvivalDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The results of a quiz (ResultatQuizz) and of a survival game (ResultatScore). */
@RunWith(RobolectricTestRunner.class)
public class ResultatTest {

	@After
	public void animationsEnd() throws InterruptedException {
		// Waits here too, so that no results thread is still running when the next test starts.
		animations();
	}

	@Test
	public void quizPlayedToTheEndIsPaidRatedAndShared() throws Exception {
		// "Difficile" is the text of the hard mode button on the start screen.
		QuizzDifficile quiz = start("Difficile", QuizzDifficile.class);
		for (int i = 0; i < 20; i++) {
			// Each question gets the first alternative of its own answer, so all 20 are perfect.
			type(quiz, quiz.questions.get(i).getAnswers().split("\\|")[0]);
			quiz.findViewById(R.id.nextQuestion).performClick();
			Game.idle();
		}
		ResultatQuizz result = Game.next(quiz, ResultatQuizz.class);
		animations();

		// 20 parfaites en difficile : 40 × 8 × 3 pièces, 40 × 3 d'expérience, niveau 1 franchi
		PlayerProgress player = Game.player(result);
		// The 40 in the formula is 20 perfect outcomes of 2 each: 40 × 8 × 3 = 960 coins.
		assertEquals(1000 + 960, player.getCoins());
		assertEquals(120, player.getExperience());
		assertEquals("1960", ((TextView) result.findViewById(R.id.monnaieView)).getText().toString());
		// Crossing a level shows a dialog whose message also lists the quiz that the new level
		// unlocks.
		String levelUp = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(levelUp, levelUp.startsWith("Bravo ! Vous passez au niveau 1\n"));
		assertTrue(levelUp, levelUp.contains("Séries et cinéma : Acteurs anglo-saxons"));
		// stars() returns the saved stars and the games played, separated by a space.
		assertEquals("33 1", stars(result));

		Game.click(result, "Partager sur Facebook");
		assertTrue(ShadowDialog.getLatestDialog() instanceof WebDialog);
		Game.click(result, "Terminé");
		Game.next(result, Dravevex.class);
	}

	@Test
	public void starsCoinsAndExperienceFollowTheAnswers() throws Exception {
		Context app = owner();
		// 20 réponses en moyen : toutes parfaites, sans erreur, la moitié justes, moins de la moitié
		int[][] patterns = {{2, 2, 2, 2}, {2, 2, 1, 2}, {2, 0, 1, 0}, {2, 0, 0, 0}};
		// Games played goes 1 to 4 because all four games count for football1.
		String[] stars = {"23 1", "22 2", "21 3", "0 4"};
		for (int g = 0; g < patterns.length; g++) {
			PlayerProgress before = Game.player(app);
			int[] outcomes = new int[20];
			int sum = 0;
			for (int i = 0; i < 20; i++) {
				outcomes[i] = patterns[g][i % 4];
				sum += outcomes[i];
			}
			// The results screen is built directly from the intent, with no quiz played first.
			Robolectric.buildActivity(ResultatQuizz.class, medium(app, ResultatQuizz.class, outcomes)).setup();
			Game.idle();
			PlayerProgress after = Game.player(app);
			// Coins and experience are checked as deltas, since each loop adds to the same player.
			assertEquals(sum * 8 * 2, after.getCoins() - before.getCoins());
			assertEquals(sum * 2, after.getExperience() - before.getExperience());
			assertEquals(stars[g], stars(app));
		}
	}

	@Test
	public void survivalPlayedToTheEndKeepsTheBestScore() throws Exception {
		// The survival start's label includes its 250-coin price.
		QuizzDifficile quiz = start("Survie difficile (250 pièces)", QuizzDifficile.class);
		type(quiz, quiz.questions.get(0).getAnswers().split("\\|")[0]);
		quiz.findViewById(R.id.nextQuestion).performClick();
		Game.idle();
		String answer = quiz.questions.get(1).getAnswers().split("\\|")[0];
		// Dropping the last letter gives a close answer (1).
		type(quiz, answer.substring(0, answer.length() - 1));
		quiz.findViewById(R.id.nextQuestion).performClick();
		// 31 seconds runs the third question's 30-second chrono out, so it is missed and survival
		// ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		quiz.findViewById(R.id.nextQuestion).performClick();
		ResultatScore result = Game.next(quiz, ResultatScore.class);
		animations();

		// parfaite, pas mal, temps écoulé en difficile : (3 + 1) × 150 × 3 points, round(0.5 × 3 × 3) d'expérience
		assertEquals(1800, best(result));
		assertEquals("1800", ((TextView) result.findViewById(R.id.ResultatsScoreSurvival)).getText().toString());
		// The 4.5 of the formula rounds to 5.
		assertEquals(5, Game.player(result).getExperience());
		// Survival charges its price and pays no coins back.
		assertEquals(1000 - 250, Game.player(result).getCoins());
		Game.click(result, "Partager sur Facebook");
		assertTrue(ShadowDialog.getLatestDialog() instanceof WebDialog);
		result.onBackPressed();
		Game.next(result, Dravevex.class);

		// Une moins bonne partie ensuite : le meilleur score reste
		Robolectric.buildActivity(ResultatScore.class, medium(result, ResultatScore.class, 2, 0)).setup();
		assertEquals(1800, best(result));
	}

	@Test
	public void survivalScoreAndLevelUp() throws Exception {
		Context app = owner();
		PlayerDao dao = new PlayerDao(app);
		dao.open();
		PlayerProgress player = dao.getPlayer();
		// Set to 95 so that this game's 5 experience reaches 100 and crosses a level.
		player.setExperience(95);
		dao.updateExperience(player, app);
		dao.close();

		// 2 parfaites et 1 pas mal en moyen : (6 + 1) × 150 × 2 points, round(0.5 × 5 × 2) d'expérience
		ResultatScore result = Robolectric.buildActivity(ResultatScore.class,
				medium(app, ResultatScore.class, 2, 1, 2, 0)).setup().get();
		animations();
		// 7 × 150 × 2 = 2100, and 95 + 5 = 100 experience.
		assertEquals(2100, best(app));
		assertEquals(100, Game.player(app).getExperience());
		String levelUp = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(levelUp, levelUp.startsWith("Bravo ! Vous passez au niveau 1\n"));
		assertTrue(levelUp, levelUp.contains("Séries et cinéma : Acteurs anglo-saxons"));
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		Game.click(result, "Terminé");
		Game.next(result, Dravevex.class);
	}

	/** Opens football1's start screen and clicks the given mode. */
	private static <T extends android.app.Activity> T start(String mode, Class<T> screen) throws Exception {
		DebutQuizz debut = Game.footballStart();
		Game.click(debut, mode);
		return Game.next(debut, screen);
	}

	/** Starts the app and owns football1 as ListQuizzByCat's purchase does. */
	private static Context owner() throws Exception {
		Dravevex menu = Game.start();
		Game.click(menu, "Sport");
		ListQuizzByCat list = Game.next(menu, ListQuizzByCat.class);
		for (QuizData quizz : list.quizzes) {
			if (quizz.getName().equals("football1")) {
				// Saves football1 through the list's own player object and context, so it is owned
				// without going through the purchase dialog.
				list.player.saveQuizData(quizz, list);
			}
		}
		return list.getApplicationContext();
	}

	/** Types the answer of the current question and validates it. */
	private static void type(QuizzDifficile quiz, String answer) {
		((EditText) quiz.findViewById(R.id.reponseQuestion)).setText(answer);
		Game.click(quiz, "Valider");
	}

	/** The intent QuizzMoyen builds at the end of football1 (difficulty 2), its answers graded as it grades them. */
	private static Intent medium(Context context, Class<?> screen, int... outcomes) {
		QuestionDao dao = new QuestionDao(context);
		dao.open();
		ArrayList<Question> questions = dao.getQuestions("football1");
		dao.close();
		ReponseQuizz responses = new ReponseQuizz();
		for (int i = 0; i < outcomes.length; i++) {
			Question q = questions.get(i);
			// sans indice : parfaite ; avec un indice : pas mal ; mauvais choix : faux
			responses.dispatchAnswer(outcomes[i] == 0 ? null : q.getAnswers(), q, context,
					outcomes[i] == 1 ? 1 : 0, 2, outcomes[i] == 1 ? 1 : 0);
		}
		Intent intent = new Intent(context, screen);
		intent.putExtra("QUIZZ_RESULTAT", responses);
		intent.putExtra("QUIZZ_DIFFICULTE", 2);
		intent.putExtra("QUIZZ_NAME", "football1");
		intent.putExtra("QUIZZ_CATEGORIE", "Sport");
		intent.putExtra("QUIZZ_LABEL", "Football français");
		// Only the survival results screen gets the survival flag.
		intent.putExtra("IS_SURVIVAL", screen == ResultatScore.class);
		return intent;
	}

	/** Stars and games played saved for football1. */
	private static String stars(Context context) {
		// Opens the app's database file directly to read the football1 row.
		SQLiteDatabase db = context.openOrCreateDatabase("QuizzJoueur.db", 0, null);
		Cursor c = db.rawQuery("select ETOILES, NB_PARTIES from QUIZZ_JOUEUR where NAME = ?", new String[]{"football1"});
		// Assumes football1 already has a row; without one, the reads below fail.
		c.moveToFirst();
		String stars = c.getInt(0) + " " + c.getInt(1);
		c.close();
		db.close();
		return stars;
	}

	private static int best(Context context) {
		SurvivalDao dao = new SurvivalDao(context);
		dao.openDatabase();
		int best = dao.getBestScore("football1");
		dao.closeDatabase();
		return best;
	}

	/** Waits for the animation threads of the results screens, delivering what they post. */
	private static void animations() throws InterruptedException {
		// Repeats until no thread has a frame of a class named fr.dravevex.Resultat…Runnable.
		boolean running = true;
		while (running) {
			running = false;
			for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
				for (StackTraceElement frame : stack) {
					running |= frame.getClassName().matches("fr\\.dravevex\\.Resultat.*Runnable");
				}
			}
			// Each round idles the main looper, so that what those threads post to the UI is
			// delivered and they can finish.
			Thread.sleep(20);
			Game.idle();
		}
	}
}
