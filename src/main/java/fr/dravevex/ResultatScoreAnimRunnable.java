/*
 * After a 1-second pause, counts the shown survival score up from 0 to owner.score. It takes 201
 * steps, 20 ms apart, and posts each value to owner.handler as code 1.
 */
package fr.dravevex;

import android.os.Message;

class ResultatScoreAnimRunnable implements Runnable {
	private final ResultatScore owner;

	ResultatScoreAnimRunnable(ResultatScore resultatScore) {
		this.owner = resultatScore;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// jour le score
		double step = this.owner.score / (4000.0F / 20.0F);
		double scoreAdded = 0;
		for (int t = 0; t <= 4000; t += 20) {
			int oldScore = (int) Math.round(scoreAdded);

			if (oldScore > this.owner.score) {
				oldScore = this.owner.score;
			}

			Message msg = this.owner.handler.obtainMessage(1, String.valueOf(oldScore));
			this.owner.handler.sendMessage(msg);

			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			scoreAdded += step;
		}
	}
}
