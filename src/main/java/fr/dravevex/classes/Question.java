package fr.dravevex.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Question  implements Parcelable {
	
	private int questionType;
	private String title;
	private String answers;
	private String correctAnswer;
	private int score;
	

	public static final Creator<Question> CREATOR = new QuestionCreator();


	public Question(Parcel in){
		this.questionType = in.readInt();
        this.title = in.readString();
        this.answers = in.readString();
        this.correctAnswer = in.readString();
        this.score = in.readInt(); 
	}
	public Question(){}
	
	public String getAnswers() {
		return answers;
	}


	@Override
	public int describeContents() {
		return 0;
	}


	public void setQuestionType(int questionType) {
		this.questionType = questionType;
	}


	public void setAnswers(String answers) {
		this.answers = answers;
	}


	public String getCorrectAnswer() {
		return correctAnswer;
	}


	public void setScore(int score) {
		this.score = score;
	}


	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}


	public int getScore() {
		return score;
	}

	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.questionType);
		dest.writeString(this.title);
		dest.writeString(this.answers);
		dest.writeString(this.correctAnswer);
		dest.writeInt(this.score);
	}
	
	
	
}
