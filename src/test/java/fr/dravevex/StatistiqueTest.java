package fr.dravevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.LinearLayout;

import com.google.android.gms.games.GamesClient;

import fr.dravevex.classes.QuizData;
import fr.dravevex.classes.SurvivalScore;
import fr.dravevex.db.QuizzDao;
import fr.dravevex.db.SurvivalDao;
import fr.dravevex.util.ErrorLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Best survival scores and leaderboards (Statistique). */
@RunWith(RobolectricTestRunner.class)
public class StatistiqueTest {

	@Test
	public void bestScoresListedSubmittedAndSignedOut() throws Exception {
		Dravevex menu = Game.start();
		Statistique stats = open(menu);
		stats.getGamesClient().scores.clear();
		assertEquals(0, list(stats).getChildCount());

		own(menu, "football1", "simpsons");
		score(menu, "football1", 1800);
		score(menu, "football1", 900);
		score(menu, "simpsons", 450);
		// The scores are saved after the screen opened, so the test goes back to the menu and
		// opens it again before checking the list.
		Game.click(stats, "Retour");
		stats = open(Game.next(stats, Dravevex.class));
		// football1 has two scores but one entry, and it comes before simpsons; each entry's tag
		// is the quiz name.
		assertEquals(2, list(stats).getChildCount());
		assertEquals("football1", list(stats).getChildAt(0).getTag());
		assertEquals("simpsons", list(stats).getChildAt(1).getTag());

		Game.click(stats, "Football français");
		assertEquals(Integer.valueOf(1800), stats.getGamesClient().scores.get("YOUR_PLAY_GAMES_ID_04"));
		assertEquals(1, stats.getGamesClient().scores.size());
		Intent leaderboard = shadowOf(stats).getNextStartedActivity();
		assertEquals(GamesClient.ACTION_LEADERBOARD, leaderboard.getAction());
		assertEquals("YOUR_PLAY_GAMES_ID_04", leaderboard.getStringExtra("leaderboardId"));
		Game.click(stats, "Les Simpson");
		assertEquals(Integer.valueOf(450), stats.getGamesClient().scores.get("YOUR_PLAY_GAMES_ID_10"));

		Game.click(stats, "Se déconnecter");
		assertEquals(0, list(stats).getChildCount());
		Game.click(stats, "Se connecter");
		assertEquals(2, list(stats).getChildCount());
	}

	@Test
	public void onlyOwnedQuizzesWithAScoreAreListed() throws Exception {
		Dravevex menu = Game.start();
		own(menu, "football1", "tennis", "simpsons");
		// football1 is owned but scored 0, and only simpsons is expected, so a zero score is not
		// listed.
		score(menu, "football1", 0);
		score(menu, "simpsons", 300);
		score(menu, "acteursanglosaxons", 600);
		// tennis, acheté, n'a jamais été joué en survie ; acteursanglosaxons n'est pas acheté
		Statistique stats = open(menu);
		assertEquals(1, list(stats).getChildCount());
		assertEquals("simpsons", list(stats).getChildAt(0).getTag());
	}

	@Test
	public void errorLogKeepsTheExceptionLines() throws Exception {
		Exception e = new IllegalStateException("liste des scores");
		ErrorLogger.writeErrorLog(e);
		String log = new String(Files.readAllBytes(
				new File(Environment.getExternalStorageDirectory(), "Dravevex/erreur.log").toPath()), "UTF-8");
		// The log holds the exception's first line, ending in a line break, and a frame naming
		// this test method.
		assertTrue(log, log.contains("java.lang.IllegalStateException: liste des scores\n"));
		assertTrue(log, log.contains("StatistiqueTest.errorLogKeepsTheExceptionLines"));
	}

	private static Statistique open(Dravevex menu) {
		Game.click(menu, "Statistiques");
		return Game.next(menu, Statistique.class);
	}

	private static LinearLayout list(Statistique stats) {
		return (LinearLayout) stats.findViewById(R.id.tabMesScores);
	}

	/** Owns the quizzes as ListQuizzByCat's purchase does. */
	private static void own(Context context, String... names) {
		QuizzDao dao = new QuizzDao(context);
		dao.open();
		// Names that match no stored quiz are skipped without error.
		for (QuizData quizz : dao.getAll()) {
			for (String name : names) {
				if (quizz.getName().equals(name)) {
					Game.player(context).saveQuizData(quizz, context);
				}
			}
		}
		dao.close();
	}

	/** Saves a survival score as ResultatScore does. */
	private static void score(Context context, String name, int score) {
		SurvivalDao dao = new SurvivalDao(context);
		dao.openDatabase();
		// Each call adds a new row, so one quiz can hold several scores.
		dao.insertScore(new SurvivalScore(name, score));
		dao.closeDatabase();
	}
}
