/*
 * Records a quiz session as two parallel lists, one Question and one Resultat per graded answer,
 * and grades each answer as 0, 1 or 2. dispatchAnswer picks the grading rule from the difficulty.
 * The two evaluate methods always append to both lists, while matchAnswer appends only on a score
 * of 1 or 2. addQuestion reserves a blank slot with outcome 0. The object is Parcelable and writes
 * questions, then results.
 */
package fr.dravevex.classes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import fr.dravevex.util.TextNormalizer;

import java.util.ArrayList;

public class ReponseQuizz implements Parcelable{
	
	public static final Creator<ReponseQuizz> CREATOR = new ReponseQuizzCreator();
	
	/**
	 * Position i in results belongs to position i in questions, so every append must touch both
	 * lists to keep them aligned.
	 */
	private ArrayList<Resultat> results;
	private ArrayList<Question> questions;


	public ReponseQuizz(){
		results = new ArrayList<Resultat>();
		questions = new ArrayList<Question>();
	}
	
	/**
	 * this() must run first so readTypedList has non-null lists to fill. The read order mirrors
	 * writeToParcel.
	 */
	public ReponseQuizz(Parcel in){
        this();
	    in.readTypedList(questions, Question.CREATOR);
	    in.readTypedList(results, Resultat.CREATOR);
	}
	
	/**
	 * Lenient grading. Both sides are lowercased and normalized, and the stored answers are split
	 * on "|" into alternatives. An exact match with no hint used scores 2. Otherwise, a proposal
	 * word that TextNormalizer does not ignore and that is within editDistance 1 of any word of an
	 * alternative scores 1. A wrong answer returns 0 and records nothing.
	 */
	public int matchAnswer(String propose, Question q, Context context, int hints){
		int result = 0; //0 = faux, 1 = peut mieux faire, 2 = juste
		String normalized = propose.toLowerCase();
		String compare = q.getAnswers().toLowerCase();
		Resultat resultat; 
		
		
		normalized = TextNormalizer.normalize(normalized);
		
		// The pipe is escaped because split takes a regex, and a bare "|" would split between
		// every character.
		String tableau[] = compare.split("\\|");
		
		
		for(String aVerifier : tableau){
			aVerifier = TextNormalizer.normalize(aVerifier);
			aVerifier = aVerifier.toLowerCase();
			if(aVerifier.equals(normalized)){
				if(hints == 0){
					resultat = new Resultat(propose, 2);
					results.add(resultat);
					questions.add(q);
					result = 2; 
					return result;
				}
			}
		}
		
		// This pass is also reached by an exact match when hints is not 0, so a correct answer
		// given with hints scores at most 1.
		for(String aVerifier : tableau){
			aVerifier = TextNormalizer.normalize(aVerifier);
			aVerifier = aVerifier.toLowerCase();
			String t1[] = normalized.split(" ");
			String t2[] = aVerifier.split(" ");
			for(int i = 0; i < t1.length; i++){
				//si on ne doit pas l'ignorer
				if(!TextNormalizer.isIgnored(t1[i], context)){
					for(int j = 0; j < t2.length; j++){
						if(TextNormalizer.editDistance(t2[j], t1[i]) <= 1){
							resultat = new Resultat(propose, 1);
							results.add(resultat);
							questions.add(q);
							result = 1; 
							return result;
						}
					}
				}
			}
		}
		
		return result;
	}
	
	
	
	/**
	 * Strict, case-sensitive comparison against the whole answers string. A correct answer on the
	 * first try without a hint scores 2. A correct answer with hints == 1 or tries > 1 scores 1,
	 * and a wrong one scores 0. Every call appends to both lists.
	 */
	public int evaluateExactAnswer(String answer, Question q, Context context, int hints, int tries){
		int result = 0; 
		this.questions.add(q);
		if(q.getAnswers().equals(answer)){
			
			if (hints == 1 || tries > 1){
				this.results.add(new Resultat(answer, 1));
				result = 1; 
			}
			else{
				this.results.add(new Resultat(answer, 2));
				result = 2; 
			}
			
		}
		else {
			this.results.add(new Resultat(answer, 0));
			result = 0; 
		}
		return result; 
	}
	
	/**
	 * Difficulties 1 and 2 both use exact equality, and 3 uses matchAnswer. Any other value
	 * returns 0 and records nothing.
	 */
	@SuppressLint("DefaultLocale")
	public int dispatchAnswer(String answer, Question q, Context context, int hints, int difficulty, int tries){
		
		switch(difficulty){
		case 1:
			return evaluateExactAnswer(answer, q, context, hints, tries);
		case 2:
			return evaluateTypedAnswer(answer, q, context, hints, tries);
		case 3:
			return matchAnswer(answer, q, context, hints);
		default : 
			break;
		}
		return 0;
	}
	
	public ArrayList<Resultat> getResults(){
		return (this.results);
	}
	
	/**
	 * Keeps results the same length as questions, so positions stay aligned.
	 */
	public void addQuestion(Question q)
	{
		this.questions.add(q);
	    Resultat resultat = new Resultat("", 0); 
	    //pour créer un nouvel emplacement sans perturber l'index actuel
		this.results.add(resultat);
	}
	
	/**
	 * Uses the same rule as evaluateExactAnswer: plain string equality, with hints == 1 or tries >
	 * 1 capping the score at 1.
	 */
	public int evaluateTypedAnswer(String answer, Question q, Context context, int hints, int tries){
		int result = 0; 
		this.questions.add(q);
		if(q.getAnswers().equals(answer)){
			
			if (hints == 1 || tries > 1){
				this.results.add(new Resultat(answer, 1));
				result = 1; 
			}
			else{
				this.results.add(new Resultat(answer, 2));
				result = 2; 
			}
		}
		else {
			this.results.add(new Resultat(answer, 0));
			result = 0; 
		}
		return result; 
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.questions);
		dest.writeTypedList(this.results);

		
	}
}
