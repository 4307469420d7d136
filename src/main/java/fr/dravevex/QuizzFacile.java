/*
 * Runs one easy-mode quiz round in which each picture question offers four answer buttons.
 * onCreate reads the round settings, loads the theme and the profile, draws the questions with
 * loadQuestions and calls nextQuestion. nextQuestion builds the four choices with generateAnswers
 * before advancing questionIndex, so the current question is then at questionIndex - 1. The one
 * hint button buys the removal of two wrong choices through indice, and showAnswers later turns it
 * into the next or finish button. In survival mode a wrong answer moves questionIndex to
 * nbQuestions, so the following nextQuestion opens ResultatScore; otherwise the round ends on
 * ResultatQuizz.
 */
package fr.dravevex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.classes.Question;
import fr.dravevex.classes.ReponseQuizz;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuestionDao;
import fr.dravevex.db.QuizzDao;
import fr.dravevex.util.AdHelper;
import fr.dravevex.util.PhotoFileManager;
import fr.dravevex.util.TextProgressBar;

import java.util.ArrayList;
import java.util.Random;

public class QuizzFacile extends Activity {

	private QuestionDao dbHelper;
	ArrayList<Question> questions;
	private ArrayList<Integer> randomIndexes;
	private ArrayList<Question> allQuestions;
	private int nbQuestions;
	int difficulty;
	private String quizzName;
	int questionIndex;
	private FacileTimer timer;
	private int chronoDuration;
	ReponseQuizz resultat;
	int indiceCount;
	String category;
	private PlayerProgress profile;
	/**
	 * Holds the choice being placed on a button in generateAnswers.
	 */
	Question currentQuestion;
	/**
	 * The four choices in button order: entry k - 1 belongs to the button whose tag is k.
	 */
	ArrayList<Question> reponses;
	private String label;
	String themeName;
	int remainingTime;
	/**
	 * Hints bought for the current question; nextQuestion resets it.
	 */
	int indiceUsedInRound;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	private com.google.android.gms.ads.AdView adView;
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	/**
	 * Copy of the four choices taken before generateAnswers empties its candidate list; indice
	 * reads it.
	 */
	private ArrayList<Question> tmpReponses;
	boolean survival;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizzfacile);
		interstitialAd = AdHelper.createInterstitial(QuizzFacile.this);
		/* Google Analytics */
		analytics = GoogleAnalytics.getInstance(QuizzFacile.this);
		tracker = analytics.getTracker("UA-00000000-1");

		// intent infos
		Intent intent = getIntent();
		// Defaults apply when the launcher omits an extra: difficulty 1, 10 questions and, further
		// down, a 60 second chrono.
		this.difficulty = intent.getIntExtra("QUIZZ_DIFFICULTE", 1);
		this.nbQuestions = intent.getIntExtra("QUIZZ_NB_QUESTION", 10);
		this.quizzName = intent.getStringExtra("QUIZZ_NAME");
		this.category = intent.getStringExtra("QUIZZ_CATEGORIE");
		this.label = intent.getStringExtra("QUIZZ_LABEL");
		this.survival = intent.getBooleanExtra("IS_SURVIVAL", false);

		/* Google Analytics Event */
		tracker.sendEvent("Quizz", "Catégorie", label, 1L);
		tracker.sendEvent("Quizz", "Difficulté", "Facile", 1L);
		String mode;
		if (survival) {
			mode = "Survie";
		} else {
			mode = "Normal";
		}
		tracker.sendEvent("Quizz", "Mode de jeu", mode, 1L);

		QuizzDao qDao = new QuizzDao(this);
		qDao.open();

		themeName = qDao.getCategoryLabel(quizzName);
		qDao.close();

		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutHeader);
		int logoID = getResources().getIdentifier("header_".concat(themeName), "drawable", getPackageName());
		layout.setBackgroundResource(logoID);

		TextView text = (TextView) findViewById(R.id.Header);
		text.setText(category);

		text = (TextView) findViewById(R.id.NomDuQuizz);
		if (!survival) {
			text.setText(label);
		} else {
			text.setText(label.concat(" - ").concat(getResources().getString(R.string.survivalHeader)));
		}

		PlayerDao pDao = new PlayerDao(QuizzFacile.this);
		pDao.open();
		profile = pDao.getPlayer();
		pDao.close();

		text = (TextView) findViewById(R.id.monnaieView);
		text.setText(profile.getCoinsText());

		TextProgressBar progress = (TextProgressBar) findViewById(R.id.expBar);
		progress.setText(getResources().getString(R.string.level).concat(" ").concat(profile.getLevelText(this)));
		progress.setProgress(profile.computePercent(this));

		this.chronoDuration = intent.getIntExtra("QUIZZ_CHRONO", 60);
		// Seconds to milliseconds, e.g. the default 60 becomes 60000.
		this.chronoDuration = this.chronoDuration * 1000;

		loadQuestions();

		questionIndex = 0;
		resultat = new ReponseQuizz();
		nextQuestion(null);

	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	public void loadQuestions() {

		dbHelper = new QuestionDao(QuizzFacile.this);
		dbHelper.open();
		questions = new ArrayList<Question>();
		allQuestions = dbHelper.getQuestions(this.quizzName);
		dbHelper.close();
		// Capping at the number of stored questions lets the distinct-index draw below finish,
		// e.g. 10 requested with 6 stored yields 6.
		if (this.nbQuestions > allQuestions.size()) this.nbQuestions = allQuestions.size();
		randomIndexes = new ArrayList<Integer>();

		Random rand = new Random();
		rand.nextInt();
		for (int i = 0; i < this.nbQuestions; i++) {
			int index = rand.nextInt(allQuestions.size());
			// A repeated index is retried with i--, so every drawn question is distinct.
			if (randomIndexes.contains(index)) {
				i--;
			} else {
				randomIndexes.add(index);
				questions.add(allQuestions.get(index));
			}
		}

	}

	public void startTimer(int duration) {
		if (duration != 0) {
			// Takes whole seconds, as stopChrono returns them; 0 starts nothing, and 12 becomes
			// 12500 ms counted down in 1000 ms ticks.
			timer = new FacileTimer(this, duration * 1000 + 500, 1000);
			timer.start();
			timer.showChrono(null);
		}
	}

	public void generateAnswers() {
		// Réponses
		ArrayList<Question> candidates = new ArrayList<Question>();
		// Runs before nextQuestion advances questionIndex, so it still points at the question
		// about to be shown; the correct answer is always the first candidate.
		candidates.add(questions.get(this.questionIndex));
		Random rand = new Random();
		rand.nextInt();
		ArrayList<Integer> drawn = new ArrayList<Integer>(); // indexes drawn so far
		for (int i = 0; i < 3; i++) {
			// drawn records each distinct index seen, including rejected ones, and only serves to
			// lift the group rule once it covers every question.
			int index = rand.nextInt(allQuestions.size());
			if (!drawn.contains(index)) drawn.add(index);
			// A distractor must be a question not yet among the candidates, share the current
			// question's group unless every index has been drawn, and have a first accepted answer
			// that differs from the correct one; any failure retries with i--.
			Question tmp = allQuestions.get(index);
			// true when an answer with the same text is already in the list
			boolean ajouter = false;
			// any group will do once every question was drawn
			if (!candidates.contains(tmp) && (tmp.getGroup() == questions.get(questionIndex).getGroup() || drawn.size() == allQuestions.size())
					&& !tmp.getAnswers().split("\\|")[0].equals(questions.get(questionIndex).getAnswers().split("\\|")[0])) {
				for (int j = 0; j < candidates.size(); j++) {
					if (candidates.get(j).getAnswers().split("\\|")[0].equals(tmp.getAnswers().split("\\|")[0])) {
						ajouter = true;
						break;
					}
				}
				if (!ajouter) {
					candidates.add(tmp);
				} else {
					// A label already used by another candidate is retried, so the four buttons
					// show different texts.
					i--;
				}
			} else {
				i--;
			}
		}

		tmpReponses = new ArrayList<Question>();
		tmpReponses.addAll(candidates);

		Random selectRandom = new Random();
		selectRandom.nextInt();
		reponses = new ArrayList<Question>();
		// j counts the candidates left; each button takes a random one of them and removes it, so
		// the first button picks among 4 and the last gets the remaining one.
		int j = 4;
		for (int i = 0; i < 4; i++) {
			Button b = null;
			switch (i) {
			case 0:
				b = (Button) findViewById(R.id.reponse1);
				break;
			case 1:
				b = (Button) findViewById(R.id.reponse2);
				break;
			case 2:
				b = (Button) findViewById(R.id.reponse3);
				break;
			default:
				b = (Button) findViewById(R.id.reponse4);
				break;
			}

			// Style, background and enabled state are reset to undo what showAnswers or indice
			// left on the previous question.
			b.setTextAppearance(this, R.style.reponse);
			b.setBackgroundResource(R.drawable.rep_normal);
			b.setEnabled(true);
			if (j > 1)
				currentQuestion = candidates.get(selectRandom.nextInt(j));
			else
				currentQuestion = candidates.get(0);
			reponses.add(currentQuestion);
			b.setText(currentQuestion.getAnswers().split("\\|")[0]);
			candidates.remove(currentQuestion);
			j = j - 1;

			b.setOnClickListener(new ReponseClickListener(this));
		}
	}

	public void showAnswers() {

		for (int i = 0; i < 4; i++) {
			Button b = null;
			switch (i) {
			case 0:
				b = (Button) findViewById(R.id.reponse1);
				break;
			case 1:
				b = (Button) findViewById(R.id.reponse2);
				break;
			case 2:
				b = (Button) findViewById(R.id.reponse3);
				break;
			default:
				b = (Button) findViewById(R.id.reponse4);
				break;
			}
			// Each tag is parsed as a 1-based position into reponses; the full answer string is
			// compared with the current question's to colour the button green or red.
			int id = Integer.parseInt((String) b.getTag());
			if (reponses.get((id - 1)).getAnswers().equals(questions.get(this.questionIndex - 1).getAnswers())) {
				b.setBackgroundResource(R.drawable.rep_ok);
			} else {
				b.setBackgroundResource(R.drawable.rep_ko);
			}
			b.setEnabled(false);
			timer.resetChrono(null);
		}

		if (survival) {
			// In survival mode an outcome of 0 for this question sets questionIndex to
			// nbQuestions, so the finish label shows and the next nextQuestion ends the round.
			if (resultat.getResults().get(this.questionIndex - 1).getOutcome() == 0) {
				questionIndex = nbQuestions;
			}
		}

		// The hint button is reused as the next-question button; nextQuestion gives it back its
		// hint text and listener.
		Button b = (Button) findViewById(R.id.indice);
		if (this.questionIndex == this.nbQuestions) {
			b.setText(R.string.termine);
		} else {
			b.setText(R.string.nextQuestion);
		}
		b.setEnabled(true);
		b.setVisibility(View.VISIBLE);
		b.setOnClickListener(new NextQuestionListener(this));
	}

	public int stopChrono() {
		int remain = 0;
		String seconds = ((TextView) findViewById(R.id.chronoQuestion)).getText().toString();
		if (!seconds.equals("") && !seconds.equals(getString(R.string.finChrono))) {
			this.remainingTime = Integer.valueOf(seconds);
			timer.cancel();
			remain = remainingTime;
		}
		return remain;
	}

	public void indice(View view) {
		this.indiceCount++;
		this.indiceUsedInRound++;

		// Each hint costs 100 coins, saved immediately through PlayerDao.
		profile.addCoins(-100);
		PlayerDao pDao = new PlayerDao(QuizzFacile.this);
		pDao.open();
		pDao.updateCoins(profile);
		pDao.close();

		TextView text = (TextView) findViewById(R.id.monnaieView);
		text.setText(profile.getCoinsText());

		// Wrong choices are disabled in button order until two are gone; each choice is found in
		// tmpReponses once. Example: with the correct answer on button 2, buttons 1 and 3 are
		// disabled and 4 remains.
		int eliminated = 0;
		for (int i = 0; i < 4; i++) {
			if (2 == eliminated) {
				break;
			}
			Button b = null;
			switch (i) {
			case 0:
				b = (Button) findViewById(R.id.reponse1);
				break;
			case 1:
				b = (Button) findViewById(R.id.reponse2);
				break;
			case 2:
				b = (Button) findViewById(R.id.reponse3);
				break;
			default:
				b = (Button) findViewById(R.id.reponse4);
				break;
			}
			for (int j = 0; j < tmpReponses.size(); j++) {
				int id = Integer.parseInt((String) b.getTag());
				if (reponses.get(id - 1).getAnswers().equals(tmpReponses.get(j).getAnswers())) {
					if (!reponses.get(id - 1).getAnswers().equals(questions.get(this.questionIndex - 1).getAnswers())) {
						b.setEnabled(false);
						b.setBackgroundResource(R.drawable.rep_ko);
						eliminated++;
					}
				}
			}
		}

		// The hint button is hidden after use, so only one hint can be bought per question.
		Button b = (Button) findViewById(R.id.indice);
		b.setEnabled(false);
		b.setVisibility(View.GONE);
	}

	public void nextQuestion(View view) {
		// Photos extracted for the previous question are cleared; nothing is cleared before the
		// first question.
		if (questionIndex != 0 && questionIndex < questions.size()) {
			PhotoFileManager.clearPhotoFolder(this);
		}
		// Before the increment, questionIndex is the 0-based index of the question about to be
		// shown, so this fires as the last question appears.
		if (this.questionIndex == (questions.size() - 1)) {
			AdHelper.showInterstitialIfDue(this, interstitialAd);
		}
		// Either condition ends the round, so the survival jump of questionIndex to nbQuestions
		// ends it even with questions left.
		if (this.questionIndex == this.nbQuestions || this.questionIndex >= questions.size()) {
			if (survival) {
				Intent intent = new Intent(this, ResultatScore.class);
				intent.putExtra("QUIZZ_RESULTAT", this.resultat);
				intent.putExtra("QUIZZ_DIFFICULTE", this.difficulty);
				intent.putExtra("QUIZZ_NAME", this.quizzName);
				intent.putExtra("QUIZZ_CATEGORIE", this.category);
				intent.putExtra("QUIZZ_LABEL", this.label);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, ResultatQuizz.class);
				intent.putExtra("QUIZZ_RESULTAT", this.resultat);
				intent.putExtra("QUIZZ_DIFFICULTE", this.difficulty);
				intent.putExtra("QUIZZ_NAME", this.quizzName);
				intent.putExtra("QUIZZ_CATEGORIE", this.category);
				intent.putExtra("QUIZZ_LABEL", this.label);
				startActivity(intent);
			}

		} else {
			this.indiceCount = 0;
			this.indiceUsedInRound = 0;
			ImageView image = (ImageView) findViewById(R.id.imgQuestion);
			TextView resultatReponse = (TextView) findViewById(R.id.resultatReponse);
			resultatReponse.setText("");

			Button b = (Button) findViewById(R.id.indice);
			// Offered only if the player can afford 100 coins; the text and IndiceListener are set
			// again because showAnswers repurposed this button.
			if (profile.getCoins() >= 100) {
				b.setEnabled(true);
				b.setVisibility(View.VISIBLE);
				b.setText(R.string.indiceFacile);
				b.setOnClickListener(new IndiceListener(this));
			} else {
				b.setEnabled(false);
				b.setVisibility(View.GONE);
			}
			int id = getResources().getIdentifier("btn_default_".concat(this.themeName), "drawable", getPackageName());
			if (id > 0) {
				b.setBackgroundResource(id);
			}

			// Must run before the increment below, since generateAnswers reads
			// questions.get(questionIndex).
			generateAnswers();
			// Photos are extracted into a folder named after the quiz name in lower case without
			// spaces, and the image is loaded from that folder plus the file name.
			String name = quizzName.toLowerCase().replace(" ", "");
			String path = PhotoFileManager.extractPhoto(name, this, questions.get(questionIndex).getImage());
			String fileName = questions.get(questionIndex).getImage();
			image.setImageDrawable(Drawable.createFromPath(path.concat("/").concat(fileName)));

			if (adView != null) {
				AdHelper.removeBanner(QuizzFacile.this);
			}

			adView = AdHelper.createBanner(QuizzFacile.this);

			// Incremented after the display and before the timer starts, which is why the other
			// methods use questionIndex - 1.
			this.questionIndex++;
			timer = new FacileTimer(this, this.chronoDuration, 1000);
			timer.start();
			timer.showChrono(view);
		}
	}

	public void retour(View view) {
		// stopChrono pauses the question before the confirmation dialog, and the seconds left are
		// kept in remainingTime.
		remainingTime = stopChrono();

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(label);
		dialog.setMessage(getString(R.string.retourDialogQuizz));
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.oui), new FacileQuitOuiListener(this));

		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.non), new FacileQuitNonListener(this));
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// Sends the back key through retour, so leaving always stops the chrono and asks for
		// confirmation.
		retour(null);
	}
}
