/*
 * Rebuilds Resultat objects and arrays for Android's Parcel mechanism. createFromParcel and
 * newArray delegate to helpers, which call the Parcel constructor or allocate an empty array of
 * the given size.
 */
package fr.dravevex.classes;

import android.os.Parcel;
import android.os.Parcelable;

class ResultatCreator implements Parcelable.Creator<Resultat>{
	
	public Resultat createFromParcel(Parcel in) {
	        return readResultat(in);
	    }
	    
		public Resultat readResultat(Parcel in) {
			return new Resultat(in);
		}

	    public Resultat[] newArray(int size) {
	        return newResultatArray(size);
	    }
	    
		public Resultat[] newResultatArray(int size) {
			return new Resultat[size];
		}

}
