/*
 * Runs the survival results screen. onCreate reads the outcome list and quiz details from the
 * launching intent, counts perfect (outcome 2) and medium (outcome 1) answers and shows them, then
 * calls computeScore and then saveProgress. computeScore stores a survival score through SurvivalDao
 * and starts an animation runnable. saveProgress turns the raw outcomes into an experience gain and
 * saves the player. The fields set in onCreate are shared with these methods, the handler, the
 * runnables and the Facebook share flow.
 */
package fr.dravevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.classes.QuizData;
import fr.dravevex.classes.ReponseQuizz;
import fr.dravevex.classes.Resultat;
import fr.dravevex.classes.SurvivalScore;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuizzDao;
import fr.dravevex.db.SurvivalDao;
import fr.dravevex.util.AdHelper;
import fr.dravevex.util.TextProgressBar;

import java.util.ArrayList;

public class ResultatScore extends Activity {
	TextProgressBar progressBar;
	String quizzName;
	private int difficulty;
	private String categorie;
	String shareText;
	private PlayerProgress player;
	private ReponseQuizz resultat;
	String label;
	private int perfectCount;
	private int mediumCount;
	private UiLifecycleHelper uiHelper;
	int xpGained;
	int oldLevel;
	int totalXp;
	int score;
	/**
	 * Guards saveProgress so the player is updated at most once per activity instance.
	 */
	private boolean scoreSaved;

	private Session.StatusCallback sessionCallback = new ResultatScoreSessionCallback(this);

	Handler handler = new ResultatScoreHandler(this);
	/**
	 * Example: 2 perfect and 1 medium give (2*3+1)*150 = 1050, which becomes 3150 at difficulty 3.
	 * A difficulty outside 1 to 3, such as the default 0, matches no case and leaves the score
	 * unmultiplied.
	 */
	public void computeScore(){
				score = 0;
				
				// Awarding points for correct answers
				score+=perfectCount*3;
				score+=mediumCount*1;
				score*=150;

				// Difficulty bonus
				switch (difficulty) {
				case (1):
					score*=1;
					break;
				case (2):
					score*=2;
					break;
				case (3):
					score*=3;
					break;
				}
				// The score row is written synchronously before the runnable starts.
				saveScore();
				animateScore(); 
	}
	public void saveScore(){
		
		SurvivalScore s = new SurvivalScore(quizzName,score);
		SurvivalDao sda = new SurvivalDao(this);

		sda.openDatabase();
		sda.insertScore(s);
		sda.closeDatabase();
	}
	public void saveProgress(){
		if(!scoreSaved){
		PlayerDao pda = new PlayerDao(this);
		pda.open();
		int sumPoints=0;
		for(int i=0;i<resultat.getResults().size();i++){
				sumPoints+=resultat.getResults().get(i).getOutcome();
		}
		
		// Outcomes 2, 2 and 1 sum to 5, which at difficulty 2 gives round(5.0) = 5; difficulty 0
		// gives no gain.
		xpGained =(int)Math.round(0.5*sumPoints*difficulty);
		
		// oldLevel and totalXp are captured before addExperience(xpGained) changes the player.
		oldLevel=player.getLevel(this);
	 
		totalXp=player.getExperience();
	
		new Thread(new ResultatScoreLevelRunnable(this)).start();
		
		player.addExperience(xpGained);
		// Sauvegarder progression du joueur ici
		pda.updateExperience(player,this);
		scoreSaved=true;
		pda.close();
		}

	}
	
	/**
	 * Posts every quiz from QuizzDao to handler as message what 4, so the list is handled on
	 * the handler's thread.
	 */
	public void showLevelUp(){
		
		QuizzDao ds = new QuizzDao(this);
		ds.open();
		
		ArrayList<QuizData> liste = ds.getAll();
		ds.close();
		Message msg = handler.obtainMessage(4, liste);
		handler.sendMessage(msg);

	}
	
	/**
	 * Only starts ResultatScoreAnimRunnable on a new thread; the score row itself is written by
	 * saveScore.
	 */
	public void animateScore() {
		new Thread(new ResultatScoreAnimRunnable(this)).start();
	}


	/**
	 * Forwards the result to the active Facebook session, if any, and to uiHelper, so a login
	 * opened by shareScoreOnFb can complete.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if (Session.getActiveSession() != null) 
				Session.getActiveSession().onActivityResult(this, 
					requestCode, resultCode, data);
			uiHelper.onActivityResult(requestCode, resultCode, data);
		}



	@Override
	public void onBackPressed(){
		Intent myIntent = new Intent(this, Dravevex.class);
		startActivity(myIntent);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultatscore);
		
		uiHelper = new UiLifecycleHelper(this, sessionCallback);
		scoreSaved=false;
			
		Intent intent = getIntent();
		
		
		resultat = intent.getParcelableExtra("QUIZZ_RESULTAT");
		quizzName = intent.getStringExtra("QUIZZ_NAME");
		
		categorie = intent.getStringExtra("QUIZZ_CATEGORIE");
		
		label = intent.getStringExtra("QUIZZ_LABEL");
		
		QuizzDao qd = new QuizzDao(this);
		qd.open();
		
		// The theme names the header_ and btn_default_ drawables. A missing header drawable yields
		// id 0, which clears the layout's background.
		String theme = qd.getCategoryLabel(quizzName);
		qd.close();
		
		// Getting theme header
		int resIdHeader = getResources().getIdentifier("header_".concat(theme), "drawable", getPackageName());
		
		((LinearLayout)findViewById(R.id.layoutHeader)).setBackgroundResource(resIdHeader);
		// Set values
		((TextView)findViewById(R.id.Header)).setText(categorie);
		((TextView) findViewById(R.id.NomDuQuizz)).setText(label.concat(" - ").concat(getResources().getString(R.string.survivalHeader)));
		
		PlayerDao pda = new PlayerDao(this);
		pda.open();
		player = pda.getPlayer();
		pda.close();
		
		((TextView) findViewById(R.id.monnaieView)).setText(player.getCoinsText());	
        AdHelper.createBanner(this);
		// Must be read before computeScore below; a missing extra gives 0.
		difficulty = intent.getIntExtra("QUIZZ_DIFFICULTE", 0);
	
		ArrayList<Resultat> resultats = resultat.getResults();
		
		// Set perfect amount of answers
		perfectCount=0;
		// Outcomes other than 2 and 1 are counted by neither loop.
		for(int i = 0;i<resultats.size();i++){
			if (resultats.get(i).getOutcome()==2) perfectCount++;
		}
		
		TextView resultParfait = (TextView) findViewById(R.id.ResultatsParfait);
		StringBuilder labelParfait = new StringBuilder(getString(R.string.ResultatsParfait));
		
		labelParfait.append(String.valueOf(perfectCount));
		resultParfait.setText(labelParfait);
		resultParfait.setTextAppearance(this, R.style.reponseParfait);

		mediumCount=0;
		for(int i = 0;i<resultats.size();i++){
			if (resultats.get(i).getOutcome()==1) mediumCount++;
		}
		TextView resultPasMal = (TextView) findViewById(R.id.ResultatsPasMal);
		StringBuilder labelPasMal = new StringBuilder(getString(R.string.ResultatsPasMal));
		
		labelPasMal.append(String.valueOf(mediumCount));
		resultPasMal.setText(labelPasMal);
		resultPasMal.setTextAppearance(this, R.style.reponsePasmal);

		computeScore();
		
		totalXp=player.getExperience();

		saveProgress();
		
		
		Button termine = (Button) findViewById(R.id.termine);
		
		int resIdBouton = getResources().getIdentifier("btn_default_".concat(theme), "drawable", getPackageName());
		// getIdentifier returns 0 when the theme has no such drawable, so the button keeps its
		// default background.
		if (resIdBouton >0)termine.setBackgroundResource(resIdBouton);
			
	}

	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	/**
	 * A score of 0 uses a message that takes only the label. Passing true lets the session show a
	 * login screen, whose result comes back through onActivityResult.
	 */
	public void shareScoreOnFb(View v){
		if (score==0)
		shareText = getResources().getString(R.string.shareFbDescription0, label);
		else
			shareText = getResources().getString(R.string.shareFbDescription, score, label);
		
		Session.openActiveSession(this, true,new ResultatScoreShareListener(this));
		
		
	}

	public void termine(View v){

		Intent termine = new Intent(this, Dravevex.class);
		this.startActivity(termine);
	}

}
