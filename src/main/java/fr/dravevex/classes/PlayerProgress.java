package fr.dravevex.classes;

import android.content.Context;

import fr.dravevex.db.LevelDao;
import fr.dravevex.db.QuizzPlayerInfoDao;

import java.util.ArrayList;

public class PlayerProgress {
	
	
	private int points;
	private int level;
	private int answeredCount;
	private int total;
	private int bonus;
	private int streak;
	private ArrayList<String> names;
	
	
	public PlayerProgress(){

	}
	
	public int getPoints() {
		return points;
	}


	public void setPoints(int points) {
		this.points = points;
	}


	public String getPointsText() {
		return String.valueOf(this.points);
	}


	public void loadTotal(Context c){
		LevelDao ld = new LevelDao(c);
		ld.open();
		this.setTotal(ld.getLevelForExperience(this.answeredCount));
		ld.close();
	}

	

	public void saveQuizData(QuizData qd, Context c){
		QuizzPlayerInfoDao qpid = new QuizzPlayerInfoDao(c);
		qpid.open();
		qpid.insertPlayer(qd);
		qpid.close();
	}
	

	public void setNames(ArrayList<String> names) {
		this.names = names;
	}


	public int getLevel() {
		return level;
	}
	
	public int computePercent(Context c){
		LevelDao ld = new LevelDao(c);
		ld.open();
		int max = ld.getMinExperienceAbove(this.total); //expérience minimale du niveau suivant 
		int min = ld.getMinExperienceForLevel(this.total); //expérience minimale du niveau actuel
		ld.close();
		int percent = 1;
		if(max - min != 0)
			percent = Math.round((this.answeredCount - min)*100 / (max - min)); //on gère le cas ou on est en fin de niveaux
		return percent;
		
	}


	public void setLevel(int level) {
		this.level = level;
	}


	public int getTotal(Context c) {
		loadTotal(c);
		return total;
	}
	
	public void addPoints(int toAdd){
		this.setPoints(this.getPoints() + toAdd);
	}
	
	
	public int getAnsweredCount() {
		return answeredCount;
	}

	
	public String getTotalText(Context c) {
		loadTotal(c);
		return String.valueOf(this.total);
	}

	public void setAnsweredCount(int answeredCount) {
		this.answeredCount = answeredCount;
	}


	public ArrayList<String> getNames() {
		return names;
	}

	public void addAnswered(int answered) {
		this.setAnsweredCount(this.getAnsweredCount() + answered);
	}


	public int getBonus() {
		return bonus;
	}


	public void setTotal(int total) {
		this.total = total;
	}


	public int getStreak() {
		return streak;
	}


	public void setBonus(int bonus) {
		this.bonus = bonus;
	}


	public void setStreak(int s) {
		this.streak = s;
	}




}
