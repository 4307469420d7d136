/*
 * Plays football1 in each mode through its real screens and checks the per-question outcomes that
 * each quiz hands to its results screen. Along the way it checks hint costs, chrono timeouts,
 * skipping, quitting and the end of survival. Each test reads the activity's questions list and
 * its 1-based questionIndex to know the question on screen. It then picks an answer button by
 * comparing answer texts, or advances the main looper's clock past the chrono. The last test calls
 * ReponseQuizz's matching directly with chosen strings.
 */
package fr.dravevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import fr.dravevex.classes.Question;
import fr.dravevex.classes.ReponseQuizz;
import fr.dravevex.classes.Resultat;
import fr.dravevex.db.QuestionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.text.Normalizer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The three quiz modes played from the quiz's start screen, survival, and the answer matching. */
@RunWith(RobolectricTestRunner.class)
public class QuizzModesTest {

	/**
	 * The four answer buttons in display order. Each one's tag is a 1-based position in the list
	 * of choices shown.
	 */
	private static final int[] ANSWER_IDS = {R.id.reponse1, R.id.reponse2, R.id.reponse3, R.id.reponse4};

	/** The enabled answer button whose choice is (good) or isn't (!good) the question's answer. */
	private static Button choice(Activity quiz, List<Question> choices, Question question, boolean good) {
		for (int id : ANSWER_IDS) {
			Button b = (Button) quiz.findViewById(id);
			// Example: a button tagged "3" shows choices.get(2). Two entries count as the same
			// answer when their whole answers strings are equal.
			Question c = choices.get(Integer.parseInt((String) b.getTag()) - 1);
			// Disabled buttons are skipped, so buttons removed by a hint or already tried wrongly
			// are never picked again. For good == false, the first enabled wrong button is
			// returned.
			if (b.isEnabled() && c.getAnswers().equals(question.getAnswers()) == good) {
				return b;
			}
		}
		throw new AssertionError("no such answer button");
	}

	private static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		Game.idle();
	}

	/** Outcomes (0 wrong/missed, 1 close, 2 perfect) that the quiz passed to the results screen. */
	private static List<Integer> outcomes(Activity quiz, Class<? extends Activity> results) {
		// Peeks rather than takes the intent, so Game.next below can still take it and open the
		// results screen.
		Intent intent = shadowOf(quiz).peekNextStartedActivity();
		assertEquals(results.getName(), intent.getComponent().getClassName());
		ReponseQuizz reponses = intent.getParcelableExtra("QUIZZ_RESULTAT");
		List<Integer> outcomes = new ArrayList<Integer>();
		for (Resultat r : reponses.getResults()) {
			outcomes.add(r.getOutcome());
		}
		// Opening the results screen runs its creation too, so the test also fails if that screen
		// cannot start from this intent.
		Game.next(quiz, results);
		return outcomes;
	}

	private static void chronoEnds(int seconds) {
		// Advances the main looper's clock one second past the chrono so its last tick surely
		// runs. For example, chronoEnds(30) moves 31 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds + 1));
	}

	/**
	 * Pads with perfect outcomes up to the 20 questions. For example, expected(1, 1, 0, 0) gives
	 * those four followed by sixteen 2s.
	 */
	private static List<Integer> expected(Integer... first) {
		List<Integer> list = new ArrayList<Integer>(Arrays.asList(first));
		while (list.size() < 20) {
			list.add(2);
		}
		return list;
	}

	@Test
	public void easyModePlaysToResults() throws Exception {
		DebutQuizz debut = Game.footballStart();
		tap(debut, R.id.btnFacile);
		QuizzFacile quiz = Game.next(debut, QuizzFacile.class);
		for (int q = 1; q <= 20; q++) {
			Question asked = quiz.questions.get(quiz.questionIndex - 1);
			// Question 1 is answered right after the hint, so it scores 1, not 2.
			if (q == 1) { // indice : 100 pièces, deux mauvaises réponses retirées
				tap(quiz, R.id.indice);
				// The easy hint costs 100 coins: 1000 - 100 = 900.
				assertEquals(900, Game.player(quiz).getCoins());
				int enabled = 0;
				for (int id : ANSWER_IDS) {
					enabled += quiz.findViewById(id).isEnabled() ? 1 : 0;
				}
				assertEquals(2, enabled);
			} else if (q == 2 || q == 3) {
				choice(quiz, quiz.reponses, asked, false).performClick();
			}
			if (q == 3) {
				choice(quiz, quiz.reponses, asked, false).performClick();
			} else if (q == 4) {
				chronoEnds(30);
			} else {
				choice(quiz, quiz.reponses, asked, true).performClick();
			}
			Game.idle();
			// After an answer, the same button id is tapped to move on; after the 20th, this ends
			// the quiz.
			tap(quiz, R.id.indice); // question suivante / terminé
		}
		// 0 quizz joué : un multiple de 5, l'interstitiel s'affiche avant la dernière question
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("interstitial shown")));
		assertEquals(expected(1, 1, 0, 0), outcomes(quiz, ResultatQuizz.class));
	}

	@Test
	public void mediumModePlaysToResults() throws Exception {
		DebutQuizz debut = Game.footballStart();
		tap(debut, R.id.btnMoyen);
		QuizzMoyen quiz = Game.next(debut, QuizzMoyen.class);
		for (int q = 1; q <= 20; q++) {
			Question asked = quiz.questions.get(quiz.questionIndex - 1);
			// Each medium question shows a text view reading exactly "?".
			assertTrue(Game.find(quiz.getWindow().getDecorView(), "?") != null);
			if (q == 1) {
				tap(quiz, R.id.indice);
				// The medium hint costs 200 coins: 1000 - 200 = 800.
				assertEquals(800, Game.player(quiz).getCoins());
			} else if (q == 2 || q == 3) {
				choice(quiz, quiz.choiceQuestions, asked, false).performClick();
			}
			if (q == 3) {
				choice(quiz, quiz.choiceQuestions, asked, false).performClick();
			} else if (q == 4) {
				// The medium chrono is 20 seconds, against 30 in easy and 45 in hard.
				chronoEnds(20);
			} else {
				choice(quiz, quiz.choiceQuestions, asked, true).performClick();
			}
			Game.idle();
			tap(quiz, R.id.indice);
		}
		assertEquals(expected(1, 1, 0, 0), outcomes(quiz, ResultatQuizz.class));
	}

	@Test
	public void hardModePlaysToResults() throws Exception {
		DebutQuizz debut = Game.footballStart();
		tap(debut, R.id.btnDifficile);
		QuizzDifficile quiz = Game.next(debut, QuizzDifficile.class);
		EditText field = (EditText) quiz.findViewById(R.id.reponseQuestion);
		for (int q = 1; q <= 20; q++) {
			// Answers hold alternatives separated by "|"; the first one is typed.
			String answer = quiz.questions.get(quiz.questionIndex - 1).getAnswers().split("\\|")[0];
			if (q == 1) { // sans accents ni majuscules, validé par Entrée : parfait
				field.setText(Normalizer.normalize(answer, Normalizer.Form.NFD)
						.replaceAll("\\p{M}", "").toLowerCase());
				// Sends both key down and key up of Enter, so validation through the keyboard is
				// exercised without the validate button.
				field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
				field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
			} else if (q == 2) { // une faute de frappe : pas mal
				field.setText(answer.substring(0, answer.length() - 1) + "x");
				tap(quiz, R.id.validateQuestion);
			} else if (q == 3) { // faux (on peut réessayer), puis deux indices de 25 pièces
				field.setText("Zzzz");
				tap(quiz, R.id.validateQuestion);
				// A wrong typed answer keeps the skip button usable, so the player may try again.
				assertTrue(quiz.findViewById(R.id.passer_la_question).isEnabled());
				tap(quiz, R.id.indice);
				tap(quiz, R.id.indice);
				// Two hints fill in the first two letters of the answer and cost 2 × 25 coins:
				// 1000 - 50 = 950.
				assertEquals(answer.substring(0, 2), field.getText().toString());
				assertEquals(950, Game.player(quiz).getCoins());
				field.setText(answer);
				tap(quiz, R.id.validateQuestion);
			} else if (q == 4) { // passer : manquée
				tap(quiz, R.id.passer_la_question);
				// Skipping asks for confirmation; the positive answer records the question as
				// missed.
				Game.answer(AlertDialog.BUTTON_POSITIVE);
			} else if (q == 5) {
				chronoEnds(45);
			} else {
				field.setText(answer);
				tap(quiz, R.id.validateQuestion);
			}
			tap(quiz, R.id.nextQuestion);
		}
		// Results are: perfect, typo close, hinted close, skipped missed, timed out missed, then
		// 15 perfect.
		assertEquals(expected(2, 1, 1, 0, 0), outcomes(quiz, ResultatQuizz.class));
	}

	@Test
	public void survivalEndsAtFirstWrongAnswer() throws Exception {
		DebutQuizz debut = Game.footballStart();
		tap(debut, R.id.btnSurvieFacile);
		QuizzFacile quiz = Game.next(debut, QuizzFacile.class);
		// Starting easy survival took its 250-coin price: 1000 - 250 = 750.
		assertEquals(750, Game.player(quiz).getCoins());
		choice(quiz, quiz.reponses, quiz.questions.get(0), true).performClick();
		tap(quiz, R.id.indice);
		// The test reads questions 0 and 1 directly, so the code it tests asks them in list order;
		// the first wrong answer ends the game.
		choice(quiz, quiz.reponses, quiz.questions.get(1), false).performClick();
		Game.idle();
		tap(quiz, R.id.indice);
		// Survival goes to ResultatScore with only the two questions played: one perfect and one
		// wrong.
		assertEquals(Arrays.asList(2, 0), outcomes(quiz, ResultatScore.class));
	}

	/** Quits a quiz after its first question's chrono ran out: "Non" keeps it, "Oui" opens the list. */
	private static ListQuizzByCat quitAfterChronoEnd(DebutQuizz debut, int mode,
			Class<? extends Activity> screen, int chrono) {
		tap(debut, mode);
		Activity quiz = Game.next(debut, screen);
		// The chrono is let run out first, so quitting is checked on a question whose time is
		// over.
		chronoEnds(chrono);
		tap(quiz, R.id.quitter);
		assertEquals(quiz.getString(R.string.retourDialogQuizz),
				shadowOf(Game.answer(AlertDialog.BUTTON_NEGATIVE)).getMessage());
		assertEquals(null, shadowOf(quiz).peekNextStartedActivity());
		// The back key opens the same kind of dialog, and "Oui" leads to the category list.
		quiz.onBackPressed();
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		return Game.next(quiz, ListQuizzByCat.class);
	}

	@Test
	public void quitAfterChronoEnd() throws Exception {
		ListQuizzByCat list = quitAfterChronoEnd(Game.footballStart(), R.id.btnFacile, QuizzFacile.class, 30);
		Game.click(list, "Football français");
		// Reopens football1 from the list that the first quit started, to check the medium mode
		// the same way.
		quitAfterChronoEnd(Game.next(list, DebutQuizz.class), R.id.btnMoyen, QuizzMoyen.class, 20);
	}

	@Test
	public void survivalHardTimeoutShowsTheAnswerOfThePhotoShown() throws Exception {
		DebutQuizz debut = Game.footballStart();
		tap(debut, R.id.btnSurvieDifficile);
		QuizzDifficile quiz = Game.next(debut, QuizzDifficile.class);
		String answer = quiz.questions.get(quiz.questionIndex - 1).getAnswers().split("\\|")[0];
		chronoEnds(30);
		// When the chrono of a hard survival question ends, the answer field shows the first
		// alternative of the question on screen.
		assertEquals(answer, ((EditText) quiz.findViewById(R.id.reponseQuestion)).getText().toString());
	}

	/** A quizz of 9 questions, some with the same answer, two alone in their group: every mode asks them all. */
	@Test
	public void smallQuizzPlaysAllItsQuestions() throws Exception {
		DebutQuizz debut = Game.footballStart();
		QuestionDao dao = new QuestionDao(debut);
		dao.open();
		// Emptied first, so that the quiz afterwards holds only the nine lines below. Each line is
		// the quiz name, its answers split by "|", an image file and a number.
		dao.clear();
		dao.insertQuestions(new ArrayList<String>(Arrays.asList("football1;Zinédine Zidane|Zizou;football1_01.png;1",
				"football1;Zinédine Zidane;football1_02.png;1", "football1;Zinédine Zidane;football1_03.png;1",
				"football1;Thierry Henry;football1_04.png;1", "football1;Thierry Henry;football1_05.png;1",
				"football1;Éric Cantona;football1_06.png;1", "football1;Michel Platini;football1_07.png;1",
				"football1;Fabien Barthez;football1_11.png;2", "football1;Didier Deschamps;football1_12.png;2")));
		List<Integer> allRight = Collections.nCopies(9, 2);
		tap(debut, R.id.btnFacile);
		QuizzFacile easy = Game.next(debut, QuizzFacile.class);
		for (int q = 1; q <= 9; q++) {
			choice(easy, easy.reponses, easy.questions.get(easy.questionIndex - 1), true).performClick();
			Game.idle();
			tap(easy, R.id.indice);
		}
		assertEquals(allRight, outcomes(easy, ResultatQuizz.class));
		// The start screen is still alive, so each mode is started again from it after the
		// previous results.
		tap(debut, R.id.btnMoyen);
		QuizzMoyen medium = Game.next(debut, QuizzMoyen.class);
		for (int q = 1; q <= 9; q++) {
			choice(medium, medium.choiceQuestions, medium.questions.get(medium.questionIndex - 1), true).performClick();
			Game.idle();
			tap(medium, R.id.indice);
		}
		assertEquals(allRight, outcomes(medium, ResultatQuizz.class));
		tap(debut, R.id.btnDifficile);
		QuizzDifficile hard = Game.next(debut, QuizzDifficile.class);
		for (int q = 1; q <= 9; q++) {
			((EditText) hard.findViewById(R.id.reponseQuestion)).setText(hard.questions.get(q - 1).getAnswers().split("\\|")[0]);
			tap(hard, R.id.validateQuestion);
			tap(hard, R.id.nextQuestion);
		}
		assertEquals(allRight, outcomes(hard, ResultatQuizz.class));
	}

	@Test
	public void matchAnswerRules() {
		Context context = RuntimeEnvironment.getApplication();
		Question zidane = new Question();
		zidane.setAnswers("Zinédine Zidane|Zizou");
		Question havre = new Question();
		havre.setAnswers("Le Havre");
		ReponseQuizz r = new ReponseQuizz();
		// The last argument is the number of hints used; with 0, an exact answer scores 2.
		assertEquals(2, r.matchAnswer("Zinédine Zidane", zidane, context, 0));
		assertEquals(2, r.matchAnswer("zizou", zidane, context, 0));
		// Case, accents, hyphens, outer spaces and punctuation are ignored when matching.
		assertEquals(2, r.matchAnswer(" ZINEDINE-zidane ! ", zidane, context, 0));
		assertEquals(1, r.matchAnswer("Zinédine Zidane", zidane, context, 1)); // aidé par un indice
		// One letter too many still scores 1, but two letters too many (next line) score 0.
		assertEquals(1, r.matchAnswer("Zidanne", zidane, context, 0));
		assertEquals(0, r.matchAnswer("Zidanner", zidane, context, 0));
		assertEquals(0, r.matchAnswer("Platini", zidane, context, 0));
		assertEquals(2, r.matchAnswer("le havre", havre, context, 0));
		// A single wrong letter in "la" scores 1, while an answer of only "le" or an empty one
		// scores 0.
		assertEquals(1, r.matchAnswer("la Havre", havre, context, 0));
		assertEquals(0, r.matchAnswer("le", havre, context, 0));
		assertEquals(0, r.matchAnswer("", havre, context, 0));
		// seules les réponses reconnues sont enregistrées
		assertEquals(7, r.getResults().size());
		// un choix (1) ou une réponse (2) comptent par leur texte
		assertEquals(2, r.dispatchAnswer(new String("Le Havre"), havre, context, 0, 1, 1));
		// The same text with the last two arguments at 2 scores 1 instead of 2. Out of the eleven
		// matchAnswer calls, the four that scored 0 went unrecorded: 11 - 4 = 7.
		assertEquals(1, r.dispatchAnswer(new String("Le Havre"), havre, context, 0, 2, 2));
	}
}
