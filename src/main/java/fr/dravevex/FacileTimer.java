/*
 * Counts down a QuizzFacile question. Ticks show the whole seconds left, and on expiry the current
 * question is recorded and the answers revealed, with no answer dispatched.
 */
package fr.dravevex;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class FacileTimer extends CountDownTimer{
	final QuizzFacile quiz;
	public FacileTimer(QuizzFacile q,long startTime,long interval){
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
		// questionIndex is one-based, hence the -1 when reading the current question.
		quiz.resultat.addQuestion(quiz.questions.get(quiz.questionIndex-1));
		quiz.showAnswers();
		TextView chrono = (TextView) quiz.findViewById(R.id.chronoQuestion);
		chrono.setText(R.string.finChrono);
	}
	@Override
	public void onTick(long millisUntilFinished){
		TextView chrono = (TextView) quiz.findViewById(R.id.chronoQuestion);
		chrono.setText(String.valueOf(millisUntilFinished/1000));
		// 5999 ms truncates to 5 and already uses chronofin; above 5 seconds the default colour is
		// restored.
		if (millisUntilFinished/1000 <=5){
			chrono.setTextColor(quiz.getResources().getColor(R.color.chronofin));

		}
		else{
			
			chrono.setTextColor(quiz.getResources().getColor(R.color.defaultColor));

		}
	}

}
