/*
 * Shows the outcome of a finished quiz: counts perfect (outcome 2), partial (1) and wrong (0)
 * answers, pays coins and experience into the player record once, and computes and stores a star
 * score. The star score keeps difficulty in the tens and stars in the units, and both the star
 * image and the shared image are chosen from it. Score and level changes are handed to background
 * runnables and to a Handler, and the share button opens a social login session whose result comes
 * back through onActivityResult.
 */
package fr.dravevex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.classes.QuizData;
import fr.dravevex.classes.ReponseQuizz;
import fr.dravevex.classes.Resultat;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuizzDao;
import fr.dravevex.db.QuizzPlayerInfoDao;
import fr.dravevex.util.AdHelper;
import fr.dravevex.util.TextProgressBar;

import java.util.ArrayList;

public class ResultatQuizz extends Activity {
	
	private ReponseQuizz responses;
	private String quizName;
	private String category;
	String shareText;
	String shareImageUrl;
	String label;
	
	private int difficulty;
	private int perfectCount;
	private int mediocreCount;
	int coinsGained;
	/**
	 * difficulty*10 plus 1 to 3 stars, or 0 when fewer than half the answers scored; e.g. 23 is
	 * difficulty 2 with three stars.
	 */
	private int starScore;
	int oldLevel;
	int xpGained;
	/**
	 * Coin balance from before this quiz's gain.
	 */
	int baseCoins;
	int totalXp;
	
	PlayerProgress wallet;
	TextProgressBar progressBar;
	
	/**
	 * Set by saveProgress so rewards are not granted twice; awardCoins also checks it, so it has
	 * to run before saveProgress.
	 */
	private boolean saved;
	private AnimationSet starAnimation;
	private UiLifecycleHelper uiHelper;
	
	protected AlphaAnimation fadeIn = new AlphaAnimation( 0.0f , 1.0f ) ;
	
	//Facebook stuff
	private Session.StatusCallback sessionCallback = new ResultatQuizzSessionCallback(this);
		
	@Override 
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    uiHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Receives the full quiz list from showLevelUp as message code 5.
	 */
	Handler handler = new ResultatQuizzHandler(this);
    
	/**
	 * Example: difficulty 2 with outcomes 2,2,1,0 has 3 non-wrong of 4, which is at least 4/2 = 2,
	 * so starScore is 21. Half uses integer division, so with 5 questions 2 non-wrong answers are
	 * enough. An empty result list counts as all perfect. The score is saved for the quiz through
	 * updateResult.
	 */
	public void computeStars() { //Get the number of stars of the label
		starScore = 0;
		starScore += (difficulty*10);
		int nbPerfect = 0;
		int nbPasMal =0;
		int nbFaux =0;
		int nbQuestion = responses.getResults().size();
		for(int i =0; i<nbQuestion;i++){
			if(responses.getResults().get(i).getOutcome() == 2){
				nbPerfect++;
			} else if(responses.getResults().get(i).getOutcome() == 1){
				nbPasMal++;
			} else {
				nbFaux++;
			}
		}
		if(nbPerfect == nbQuestion){
			starScore +=3;
		} else if(nbPerfect + nbPasMal == nbQuestion){
			starScore +=2;
		} else if(nbPerfect + nbPasMal >= nbQuestion/2){
			starScore +=1;
		} else {
			// Below half, the whole score, difficulty included, drops to 0.
			starScore = 0;
		}
		QuizzPlayerInfoDao db = new QuizzPlayerInfoDao(this);
    	db.open();
    	db.updateResult(quizName, starScore);
    	db.close();
	}
	
	/**
	 * The tens digit picks gold (3), silver (2) or bronze (1) and the units the number of stars;
	 * any other score, such as 0, shows the zero-star image. The image fades in over 900 ms after
	 * a 900 ms delay.
	 */
	public void showStarImage() { //Show stars in the activity
		Drawable etoiles = null;
		switch(starScore){
			case 31: etoiles = this.getResources().getDrawable(R.drawable.etoileor1);
			break;
			case 32:etoiles = this.getResources().getDrawable(R.drawable.etoileor2);
			break;
			case 33:etoiles = this.getResources().getDrawable(R.drawable.etoileor3);
			break;	
			case 21:etoiles = this.getResources().getDrawable(R.drawable.etoileargent1);
			break;
			case 22:etoiles = this.getResources().getDrawable(R.drawable.etoileargent2);
			break;
			case 23:etoiles = this.getResources().getDrawable(R.drawable.etoileargent3);
			break;
			case 11:etoiles = this.getResources().getDrawable(R.drawable.etoilebronze1);
			break;
			case 12:etoiles = this.getResources().getDrawable(R.drawable.etoilebronze2);
			break;	
			case 13:etoiles = this.getResources().getDrawable(R.drawable.etoilebronze3);
			break;
			default:etoiles = this.getResources().getDrawable(R.drawable.zeroetoilebig);
			break;
		
		}	
		ImageView imgCoupe = (ImageView) findViewById(R.id.imgStar);
		imgCoupe.setImageDrawable(etoiles);
		imgCoupe.startAnimation(fadeIn);
		fadeIn.setDuration(900);
		fadeIn.setFillAfter(true);
		fadeIn.setStartOffset(900);
		starAnimation.addAnimation(fadeIn);
	}
	
	/**
	 * Coins are the outcome sum times 8 times difficulty: outcomes 2,2,1,0 sum to 5, so at
	 * difficulty 2 that is 5*8*2 = 80. The new balance is saved before the score runnable starts.
	 */
	public void awardCoins() { //Add coins in the wallet
		if(!saved){
			PlayerDao dbPlayer = new PlayerDao(this);
	    	dbPlayer.open();
	    	baseCoins = wallet.getCoins();
	    	coinsGained = 0;
			int sum = 0;
			for(int i = 0 ; i < responses.getResults().size() ; i++){
				sum += responses.getResults().get(i).getOutcome();
			}
			coinsGained =sum*8*difficulty;
			wallet.addCoins(coinsGained);
			dbPlayer.updateCoins(wallet);
	    	dbPlayer.close();
			
	    	new Thread(new ResultatQuizzScoreRunnable(this)).start();
		}
	}

	/**
	 * Experience is the outcome sum times difficulty, e.g. 5*2 = 10. oldLevel and totalXp are read
	 * from the wallet before the gain is added, and saved is set only after the update.
	 */
	public void saveProgress() { //Save progression of the wallet
		if(!saved){
			PlayerDao dbPlayer = new PlayerDao(this);
	    	dbPlayer.open();
			int sum = 0;
			for(int i = 0 ; i < responses.getResults().size() ; i++){
				sum += responses.getResults().get(i).getOutcome();
			}
			xpGained = 1*sum*difficulty;
			
			oldLevel = wallet.getLevel(this);
			totalXp = wallet.getExperience();
			
			new Thread(new ResultatQuizzLevelRunnable(this)).start();
					
			wallet.addExperience(xpGained);
			dbPlayer.updateExperience(wallet, this);
			saved = true;
			dbPlayer.close();
		}
	}

	/**
	 * Loads every quiz and posts the list to handler as message 5, so it is handled on the
	 * handler's thread.
	 */
	public void showLevelUp() { //Send the quizz list to the handler
		QuizzDao database = new QuizzDao(this);
    	database.open();
		ArrayList<QuizData> quizz = database.getAll();
		database.close();
		Message msg = handler.obtainMessage(5, quizz);
		handler.sendMessage(msg);
	}
	
	@Override
	public void onBackPressed() { //On retour, goes to the menu
    	startActivity(new Intent(this,Dravevex.class));
	}
		
	/**
	 * Order matters: awardCoins sets coinsGained before it is displayed and runs before
	 * saveProgress sets saved, and computeStars must precede showStarImage. Without the difficulty
	 * extra, difficulty is 0, so coins and experience are 0.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultatquizz);
		uiHelper = new UiLifecycleHelper(this, sessionCallback);
		
		saved = false;
		
		Intent intent = getIntent();
		responses = intent.getParcelableExtra("QUIZZ_RESULTAT");
		
		quizName = intent.getStringExtra("QUIZZ_NAME");
		category = intent.getStringExtra("QUIZZ_CATEGORIE");
		label = intent.getStringExtra("QUIZZ_LABEL");
		
		QuizzDao quizzDao = new QuizzDao(this);
		quizzDao.open();
		String themeKey = quizzDao.getCategoryLabel(this.quizName);
		quizzDao.close();
		
		LinearLayout lay = (LinearLayout) findViewById(R.id.layoutHeader);
		int drawIndex = this.getResources().getIdentifier("header_".concat(themeKey), "drawable", this.getPackageName() );
		lay.setBackgroundResource(drawIndex);
		
		//Write the internal (uniform) name
		TextView textViewInternal = (TextView) findViewById(R.id.Header);
		textViewInternal.setText(category);
		
		//Write the quizz label
		TextView textViewTotal = (TextView) findViewById(R.id.NomDuQuizz);
		textViewTotal.setText(label);
		
		PlayerDao dbPlayer = new PlayerDao(this);
    	dbPlayer.open();
		wallet = dbPlayer.getPlayer();
    	dbPlayer.close();
		
		AdHelper.createBanner(this);
		
		difficulty = intent.getIntExtra("QUIZZ_DIFFICULTE", 0);
		
		starAnimation = new AnimationSet(true);
		starAnimation.setInterpolator(new BounceInterpolator());
		
		ArrayList<Resultat> resultatList = responses.getResults();
		perfectCount =0;
		// Perfect, partial and wrong answers are counted in three separate passes over the same
		// list.
		for(int i =0; i<resultatList.size();i++){
			if(resultatList.get(i).getOutcome() == 2){
				perfectCount++;
			}
		}
		TextView reponsesParfaites = (TextView) findViewById(R.id.ResultatsParfait);
		reponsesParfaites.setText(getString(R.string.ResultatsParfait) + String.valueOf(perfectCount));
		reponsesParfaites.setTextAppearance(this, R.style.reponseParfait);
		
		mediocreCount =0;
		for(int i =0; i<resultatList.size();i++){
			if(resultatList.get(i).getOutcome() == 1){
				mediocreCount++;
			}
		}
		TextView reponsesMauvaises = (TextView) findViewById(R.id.ResultatsPasMal);
		reponsesMauvaises.setText(getString(R.string.ResultatsPasMal) + String.valueOf(mediocreCount));
		reponsesMauvaises.setTextAppearance(this, R.style.reponsePasmal);
		
		int errorCount =0;
		for(int i =0; i<resultatList.size();i++){
			if(resultatList.get(i).getOutcome() == 0){
				errorCount++;
			}
		}
		TextView reponsesFaux = (TextView) findViewById(R.id.ResultatsErreur);
		reponsesFaux.setText(getString(R.string.ResultatsErreur) + String.valueOf(errorCount));
		reponsesFaux.setTextAppearance(this, R.style.mauvaisereponse);
		
		totalXp = wallet.getExperience();
		
		((TextView)(findViewById(R.id.monnaieView))).setText(wallet.getCoinsText());
		awardCoins();
		TextView finalCoins = (TextView)(findViewById(R.id.gainMonnaie));
		finalCoins.setText(getString(R.string.gainArgent)+ String.valueOf(coinsGained));
		saveProgress();
		
		computeStars();
		showStarImage();
		
		Button bt = (Button) findViewById(R.id.termine);
		// Same fallback as the header: with no themed drawable the default button background
		// stays.
		int rep = this.getResources().getIdentifier("btn_default_".concat(themeKey), "drawable", this.getPackageName() );
		if (rep > 0)
			bt.setBackgroundResource(rep);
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
	 * Chooses the share image from starScore with the same coding as showStarImage, falling back
	 * to a default for any other score. shareText and shareImageUrl are set before the session
	 * opens with login allowed, and ResultatQuizzShareListener receives the session state.
	 */
	public void shareStarOnFb(View view) {
		
		switch (starScore)
		{
		case 11:
			shareImageUrl =  "https://images.example/stars/etoilebronze1.png";
			break;
		case 12:
			shareImageUrl =  "https://images.example/stars/etoilebronze2.png";
			break;
		case 13:
			shareImageUrl =  "https://images.example/stars/etoilebronze3.png";
			break;
		case 21:
			shareImageUrl =  "https://images.example/stars/etoileargent1.png";
			break;
		case 22:
			shareImageUrl =  "https://images.example/stars/etoileargent2.png";
			break;
		case 23:
			shareImageUrl =  "https://images.example/stars/etoileargent3.png";
			break;
		case 31:
			shareImageUrl =  "https://images.example/stars/etoileor1.png";
			break;
		case 32:
			shareImageUrl =  "https://images.example/stars/etoileor2.png";
			break;
		case 33:
			shareImageUrl =  "https://images.example/stars/etoileor3.png";
			break;
		default:
			shareImageUrl =  "https://images.example/stars/default.png";
		}
		
		shareText = getResources().getString(R.string.shareStarFbDescription, label);
		
		// start Facebook Login
	    Session.openActiveSession(this, true, new ResultatQuizzShareListener(this));
		
	}
	
	/**
	 * Leaves the results for the Dravevex screen, as the back button does.
	 */
	public void termine(View view) { //Leave the result screen
    	startActivity(new Intent(this,Dravevex.class));
	}
}
