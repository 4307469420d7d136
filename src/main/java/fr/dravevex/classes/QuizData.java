/*
 * Plain holder for one quiz's descriptive data: id, name, category, display labels, the level
 * needed to play it, and its cost. It has no logic of its own. PlayerProgress.saveQuizData passes
 * an instance to QuizzPlayerInfoDao to be stored.
 */
package fr.dravevex.classes;

public class QuizData {
		
		private int id;
		private int requiredLevel;
		private String name;
		private String category;
		private String label;
		private String categoryLabel;
		private int cost;
	
	public QuizData(){
		
	}
	
	

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}



	public void setName(String name) {
		this.name = name;
	}



	public String getCategory() {
		return category;
	}

	public void setRequiredLevel(int requiredLevel) {
		this.requiredLevel = requiredLevel;
	}



	public void setCategory(String category) {
		this.category = category;
	}




	public int getRequiredLevel() {
		return requiredLevel;
	}


	public void setLabel(String label) {
		this.label = label;
	}



	public void setCost(int cost) {
		this.cost = cost;
	}



	public int getCost() {
		return cost;
	}



	public void setCategoryLabel(String categoryLabel) {
		this.categoryLabel = categoryLabel;
	}



	public String getLabel() {
		return label;
	}



	public String getCategoryLabel() {
		return categoryLabel;
	}



	
	
	
	
}
