/*
 * Runs one quiz round on screen: loadQuestions draws distinct random questions from the quiz's
 * database pool, and nextQuestion shows them one by one, building four answer buttons through
 * prepareChoices, loading the question's photo and starting a countdown. questionIndex is
 * incremented as each question is shown, so showAnswers and indice read the current question at
 * questionIndex-1. The indice button is the paid hint before an answer and the next or finish
 * button after it. When the index reaches questionCount, or a survival run ends on a wrong answer,
 * the collected responses and quiz details go to a result activity.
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

public class QuizzMoyen extends Activity {
	
	/**
	 * Number of questions already shown; once nextQuestion has run it points one past the question
	 * on screen.
	 */
	int questionIndex;
	int difficulty;
	int remainingTime;
	/**
	 * Both are reset to 0 by nextQuestion for each question and each goes up by one per hint
	 * bought.
	 */
	int questionHints;
	int questionPenalty;
	/**
	 * Per-question countdown length in milliseconds, from QUIZZ_CHRONO seconds times 1000.
	 */
	private int timeLimitMillis;
	/**
	 * Requested number of questions; loadQuestions lowers it to the pool size, and showAnswers
	 * sets questionIndex to it to end a survival run.
	 */
	private int questionCount;
	ReponseQuizz responses;
	private String quizName;
	private String label;
	String category;
	String themeKey;
	/**
	 * questions holds this round's picks in play order; choiceQuestions holds the four candidates
	 * in button order, so button tag n maps to index n-1.
	 */
	ArrayList<Question> questions; 
	ArrayList<Question> choiceQuestions; 
	Question currentChoice; 
	
	boolean survival;
	
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	private com.google.android.gms.ads.AdView adView;
	private ChronoQuestionTimer timer;
	
    private GoogleAnalytics analytics; //Analytics fields
	private Tracker tracker;
	private QuestionDao database;
	
	/**
	 * Every question of the quiz as read from the database, used both for the round and as the
	 * source of wrong answers.
	 */
	private ArrayList<Question> questionPool;

	/**
	 * The four candidates in the order they were picked, correct one first; indice checks buttons
	 * against this list.
	 */
	private ArrayList<Question> answerChoices;

	/**
	 * Pool indices already taken, so no question repeats within a round.
	 */
	private ArrayList<Integer> usedIndices;
	
	/**
	 * Player record holding coins, level and experience; loaded in onCreate and written back after
	 * each hint.
	 */
	private PlayerProgress wallet;
	
	/**
	 * Draws questionCount distinct questions at random; on a repeated index i is decremented so
	 * the same slot is retried. Example: with a pool of 5 and 10 requested, questionCount drops to
	 * 5 and the round uses the whole pool in random order.
	 */
	public void loadQuestions() {
		database = new QuestionDao(this);
    	database.open();						
    	questions = new ArrayList<Question>();
		
    	questionPool = database.getQuestions(quizName); //All question available for this quizz
    	database.close();
    	// Without this cap the retry loop below could never find enough unused indices.
    	if(questionCount > questionPool.size()) questionCount = questionPool.size();
    	usedIndices = new ArrayList<Integer>(); // List of indexes already used in this quizz
		
		int randomIndex;
    	final Random seed = new Random();
    	randomIndex = seed.nextInt();
    
		for(int i=0; i < questionCount; i++){//Searching a new question index
			randomIndex = seed.nextInt(questionPool.size());
			if(!usedIndices.contains(randomIndex)){
				usedIndices.add(randomIndex);
				questions.add(questionPool.get(randomIndex));
			} else{ //If the index is already used search another one
				i--;
			}
		}
	}
	
	/**
	 * Starts a countdown of chrono seconds plus half a second, ticking each second; e.g. 30 gives
	 * 30500 ms. A chrono of 0 starts nothing.
	 */
	public void startTimer(int chrono) { //Start chronometer if the user selected one
		if(chrono !=0){   
			timer = new ChronoQuestionTimer(this, chrono*1000+500, 1000);
			timer.start();
			timer.showChrono(null);
		}
	}

	/**
	 * Picks three wrong candidates to go with the current question, then deals all four onto the
	 * answer buttons in random order. It must run before questionIndex is incremented, since it
	 * reads questions.get(questionIndex).
	 */
	public void prepareChoices() { //Prepare the available answers
		int i = 0;
		ArrayList<Question> randomAnswers = new ArrayList<Question>();//Contain the 4 questions in this answer
		int stop =0;
		Question question; //Question to use in the list
		stop =0;
		randomAnswers.add(questions.get(questionIndex));
    	final Random seed = new Random();
    	seed.nextInt();
		ArrayList<Integer> drawn = new ArrayList<Integer>(); //Indexes drawn so far
		
		while(stop == 0){
        	int randomIndex = seed.nextInt(questionPool.size());
			if(!drawn.contains(randomIndex)) drawn.add(randomIndex);
			question = questionPool.get(randomIndex); 
			boolean doublon = false;
			// A candidate is kept only if it is not already chosen, its first '|'-separated answer
			// differs from the correct one, and it shares the correct question's group; once every
			// pool index has been drawn at least once the group condition is dropped.
			if(!randomAnswers.contains(question) && (question.getGroup() == questions.get(questionIndex).getGroup() || drawn.size() == questionPool.size()) && !question.getAnswers().split("\\|")[0].equals(questions.get(questionIndex).getAnswers().split("\\|")[0])){ //Check if answer : not used, same group (any group once every question was drawn) and not same label
				// Also rejects a candidate whose displayed answer equals one already chosen, so no
				// two buttons show the same label.
				for(int j=0; j<randomAnswers.size();j++){
					if(randomAnswers.get(j).getAnswers().split("\\|")[0].equals(question.getAnswers().split("\\|")[0])){
						doublon = true;
					}
				}
				if(doublon == false){
					randomAnswers.add(question);
					i++;
				}
			}
			// i counts accepted wrong answers; the loop ends at three, giving four choices with
			// the correct one.
			if(i == 3){ //We look for 3, 1 is already know
				stop = 1;
			}
		}
		answerChoices= new ArrayList<Question>();
		answerChoices.addAll(randomAnswers);
		
		// Shuffle the choices and pick the button whose text is hidden behind "?"
		final Random choiceSeed = new Random();
    	choiceSeed.nextInt();
		int goodAnswerPos;
    	choiceQuestions = new ArrayList<Question>();
    	final Random choiceChoice = new Random();
    	// Random button position 0 to 3 whose label is shown as "?" instead of its answer text; it
    	// does not depend on where the correct answer lands.
    	goodAnswerPos = choiceChoice.nextInt(4);
    	
		// Number of candidates still undealt; each button takes a random one of them and removes
		// it, the last button taking the only one left at index 0.
		int choiceIndex = 4; //Size of the possible answers
		Button bt;
		
		for(int  z=0; z<4; z++){ //Put the good text on the good answers buttons
			switch(z){
				case 0: bt = (Button)(findViewById(R.id.reponse1));
					break;
				case 1: bt = (Button)(findViewById(R.id.reponse2));
					break;
				case 2: bt = (Button)(findViewById(R.id.reponse3));
					break;
				default: bt = (Button)(findViewById(R.id.reponse4));
					break;			
			}
				// Clears the style, background and disabled state left by the previous question's
				// marking.
				bt.setTextAppearance(this, R.style.reponse);
				bt.setBackgroundResource(R.drawable.rep_normal);
				bt.setEnabled(true);
				if(choiceIndex>1){
					currentChoice = randomAnswers.get(choiceSeed.nextInt(choiceIndex));
				} else {
					currentChoice = randomAnswers.get(0);
				}
				// Appending in button order keeps choiceQuestions aligned with the buttons'
				// 1-based tags.
				choiceQuestions.add(currentChoice);
				if(goodAnswerPos ==z) {
					bt.setText("?");
				} else {
					bt.setText(currentChoice.getAnswers().split("\\|")[0]);
				}
				randomAnswers.remove(currentChoice);
				choiceIndex--;
				bt.setOnClickListener(new AnswerListener(this));
		}
	}

	/**
	 * Reveals every button's text, marking the one whose full answers string equals the current
	 * question's as correct and the others as wrong, and disables them all. The indice button then
	 * becomes the next or finish button.
	 */
	public void showAnswers() { //Show the answers after answering the question
		int answerProfile;
		for(int  z=0; z<4; z++){
			Button bt;
			switch(z){
				case 0: bt = (Button)(findViewById(R.id.reponse1));
					break;
				case 1: bt = (Button)(findViewById(R.id.reponse2));
					break;
				case 2: bt = (Button)(findViewById(R.id.reponse3));
					break;
				default: bt = (Button)(findViewById(R.id.reponse4));
					break;			
			}
			// Button tags hold 1-based positions into choiceQuestions, e.g. tag "3" reads index 2.
			answerProfile= Integer.parseInt((String) bt.getTag());
			bt.setText(choiceQuestions.get(answerProfile-1).getAnswers().split("\\|")[0]);
			if(choiceQuestions.get(answerProfile-1).getAnswers().equals(questions.get(questionIndex-1).getAnswers())){
				bt.setBackgroundResource(R.drawable.rep_ok);
			} else {
				bt.setBackgroundResource(R.drawable.rep_ko);
			}
			bt.setEnabled(false);
			timer.resetChrono(null);

		}
		
		// Minus one because nextQuestion already incremented the index when showing the question
		if (survival && responses.getResults().get(questionIndex-1).getOutcome() == 0){ //If in survival mode and fails, stop playing
			// Jumping to questionCount makes the button below show the finish text and the next
			// nextQuestion call open the results.
			questionIndex = questionCount;
		}
		
		Button bt = (Button)(findViewById(R.id.indice));
		if(questionIndex == questionCount){
			bt.setText(R.string.termine);
		} else {
			bt.setText(R.string.nextQuestion);
		}
		bt.setEnabled(true);
		bt.setVisibility(View.VISIBLE);
		// From now until the next question, pressing this button advances instead of buying a
		// hint.
		bt.setOnClickListener(new MoyenNextQuestionListener(this));
	}

	/**
	 * Returns the seconds shown on the chrono view and cancels the timer as a side effect; returns
	 * 0 without cancelling when the view is empty or shows the end-of-time text.
	 */
	public int readRemainingTime() { //Get remaining time to answer
		String remaining = ((TextView)findViewById(R.id.chronoQuestion)).getText().toString();
		int choiceTime = 0;
		if(!remaining.equals("") && !remaining.equals(getString(R.string.finChrono))){
			remainingTime = Integer.valueOf(remaining);
			timer.cancel();
			choiceTime = remainingTime;
		}
		return choiceTime;
	}

	/**
	 * Charges 200 coins and saves the balance, then disables and marks as wrong the first two
	 * buttons, in layout order, whose candidate is not the correct answer. The id counter stops
	 * the scan at two, leaving the correct answer and one wrong one.
	 */
	public void indice(View view) { //Hide 2 incorrect answers
		questionHints++;
		questionPenalty++;
    	// Matches the balance nextQuestion requires before offering the hint.
    	wallet.addCoins(-200);
    	
    	PlayerDao dbPlayer = new PlayerDao(this);
		dbPlayer.open();
		dbPlayer.updateCoins(wallet);
		dbPlayer.close();
		((TextView)(findViewById(R.id.monnaieView))).setText(wallet.getCoinsText());
		
		int answerProfile, id =0;
		Button bt;
		for(int  z=0; z<4; z++){
			if(2 != id){
				switch(z){
					case 0: bt = (Button)(findViewById(R.id.reponse1));
					break;
				case 1: bt = (Button)(findViewById(R.id.reponse2));
					break;
				case 2: bt = (Button)(findViewById(R.id.reponse3));
					break;
				default: bt = (Button)(findViewById(R.id.reponse4));
					break;			
			}
			for(int j=0; j<answerChoices.size();j++){
				answerProfile = Integer.parseInt((String) bt.getTag());
				// Each button's candidate is in answerChoices, so this matches once per button;
				// the next check against questions.get(questionIndex-1), the displayed question,
				// decides whether it is wrong.
				if(choiceQuestions.get(answerProfile-1).getAnswers().equals(answerChoices.get(j).getAnswers())){
					if(!choiceQuestions.get(answerProfile-1).getAnswers().equals(questions.get(questionIndex-1).getAnswers())){
						bt.setEnabled(false);
						bt.setBackgroundResource(R.drawable.rep_ko);
						id++;
					}
				}
			}
		}
		}
		// One hint per question: the button stays hidden until showAnswers shows it again.
		bt = (Button)(findViewById(R.id.indice));
		bt.setEnabled(false);
		bt.setVisibility(View.GONE);
	}

	/**
	 * Either shows the next question or, once questionIndex reaches questionCount or the end of
	 * the list, opens the result screen with the responses and quiz details. ResultatScore is used
	 * in survival mode and ResultatQuizz otherwise, with the same extras.
	 */
	public void nextQuestion(View view) { 
		// Clears photos extracted for earlier questions, only when at least one question has been
		// shown and more remain.
		if(questionIndex != 0 && questionIndex<questions.size()){
			PhotoFileManager.clearPhotoFolder(this);
		}
		
		// True when the last question is about to be shown.
		if(questionIndex == questions.size()-1){
			AdHelper.showInterstitialIfDue(this, interstitialAd);
    	}
		
    	if(questionIndex == questionCount || questionIndex>= questions.size()){
    		if(survival){
    			Intent intent = new Intent(this, ResultatScore.class);
    			intent.putExtra("QUIZZ_RESULTAT", responses);
    			intent.putExtra("QUIZZ_DIFFICULTE", this.difficulty);
    			intent.putExtra("QUIZZ_NAME", this.quizName);
    			intent.putExtra("QUIZZ_CATEGORIE", this.category);
    			intent.putExtra("QUIZZ_LABEL", this.label);
    			intent.putExtra("IS_SURVIVAL", this.survival);
        		this.startActivity(intent);
    		}else{
    			Intent intent = new Intent(this, ResultatQuizz.class);
				intent.putExtra("QUIZZ_RESULTAT", responses);
				intent.putExtra("QUIZZ_DIFFICULTE", this.difficulty);
				intent.putExtra("QUIZZ_NAME", this.quizName);
				intent.putExtra("QUIZZ_CATEGORIE", this.category);
				intent.putExtra("QUIZZ_LABEL", this.label);
				intent.putExtra("IS_SURVIVAL", this.survival);
				this.startActivity(intent);
    		}
    	}else{
    		questionHints = 0;
    		questionPenalty = 0;
    		ImageView image = (ImageView) findViewById(R.id.imgQuestion);
        	TextView result = (TextView) findViewById(R.id.resultatReponse);
        	result.setText("");
        	Button bt = (Button) findViewById(R.id.indice);
        	// The hint is offered only when the player can pay its 200-coin price.
        	if(wallet.getCoins()>=200){
    			bt.setEnabled(true);
    			bt.setVisibility(View.VISIBLE);
    			bt.setText(R.string.indiceMoyen);
            	bt.setOnClickListener(new HintListener(this));
    		} else {
    			bt.setEnabled(false);
    			bt.setVisibility(View.GONE);
    		}
			
			// getIdentifier returns 0 when no themed drawable exists, and then the button keeps
			// its current background.
			int rep = this.getResources().getIdentifier("btn_default_".concat(this.themeKey), "drawable", this.getPackageName() );
			if (rep > 0)
				bt.setBackgroundResource(rep);
    		
        	// Must come before the increment below, since it builds choices from
        	// questions.get(questionIndex).
        	prepareChoices();
    	
        	//Managing photo
			Drawable photo = null;
			// Folder name is the quiz name lowercased with spaces removed, e.g. "Grand Quiz" gives
			// "grandquiz".
			String nameFolder = quizName.toLowerCase().replace(" ", "");
			String path = PhotoFileManager.extractPhoto(nameFolder, this, questions.get(questionIndex).getImage());
			photo = Drawable.createFromPath(path.concat("/").concat(questions.get(questionIndex).getImage()));
			image.setImageDrawable(photo);
			// Removes the previous banner before a new one is created for this question.
			if(adView != null){
				AdHelper.removeBanner(this);
			}
			adView = AdHelper.createBanner(this);
			// From here questionIndex is one past the displayed question, which showAnswers and
			// indice rely on.
			questionIndex++;							
			// Each question gets a fresh countdown of timeLimitMillis, ticking every second.
			timer = new ChronoQuestionTimer(this, timeLimitMillis, 1000);
			timer.start();
			timer.showChrono(view);
    	}    	
	}

	@Override
	public void onBackPressed() { //On retour, prompt the dialog box
		retour(null);
	}

	/**
	 * Reads quiz settings from the intent, applies the theme header, loads the player and the
	 * questions, then shows the first question. Order matters: themeKey, wallet, timeLimitMillis
	 * and the question list must all be set before nextQuestion(null) runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizzmoyen);
		
		interstitialAd = AdHelper.createInterstitial(this);
        //Create the analytics tracker
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker("UA-00000000-0");
        
		//Get informations from the selection screen
		Intent intentQuizz = getIntent();
    	// Without extras: difficulty 1, 10 questions, normal mode.
    	difficulty = intentQuizz.getIntExtra("QUIZZ_DIFFICULTE", 1);
    	questionCount = intentQuizz.getIntExtra("QUIZZ_NB_QUESTION", 10);
    	quizName = intentQuizz.getStringExtra("QUIZZ_NAME");
    	category = intentQuizz.getStringExtra("QUIZZ_CATEGORIE");
    	label = intentQuizz.getStringExtra("QUIZZ_LABEL");
    	survival = intentQuizz.getBooleanExtra("IS_SURVIVAL", false);
    	
		// Analytics : extract relevant data in the intent
        tracker.sendEvent("Quizz", "Catégorie", this.label, 1L);	// Name
        tracker.sendEvent("Quizz", "Difficulté", "Moyen", 1L);
        String survivalName = (survival) ? "Survie" : "Normal"; // Mode
        tracker.sendEvent("Quizz", "Mode de jeu", survivalName, 1L);
    	
		QuizzDao quizzDao = new QuizzDao(this);
		quizzDao.open();
		this.themeKey = quizzDao.getCategoryLabel(this.quizName);
		quizzDao.close();
		
		LinearLayout lay = (LinearLayout) findViewById(R.id.layoutHeader);
		// If no header drawable matches the theme key, getIdentifier yields 0 and
		// setBackgroundResource(0) leaves the header without a background.
		int drawIndex = this.getResources().getIdentifier("header_".concat(this.themeKey), "drawable", this.getPackageName() );
		lay.setBackgroundResource(drawIndex);
		
		//Write the internal (uniform) name
		TextView textViewInternal = (TextView) findViewById(R.id.Header);
		textViewInternal.setText(category);
		
		//Write the quizz label, with the survival suffix in survival mode
		TextView textViewTotal = (TextView) findViewById(R.id.NomDuQuizz);
		
		// Survival mode shows the label, " - ", then the survival header text.
		if (!survival)
			textViewTotal.setText(label);
		else
			textViewTotal.setText(
				label 
				.concat(" - ") 
				.concat(getResources().getString(R.string.survivalHeader)));
		
		PlayerDao dbPlayer = new PlayerDao(this);
    	dbPlayer.open();
		wallet = dbPlayer.getPlayer();
    	dbPlayer.close();
    	((TextView)(findViewById(R.id.monnaieView))).setText(wallet.getCoinsText());
    	
		//Write the level and the percentage in the progress bar
		TextProgressBar pb = (TextProgressBar) findViewById(R.id.expBar);
		
		String textOnProgressBar = getResources().getString(R.string.level);
		textOnProgressBar = textOnProgressBar.concat(" ").concat(wallet.getLevelText(this));

		pb.setText(textOnProgressBar);
		pb.setProgress(wallet.computePercent(this));
		
    	// QUIZZ_CHRONO is in seconds, default 60, so 60000 ms per question.
    	timeLimitMillis = intentQuizz.getIntExtra("QUIZZ_CHRONO", 60); 
    	timeLimitMillis *= 1000;
    	
		loadQuestions();
    	
    	questionIndex = 0;
    	responses = new ReponseQuizz();
    	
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

	/**
	 * Stops the countdown through readRemainingTime, keeping the seconds left in remainingTime,
	 * then asks the player to confirm leaving; the positive button goes to QuitYesListener and the
	 * negative one to QuizzMoyenDialogListener.
	 */
	public void retour(View view) { //Dialog, for user's confirmation
    	remainingTime = readRemainingTime();
    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    	alertDialog.setTitle(this.label);
    	alertDialog.setMessage(getString(R.string.retourDialogQuizz));
    	alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,getString(R.string.oui), new QuitYesListener(this));
    	alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,getString(R.string.non), new QuizzMoyenDialogListener(this));
    	alertDialog.show();

	}
}
