/*
 * Animates experience gain on the score screen. Each step works out the percentage reached within
 * owner.oldLevel from LevelDao bounds, and at 100 it raises the level and calls showLevelUp. It
 * posts progress and level text to owner.handler as codes 2 and 3, 10 ms apart.
 */
package fr.dravevex;

import android.os.Message;

import fr.dravevex.db.LevelDao;
import fr.dravevex.util.TextProgressBar;

class ResultatScoreLevelRunnable implements Runnable {
	private final ResultatScore owner;

	ResultatScoreLevelRunnable(ResultatScore resultatScore) {
		this.owner = resultatScore;
	}

	@Override
	public void run() {
		// le xpGained d'expérience
		this.owner.progressBar = (TextProgressBar) this.owner.findViewById(R.id.gainXp);

		// jour le score
		for (int i = 0; i <= this.owner.xpGained; i++) {
			LevelDao levelDao = new LevelDao(this.owner);
			levelDao.open();

			float scoreViewProgress = (this.owner.totalXp + i - levelDao.getMinExperienceForLevel(this.owner.oldLevel))
					* 100
					/ (levelDao.getMinExperienceAbove(this.owner.oldLevel) - levelDao
							.getMinExperienceForLevel(this.owner.oldLevel));
			levelDao.close();

			if (scoreViewProgress >= 100) {
				this.owner.oldLevel++;
				this.owner.showLevelUp();
			}

			// The modulo turns an exact 100 into 0, so the bar restarts for the new level.
			int progress = Math.round(scoreViewProgress) % 100;
			this.owner.progressBar.setProgress(progress);
			Message msg = this.owner.handler.obtainMessage(2, Integer.valueOf(progress));
			this.owner.handler.sendMessage(msg);

			String levelDesc = this.owner.getResources().getString(R.string.level);
			this.owner.progressBar.setText(levelDesc.concat(" ").concat(String.valueOf(this.owner.oldLevel)));
			msg = this.owner.handler
					.obtainMessage(3, levelDesc.concat(" ").concat(String.valueOf(this.owner.oldLevel)));
			this.owner.handler.sendMessage(msg);

			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
