/*
 * Holds a player's coins, experience, level, rating and invite flags in memory, and derives level
 * data from LevelDao on demand. The level field is only refreshed by loadLevel. getLevel and
 * getLevelText call loadLevel first, each time opening and closing a LevelDao with the given
 * Context. computePercent uses the level field as it was last set. saveQuizData stores a quiz
 * record through QuizzPlayerInfoDao with the same open, call, close pattern.
 */
package fr.dravevex.classes;

import android.content.Context;

import fr.dravevex.db.LevelDao;
import fr.dravevex.db.QuizzPlayerInfoDao;

import java.util.ArrayList;

public class PlayerProgress {
	
	
	private int coins;
	private int id;
	private int experience;
	private int level;
	private int rate;
	private int invite;
	private ArrayList<String> names;
	
	
	public PlayerProgress(){

	}
	
	public int getCoins() {
		return coins;
	}


	public void setCoins(int coins) {
		this.coins = coins;
	}


	public String getCoinsText() {
		return String.valueOf(this.coins);
	}


	/**
	 * Recomputes the level from the current experience. Call it after addExperience or
	 * setExperience so that level and computePercent agree.
	 */
	public void loadLevel(Context c){
		LevelDao ld = new LevelDao(c);
		ld.open();
		this.setLevel(ld.getLevelForExperience(this.experience));
		ld.close();
	}

	

	public void saveQuizData(QuizData qd, Context c){
		QuizzPlayerInfoDao qpid = new QuizzPlayerInfoDao(c);
		qpid.open();
		qpid.insertQuizz(qd);
		qpid.close();
	}
	

	public void setNames(ArrayList<String> names) {
		this.names = names;
	}


	public int getId() {
		return id;
	}
	
	/**
	 * Returns progress within the current level as a whole percent. Example: the current level
	 * starts at 100, the next at 200, and experience is 150, giving (50*100)/100 = 50. The
	 * division is integer, so it truncates before Math.round sees the value. When both minimums
	 * are equal, 1 is returned.
	 */
	public int computePercent(Context c){
		LevelDao ld = new LevelDao(c);
		ld.open();
		int max = ld.getMinExperienceAbove(this.level); //expérience minimale du niveau suivant 
		int min = ld.getMinExperienceForLevel(this.level); //expérience minimale du niveau actuel
		ld.close();
		int percent = 1;
		if(max - min != 0)
			percent = Math.round((this.experience - min)*100 / (max - min)); //on gère le cas ou on est en fin de niveaux
		return percent;
		
	}


	public void setId(int id) {
		this.id = id;
	}


	/**
	 * Reloads the level from the database on every call, so each call costs a DAO open and close.
	 */
	public int getLevel(Context c) {
		loadLevel(c);
		return level;
	}
	
	/**
	 * A negative amount subtracts coins, and no lower bound is applied.
	 */
	public void addCoins(int toAdd){
		this.setCoins(this.getCoins() + toAdd);
	}
	
	
	public int getExperience() {
		return experience;
	}

	
	public String getLevelText(Context c) {
		loadLevel(c);
		return String.valueOf(this.level);
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}


	public ArrayList<String> getNames() {
		return names;
	}

	public void addExperience(int gained) {
		this.setExperience(this.getExperience() + gained);
	}


	public int getRate() {
		return rate;
	}


	public void setLevel(int level) {
		this.level = level;
	}


	public int getInvite() {
		return invite;
	}


	public void setRate(int rate) {
		this.rate = rate;
	}


	public void setInvite(int s) {
		this.invite = s;
	}




}
