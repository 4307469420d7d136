/*
 * Stores one graded answer, the text given and its outcome code, and is Parcelable so ReponseQuizz
 * can write it with writeTypedList. The Parcel constructor reads text, then outcome, matching
 * writeToParcel.
 */
package fr.dravevex.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Resultat implements Parcelable {
	public static final Creator<Resultat> CREATOR = new ResultatCreator();

	private String text;
	private int outcome; // 0 = faux, 1 = peut mieux faire, 2 = juste



	public Resultat(Parcel in) {
		this.text = in.readString();
		this.outcome= in.readInt();
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	
	/**
	 * addQuestion passes an empty string with outcome 0 here to reserve a slot.
	 */
	public Resultat(String answer, int outcome) {
		this.text = answer; 
		this.outcome = outcome; 
	}

	public int getOutcome() {
		return this.outcome;
	}



	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.text);
		dest.writeInt(this.outcome);
	}


}
