/*
 * Rebuilds Question objects and arrays for Android's Parcel mechanism. createFromParcel and
 * newArray delegate to helpers, which call the Parcel constructor or allocate an empty array of
 * the given size.
 */
package fr.dravevex.classes;

import android.os.Parcel;
import android.os.Parcelable;

class QuestionCreator implements Parcelable.Creator<Question> {
    public Question createFromParcel(Parcel in) {
        return readQuestion(in);
    }
    
	public Question readQuestion(Parcel in) {
		return new Question(in);
	}

    public Question[] newArray(int size) {
        return newQuestionArray(size);
    }
    
	public Question[] newQuestionArray(int size) {
		return new Question[size];
	}
}
