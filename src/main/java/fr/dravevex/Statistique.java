/*
 * Shows the player's level bar and money and, while signed in, lists one button for each quiz
 * whose title is among the player's names and whose best survival score is above zero. onCreate
 * and onSignInSucceeded both fill the list through populateScores. onSignInFailed and
 * signOut(View) bring back the sign-in button, and signOut also removes the listed buttons by tag
 * using scoresByName. scoresByName is rebuilt on each fill, so it holds only the quizzes listed by
 * the last one.
 */
package fr.dravevex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.BaseGameActivity;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.classes.QuizData;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuizzDao;
import fr.dravevex.db.SurvivalDao;
import fr.dravevex.util.AdHelper;
import fr.dravevex.util.ErrorLogger;
import fr.dravevex.util.TextProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

public class Statistique extends BaseGameActivity {

	private PlayerProgress player;	
	/**
	 * Best survival score per listed quiz title; its keys are also the tags of the listed buttons.
	 */
	HashMap<String,Integer> scoresByName;
	GamesClient gamesClient;
    @Override
    public void onSignInFailed() {
        findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
    }
	@Override
	public void onSignInSucceeded(){
		gamesClient = getGamesClient();
		findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
        this.populateScores();
	}
	
	/**
	 * Walks every quiz in QuizzDao and keeps those whose title is in player.getNames(); a best
	 * score of 0 or less leaves a quiz out.
	 */
	public void populateScores(){
		LinearLayout tab = (LinearLayout)findViewById(R.id.tabMesScores);
		
		ArrayList<String> names = player.getNames();
		
		QuizzDao db = new QuizzDao(this);
		db.open();
		ArrayList<QuizData> listQuizz = db.getAll();
		db.close();
		scoresByName = new HashMap<String, Integer>();
		
		for(int i =0;i<listQuizz.size();i++){
			
			QuizData data = listQuizz.get(i);
			String name = data.getName();
			if (names.contains(name)){
				SurvivalDao sda = new SurvivalDao(this);
					sda.openDatabase();
					int score = sda.getBestScore(name);
					sda.closeDatabase();
					if (score > 0){
							scoresByName.put(name, score);
							Button b = new Button(this);
							// The title tag lets signOut find this button again with
							// findViewWithTag; the background drawable is looked up by the same
							// title.
							b.setTag(name);
							b.setBackgroundResource(getResources().getIdentifier(name, "drawable", this.getPackageName()));
							b.setText(data.getLabel());
							b.setOnClickListener(new StatistiqueClickListener(this));
							tab.addView(b);
			}
			}
		}
	}
    /**
     * Back goes through retour, which starts Dravevex.
     */
    @Override
    public void onBackPressed(){
    	this.retour(null);
    }
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistique);
		PlayerDao pda = new PlayerDao(this);
		pda.open();
		player = pda.getPlayer();
		pda.close();
		
		((TextView) findViewById(R.id.monnaieView)).setText(player.getCoinsText());
		TextProgressBar pxpBar = ((TextProgressBar)findViewById(R.id.expBar));
		pxpBar.setText(getResources().getString(R.string.level).concat(" ").concat(player.getLevelText(this)));
		pxpBar.setProgress(player.computePercent(this));
		beginUserInitiatedSignIn();
	
	    // Set the buttons and scores according to the sign-in state
		if (isSignedIn()) {
	        findViewById(R.id.sign_in_button).setVisibility(View.GONE);
	        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
	        gamesClient = getGamesClient();
			// A failure while filling the list is logged through ErrorLogger, so the screen still
			// opens.
			try {
				populateScores();
			} catch (Exception e){
				ErrorLogger.writeErrorLog(e);
			}
	    }
	    else{
	    	findViewById(R.id.sign_out_button).setVisibility(View.GONE);
	        findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
	    }
		
        AdHelper.createBanner(this);

	}

	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	
	public void retour(View sender){
		
		Intent myIntent = new Intent(this, Dravevex.class);
		this.startActivity(myIntent);
	}
	public void signIn(View view) {
        if (view.getId() == R.id.sign_in_button) {
        	beginUserInitiatedSignIn();
        }
    }

    /**
     * Acts only for the sign-out button, and removes only buttons whose titles are keys of
     * scoresByName.
     */
    public void signOut(View view) {
        if (view.getId() == R.id.sign_out_button) {
            signOut();
            findViewById(R.id.sign_out_button).setVisibility(View.GONE);
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            LinearLayout tab = (LinearLayout)findViewById(R.id.tabMesScores);
            
            ArrayList<String> names = player.getNames();
            
            for(String name : names){
            	if (scoresByName.containsKey(name)){
            		tab.removeView(tab.findViewWithTag(name));
            	}
            }
        }
    }

}
