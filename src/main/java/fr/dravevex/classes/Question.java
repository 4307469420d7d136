/*
 * Carries one quiz question and makes it Parcelable so it can pass between Android components. Its
 * fields are an id, a title, the accepted answers separated by "|", an image name and a group. The
 * Parcel constructor must read fields in the same order writeToParcel writes them: id, title,
 * answers, image, group.
 */
package fr.dravevex.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Question  implements Parcelable {
	
	private int id;
	private String title;
	private String answers;
	private String image;
	private int group;
	

	/**
	 * Android finds this static field by name to rebuild Questions from a Parcel.
	 */
	public static final Creator<Question> CREATOR = new QuestionCreator();


	public Question(Parcel in){
		this.id = in.readInt();
        this.title = in.readString();
        this.answers = in.readString();
        this.image = in.readString();
        this.group = in.readInt(); 
	}
	public Question(){}
	
	public String getAnswers() {
		return answers;
	}


	@Override
	public int describeContents() {
		return 0;
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setAnswers(String answers) {
		this.answers = answers;
	}


	public String getImage() {
		return image;
	}


	public void setGroup(int group) {
		this.group = group;
	}


	public void setImage(String image) {
		this.image = image;
	}


	public int getGroup() {
		return group;
	}

	

	/**
	 * Any change to this order needs the same change in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.title);
		dest.writeString(this.answers);
		dest.writeString(this.image);
		dest.writeInt(this.group);
	}
	
	
	
}
