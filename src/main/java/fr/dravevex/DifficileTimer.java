/*
 * Counts down a QuizzDifficile question. Each tick writes the whole seconds left into the chrono
 * view, and on expiry the current question is recorded and its result shown.
 */
package fr.dravevex;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import fr.dravevex.classes.Question;

public class DifficileTimer extends CountDownTimer{
	final QuizzDifficile quiz;

	public DifficileTimer(QuizzDifficile q,long startTime,long interval){
		super(startTime,interval);
		quiz=q;
	}
	
	
	public void resetChrono(View sender){
		this.cancel();
		TextView chrono = (TextView) quiz.findViewById(R.id.chronoQuestion);
		chrono.setText("");
		
	}
	public void showChrono(View sender) {
		TextView chrono = (TextView) quiz.findViewById(R.id.chronoQuestion);
		chrono.setVisibility(View.VISIBLE);
		
		}
	
	@Override
	public void onFinish(){
		TextView chrono = (TextView) quiz.findViewById(R.id.chronoQuestion);
		chrono.setText(R.string.finChrono);
		Question c = quiz.questions.get(quiz.questionIndex-1);
		quiz.resultat.addQuestion(c);
		// In survival mode the index jumps to nbQuestions to end the round.
		if (quiz.survival)quiz.questionIndex=quiz.nbQuestions;
		quiz.showResult(quiz.findViewById(R.id.layout),c.getAnswers());
	}
	@Override
	public void onTick(long millisUntilFinished){

		TextView chrono = (TextView) quiz.findViewById(R.id.chronoQuestion);
		// Integer division truncates, so 5999 ms shows 5 and already switches to the chronofin
		// colour, which holds down to 0; above 5 the default colour returns.
		chrono.setText(String.valueOf(millisUntilFinished/1000));
		if (millisUntilFinished/1000 <=5){
			chrono.setTextColor(quiz.getResources().getColor(R.color.chronofin));

		}
		else{
			
			chrono.setTextColor(quiz.getResources().getColor(R.color.defaultColor));

		}
	}

}
