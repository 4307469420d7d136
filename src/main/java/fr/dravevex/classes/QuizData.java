package fr.dravevex.classes;

public class QuizData {
		
		private int quizId;
		private int count;
		private String title;
		private String subtitle;
		private String description;
		private String imageName;
		private int duration;
	
	public QuizData(){
		
	}
	
	

	public String getTitle() {
		return title;
	}

	public void setQuizId(int quizId) {
		this.quizId = quizId;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public String getSubtitle() {
		return subtitle;
	}

	public void setCount(int count) {
		this.count = count;
	}



	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}




	public int getCount() {
		return count;
	}


	public void setDescription(String description) {
		this.description = description;
	}



	public void setDuration(int duration) {
		this.duration = duration;
	}



	public int getDuration() {
		return duration;
	}



	public void setImageName(String imageName) {
		this.imageName = imageName;
	}



	public String getDescription() {
		return description;
	}



	public String getImageName() {
		return imageName;
	}



	
	
	
	
}
