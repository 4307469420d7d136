/*
 * Rebuilds ReponseQuizz objects for Android's Parcel mechanism. createFromParcel and newArray
 * delegate to helpers, which call the Parcel constructor or allocate an empty array of the given
 * size.
 */
package fr.dravevex.classes;

import android.os.Parcel;
import android.os.Parcelable;

class ReponseQuizzCreator implements Parcelable.Creator<ReponseQuizz>{
	
	 public ReponseQuizz createFromParcel(Parcel in) {
	        return readReponseQuizz(in);
	    }
	    
		public ReponseQuizz readReponseQuizz(Parcel in) {
			return new ReponseQuizz(in);
		}

	    public ReponseQuizz[] newArray(int size) {
	        return newReponseQuizzArray(size);
	    }
	    
		public ReponseQuizz[] newReponseQuizzArray(int size) {
			return new ReponseQuizz[size];
		}

}
