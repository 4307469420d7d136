/*
 * Runs one hard-mode quiz round in which the player types the answer to each picture question.
 * onCreate reads the round settings from the launching intent, loads the theme and the player
 * profile, draws a random set of questions with loadQuestions and shows the first one through
 * nextQuestion. nextQuestion advances questionIndex right after displaying a question, so
 * validateQuestion, indice and showResult read the current question at questionIndex - 1. Each
 * question gets a new DifficileTimer, which stopChrono cancels before the skip and quit dialogs.
 * The round ends by starting ResultatScore in survival mode or ResultatQuizz otherwise.
 */
package fr.dravevex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class QuizzDifficile extends Activity {

	private QuestionDao dbHelper;
	ArrayList<Question> questions;
	private ArrayList<Integer> randomIndexes;
	private ArrayList<Question> allQuestions;
	int nbQuestions;
	private int difficulty;
	private String quizzName;
	int questionIndex;
	/**
	 * Replaced by a new timer in nextQuestion and in startTimer; stopChrono cancels whichever one
	 * is current.
	 */
	DifficileTimer timer;
	private int chronoDuration;
	ReponseQuizz resultat;
	private int indiceCount;
	String category;
	private PlayerProgress profile;
	private String label;
	private String themeName;
	/**
	 * Seconds left when the chrono was last stopped, written by stopChrono and retour.
	 */
	int remainingTime;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	private com.google.android.gms.ads.AdView adView;
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	boolean survival;
	
	@Override 
	public void onBackPressed(){
		// Sends the back key through retour, so leaving the round stops the chrono and asks for
		// confirmation first.
		retour(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizzdifficile);
		interstitialAd = AdHelper.createInterstitial(QuizzDifficile.this);
		/* Google Analytics */
		analytics = GoogleAnalytics.getInstance(QuizzDifficile.this);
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
		tracker.sendEvent("Quizz", "Difficulté", "Difficile", 1L);
		String mode;
		if(survival)
		{
			mode = "Survie";
		}
		else
		{
			mode = "Normal";
		}
		tracker.sendEvent("Quizz", "Mode de jeu", mode, 1L);
		
		QuizzDao qDao = new QuizzDao(this);
		qDao.open();
		
		themeName = qDao.getCategoryLabel(quizzName);
		qDao.close();
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutHeader);
		// The header background is looked up by name from the theme label, e.g. theme "sport"
		// gives drawable header_sport.
		int logoID = getResources().getIdentifier("header_".concat(themeName), "drawable",  getPackageName());
		layout.setBackgroundResource(logoID);
		
		TextView text = (TextView) findViewById(R.id.Header);
		text.setText(category);
		
		text = (TextView) findViewById(R.id.NomDuQuizz);
		if(!survival)
		{
			text.setText(label);
		}
		else
		{
			text.setText(label.concat(" - ").concat(getResources().getString(R.string.survivalHeader)));
		}
		
		EditText query = (EditText) findViewById(R.id.reponseQuestion);
		query.setOnKeyListener(new ReponseKeyListener(this));
		
		
		PlayerDao pDao = new PlayerDao(QuizzDifficile.this);
		pDao.open();
		// The profile is read once here; indice changes its coins in memory and writes them back
		// through PlayerDao.
		profile = pDao.getPlayer();
		pDao.close();
		
		text = (TextView) findViewById(R.id.monnaieView);
		text.setText(profile.getCoinsText());
		
		TextProgressBar progress = (TextProgressBar) findViewById(R.id.expBar);
		progress.setText(getResources().getString(R.string.level).concat(" ").concat(profile.getLevelText(this)));
		progress.setProgress(profile.computePercent(this));
		
		this.chronoDuration = intent.getIntExtra("QUIZZ_CHRONO", 60);
		// Converts seconds to milliseconds for DifficileTimer, e.g. the default 60 becomes 60000.
		this.chronoDuration = this.chronoDuration * 1000;
		loadQuestions();

		questionIndex = 0;
		resultat = new ReponseQuizz();
		nextQuestion(null);
	}

	/* Google Analytics */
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
		dbHelper = new QuestionDao(QuizzDifficile.this);
		dbHelper.open();
		questions = new ArrayList<Question>();
		allQuestions = dbHelper.getQuestions(this.quizzName);
		dbHelper.close();
		// Capping at the number of stored questions lets the draw loop below finish, since it
		// needs that many distinct indexes; asking for 10 with 6 stored yields 6.
		if (this.nbQuestions > allQuestions.size()) this.nbQuestions = allQuestions.size();
		randomIndexes = new ArrayList<Integer>();		
		Random rand = new Random();
		rand.nextInt();
		for (int i = 0; i < this.nbQuestions; i++) {
			int index = rand.nextInt(allQuestions.size());
			// A repeated index undoes the step with i-- and draws again, so questions ends with
			// nbQuestions distinct entries in draw order.
			if (randomIndexes.contains(index)) {
				i--;
			} else {
				randomIndexes.add(index);
				questions.add(allQuestions.get(index));
			}
		}
	}

	public void startTimer(int duration) {
		// Takes whole seconds, the unit stopChrono returns; 0 starts nothing. Half a second is
		// added, e.g. 12 becomes 12500 ms counted down in 1000 ms ticks.
		if (duration != 0) {
			timer = new DifficileTimer(this, duration * 1000 + 500, 1000);			
			timer.start();
			timer.showChrono(null);
		}
	}

	public void showResult(View view, String correctAnswers) {
		EditText question = (EditText) findViewById(R.id.reponseQuestion);
		question.setEnabled(false);
		// An answer may hold several accepted forms separated by '|'; only the first is shown,
		// e.g. "Paris|paris" displays "Paris".
		if (correctAnswers.contains("|")) {
			correctAnswers = correctAnswers.split("\\|")[0];			
			question.setText(correctAnswers);
		} else {
			question.setText(correctAnswers);
		}

		Button next = (Button) findViewById(R.id.validateQuestion);
		next.setEnabled(false);
		next.setVisibility(View.GONE);
		
		Button indice = (Button) findViewById(R.id.indice);
		indice.setEnabled(false);
		indice.setVisibility(View.GONE);
		
		Button questionNext = (Button) findViewById(R.id.nextQuestion);
		// nextQuestion has already advanced questionIndex, so equality means the current question
		// is the last one and the next button shows the finish label.
		if(questionIndex == nbQuestions )
		{
			questionNext.setText(R.string.termine);
		}
		questionNext.setEnabled(true);
		questionNext.setVisibility(View.VISIBLE);
		
		Button passer = (Button) findViewById(R.id.passer_la_question);
		passer.setVisibility(View.GONE);
		passer.setEnabled(false);
	}

	public int stopChrono() {
		int remain = 0;
		String seconds = ((TextView) findViewById(R.id.chronoQuestion)).getText().toString();
		// An empty chrono or the end-of-time text means nothing is counting, so nothing is
		// cancelled and 0 is returned; otherwise the displayed text is parsed as the seconds left.
		if (!seconds.equals("") && !seconds.equals(getString(R.string.finChrono))) {
			this.remainingTime = Integer.valueOf(seconds);
			timer.cancel();
			remain = remainingTime;
		}
		return remain;
	}

	public void indice(View view) {
		this.indiceCount++;
		// Hints reveal the first accepted answer from its start; indiceCount is the number of
		// characters revealed and nextQuestion resets it to 0.
		String rep = this.questions.get(this.questionIndex - 1).getAnswers().split("\\|")[0].trim();
		Button indice = (Button) findViewById(R.id.indice);
		indice.setEnabled(true);
		indice.setVisibility(View.VISIBLE);
		// Once every character is revealed, a further call still raises the count but shows
		// nothing new and charges nothing.
		if (this.indiceCount <= rep.length()) {
			// Spaces are skipped so each paid hint ends on a visible character, e.g. for "Le Mans"
			// the third hint moves the count from 3 to 4 and shows "Le M".
			while (rep.charAt(this.indiceCount - 1) == ' ') {
				this.indiceCount++;
			}
			EditText question = (EditText) findViewById(R.id.reponseQuestion);
			question.setText(rep.substring(0, this.indiceCount));
			
			// Each hint costs 25 coins, saved immediately so the balance persists outside this
			// round.
			profile.addCoins(- 25);
			PlayerDao pDao = new PlayerDao(QuizzDifficile.this);
			pDao.open();
			pDao.updateCoins(profile);
			pDao.close();
			
			TextView text = (TextView) findViewById(R.id.monnaieView);
			text.setText(profile.getCoinsText());
			
			// The button stays only while characters remain and the player can pay for another
			// hint; otherwise it stays hidden until nextQuestion checks the balance again.
			if (this.indiceCount != rep.length() && profile.getCoins() >= 25) {
				return;
			} else {
				indice.setEnabled(false);
				indice.setVisibility(View.GONE);
			}
		}
	}

	public void nextQuestion(View view) {		
		// Photos extracted for the previous question are cleared; nothing is cleared before the
		// first question.
		if(questionIndex != 0 && questionIndex < questions.size() )
		{
			PhotoFileManager.clearPhotoFolder(this);
		}
		
		// Before the increment, questionIndex is the 0-based index of the question about to be
		// shown, so this fires as the last question appears.
		if (this.questionIndex == (questions.size() - 1) ) {			
			AdHelper.showInterstitialIfDue(this, interstitialAd);
		}		
		// The round ends once the index has reached nbQuestions and run past the list; both
		// results screens receive the same extras, including resultat.
		if (this.questionIndex == this.nbQuestions && (this.questionIndex >= questions.size())) {
			if(survival)
			{
				Intent intent = new Intent(this, ResultatScore.class);
				intent.putExtra("QUIZZ_RESULTAT", this.resultat);
				intent.putExtra("QUIZZ_DIFFICULTE", this.difficulty);
				intent.putExtra("QUIZZ_NAME", this.quizzName);
				intent.putExtra("QUIZZ_CATEGORIE", this.category);
				intent.putExtra("QUIZZ_LABEL", this.label);
				intent.putExtra("IS_SURVIVAL", survival);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent(this, ResultatQuizz.class);
				intent.putExtra("QUIZZ_RESULTAT", this.resultat);
				intent.putExtra("QUIZZ_DIFFICULTE", this.difficulty);
				intent.putExtra("QUIZZ_NAME", this.quizzName);
				intent.putExtra("QUIZZ_CATEGORIE", this.category);
				intent.putExtra("QUIZZ_LABEL", this.label);
				intent.putExtra("IS_SURVIVAL", survival);
				startActivity(intent);
			}
			
		} else {
			this.indiceCount = 0;
			ImageView image = (ImageView) findViewById(R.id.imgQuestion);
			TextView resultatReponse = (TextView) findViewById(R.id.resultatReponse);
			resultatReponse.setText("");

			EditText reponse = (EditText) findViewById(R.id.reponseQuestion);
			reponse.setText("");
			reponse.setEnabled(true);
			
			Button next = (Button) findViewById(R.id.validateQuestion);
			next.setEnabled(true);
			next.setVisibility(View.VISIBLE);
			// getIdentifier returns 0 when no themed drawable exists, and the layout's own
			// background is then kept.
			int id = getResources().getIdentifier("btn_default_".concat(this.themeName), "drawable", getPackageName());
			if (id > 0) { 
				next.setBackgroundResource(id);
			}
			
			Button questionNext = (Button) findViewById(R.id.nextQuestion);
			questionNext.setEnabled(false);
			questionNext.setVisibility(View.GONE);
			id = getResources().getIdentifier("btn_default_".concat(this.themeName), "drawable", getPackageName());
			if (id > 0) { 
				questionNext.setBackgroundResource(id);
			}
			
			Button passer = (Button) findViewById(R.id.passer_la_question);
			passer.setVisibility(View.VISIBLE);
			passer.setEnabled(true);
			id = getResources().getIdentifier("btn_default_".concat(this.themeName), "drawable", getPackageName());
			if (id > 0) { 
				passer.setBackgroundResource(id);
			}
			
			Button indice = (Button) findViewById(R.id.indice);
			// The hint button appears only if the player can afford one 25-coin hint.
			if(profile.getCoins() >= 25){
				indice.setEnabled(true);
				indice.setVisibility(View.VISIBLE);
			} else {
				indice.setEnabled(false);
				indice.setVisibility(View.GONE);
			}
			id = getResources().getIdentifier("btn_default_".concat(this.themeName), "drawable", getPackageName());
			if (id > 0) { 
				indice.setBackgroundResource(id);
			}

			// Photos are extracted into a folder named after the quiz name in lower case without
			// spaces, and the image is loaded from that folder plus the file name.
			String name = quizzName.toLowerCase().replace(" ", "");
			String path = PhotoFileManager.extractPhoto(name, this, questions.get(questionIndex).getImage());
			String fileName = questions.get(questionIndex).getImage();
			image.setImageDrawable(Drawable.createFromPath(path.concat("/").concat(fileName)));
			
			if (adView != null)
			{
				AdHelper.removeBanner(QuizzDifficile.this);
			}
			reponse.clearFocus();
			adView = AdHelper.createBanner(QuizzDifficile.this);
			
			
			// The increment comes after the display and before the timer starts, which is why the
			// other methods use questionIndex - 1.
			this.questionIndex++;
			timer = new DifficileTimer(this, this.chronoDuration, 1000);
			timer.start();
			timer.showChrono(view);
		}
	}

	public void validateQuestion(View view) {
		String reponse = ((EditText) findViewById(R.id.reponseQuestion)).getText().toString();
		Question q = this.questions.get(this.questionIndex - 1);
		// The typed text, hint count and difficulty go to ReponseQuizz, whose returned code
		// selects the feedback below.
		int correct = this.resultat.dispatchAnswer(reponse, q, this, this.indiceCount, this.difficulty, 0);
		
		TextView text = (TextView) findViewById(R.id.resultatReponse);
		switch (correct) {
		// A wrong answer only shows the error message; the field stays editable and the timer
		// keeps running, so the player can try again.
		case 0:
			text.setText(R.string.reponseErreur);
			text.setTextAppearance(this, R.style.mauvaisereponse);
			break;
		// Codes 1 and 2 both reveal the answer and reset the chrono; they differ only in message
		// and style.
		case 1:
			text.setText(R.string.reponsePasmal);
			text.setTextAppearance(this, R.style.reponsePasmal);
			showResult(view, q.getAnswers());
			timer.resetChrono(view);
			break;
		case 2:
			text.setText(R.string.reponseParfait);
			text.setTextAppearance(this, R.style.reponseParfait);
			showResult(view, q.getAnswers());
			timer.resetChrono(view);
			break;
		}
	}

	public void passerLaQuestion(View view) {
		// The chrono is stopped before the dialog so time does not run while the player decides;
		// both listeners receive this activity.
		stopChrono();

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(label);
		dialog.setMessage(getString(R.string.passerQuestionDialogText));
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.oui), new PasserOuiListener(this));

		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.non), new PasserNonListener(this));
		dialog.show();
	}

	public void retour(View view) {
		remainingTime = stopChrono();
		
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(label);
		dialog.setMessage(getString(R.string.retourDialogQuizz));
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.oui), new QuitOuiListener(this));

		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.non), new QuitNonListener(this));
		dialog.show();
	}
}
