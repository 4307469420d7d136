/*
 * After a 2-second pause, counts the coin total up from baseCoins and the gain down from
 * coinsGained. It takes 201 steps, 20 ms apart, and posts both strings to owner.handler as codes 1
 * and 2.
 */
package fr.dravevex;

import android.os.Message;

class ResultatQuizzScoreRunnable implements Runnable {
	private final ResultatQuizz owner;

	ResultatQuizzScoreRunnable(ResultatQuizz resultatQuizz) {
		this.owner = resultatQuizz;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// step is coinsGained / 200, so t = 4000 reaches the full gain; e.g. 500 coins gives 2.5
		// per step. The total is capped at the wallet's coins and the gain floored at 0.
		double step = this.owner.coinsGained / (4000.0F / 20.0F);
		double coinAdded = 0;
		for (int t = 0; t <= 4000; t += 20) {
			int playerCoin = this.owner.baseCoins + (int) Math.round(coinAdded);
			int scoreGain = this.owner.coinsGained - (int) Math.round(coinAdded);

			if (playerCoin > this.owner.wallet.getCoins()) {
				playerCoin = this.owner.wallet.getCoins();
			}
			if (scoreGain < 0) {
				scoreGain = 0;
			}

			Message msg = this.owner.handler.obtainMessage(1, String.valueOf(playerCoin));
			this.owner.handler.sendMessage(msg);
			Message msg2 = this.owner.handler.obtainMessage(2, String.valueOf(scoreGain));
			this.owner.handler.sendMessage(msg2);

			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			coinAdded += step;
		}
	}
}
