/*
 * Counts down each QuizzMoyen question and writes the whole seconds left into the chronoQuestion
 * view. When time runs out it adds the current question to the owner's responses and reveals the
 * answers. resetChrono cancels the countdown and blanks the text, and showChrono only makes the
 * view visible.
 */
package fr.dravevex;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class ChronoQuestionTimer extends CountDownTimer {
	private final QuizzMoyen owner;

	public ChronoQuestionTimer(final QuizzMoyen quizzMoyen,
			final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = quizzMoyen;
	}

	public void resetChrono(final View v) {
		this.cancel();
		TextView chrono = (TextView) this.owner.findViewById(R.id.chronoQuestion);
		chrono.setText("");
	}

	public void showChrono(final View v) {
		TextView chrono = (TextView) this.owner.findViewById(R.id.chronoQuestion);
		chrono.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFinish() {
		// Reads the question at questionIndex - 1, so questionIndex must be at least 1 when the
		// timer ends.
		this.owner.responses.addQuestion(this.owner.questions
				.get(this.owner.questionIndex - 1));
		this.owner.showAnswers();
		TextView chrono = (TextView) this.owner.findViewById(R.id.chronoQuestion);
		chrono.setText(R.string.finChrono);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		TextView chrono = (TextView) this.owner.findViewById(R.id.chronoQuestion);
		// Integer division truncates, so 5999 ms shows 5. At 5 seconds or less the text takes the
		// chronofin colour.
		chrono.setText(String.valueOf(millisUntilFinished / 1000));

		if (millisUntilFinished / 1000 <= 5) {
			chrono.setTextColor(this.owner.getResources().getColor(R.color.chronofin));
		} else {
			chrono.setTextColor(this.owner.getResources().getColor(R.color.defaultColor));
		}
	}
}
