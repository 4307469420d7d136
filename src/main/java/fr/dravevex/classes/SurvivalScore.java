package fr.dravevex.classes;

// Score d'une partie en mode survie
public class SurvivalScore {

	private String name;
	private int score;

	public SurvivalScore(String name, int score) {
		this.name = name;
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public int getScore() {
		return score;
	}
}
