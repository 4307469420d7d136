/*
 * Animates experience gain one point at a time. For each point it works out the percentage reached
 * within the current level from LevelDao bounds, and at 100 it raises owner.oldLevel and calls
 * showLevelUp. It posts progress and level text to owner.handler as codes 3 and 4, pausing 10 ms
 * per point.
 */
package fr.dravevex;

import android.os.Message;

import fr.dravevex.db.LevelDao;
import fr.dravevex.util.TextProgressBar;

class ResultatQuizzLevelRunnable implements Runnable {
	private final ResultatQuizz owner;

	ResultatQuizzLevelRunnable(ResultatQuizz resultatQuizz) {
		this.owner = resultatQuizz;
	}

	@Override
	public void run() {
		// le gain d'expérience
		this.owner.progressBar = (TextProgressBar) this.owner.findViewById(R.id.gainXp);

		// jour le score
		for (int i = 1; i <= this.owner.xpGained; i++) {
			LevelDao levelDao = new LevelDao(this.owner);
			levelDao.open();

			// Example: totalXp 150, level bounds 100 and 200, i = 1 gives (150 + 1 - 100) * 100 /
			// 100 = 51. After a level rise the next point is measured against the new level's
			// bounds.
			float scoreViewProgress = (this.owner.totalXp + i - levelDao.getMinExperienceForLevel(this.owner.oldLevel))
					* 100
					/ (levelDao.getMinExperienceAbove(this.owner.oldLevel) - levelDao
							.getMinExperienceForLevel(this.owner.oldLevel));
			levelDao.close();

			if (scoreViewProgress >= 100) {
				this.owner.oldLevel++;
				this.owner.showLevelUp();
			}

			// The modulo shows an exact 100 as 0, so the bar restarts for the new level.
			int progress = Math.round(scoreViewProgress) % 100;
			this.owner.progressBar.setProgress(progress);
			Message msg = this.owner.handler.obtainMessage(3, Integer.valueOf(progress));
			this.owner.handler.sendMessage(msg);

			String levelDesc = this.owner.getResources().getString(R.string.level);
			this.owner.progressBar.setText(levelDesc.concat(" ").concat(String.valueOf(this.owner.oldLevel)));
			msg = this.owner.handler.obtainMessage(4, levelDesc.concat(" ").concat(
					String.valueOf(this.owner.oldLevel)));
			this.owner.handler.sendMessage(msg);

			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
