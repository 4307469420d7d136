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
		// le gain d'expérience
		this.owner.progressBar = (TextProgressBar) this.owner.findViewById(R.id.gainXp);

		// jour le score
		for (int i = 0; i <= this.owner.gain; i++) {
			LevelDao levelDao = new LevelDao(this.owner);
			levelDao.open();

			float scoreViewProgress = (this.owner.money + i - levelDao.getMinExperienceForLevel(this.owner.bonus))
					* 100
					/ (levelDao.getMinExperienceAbove(this.owner.bonus) - levelDao
							.getMinExperienceForLevel(this.owner.bonus));
			levelDao.close();

			if (scoreViewProgress >= 100) {
				this.owner.bonus++;
				this.owner.sendResults();
			}

			int progress = Math.round(scoreViewProgress) % 100;
			this.owner.progressBar.setProgress(progress);
			Message msg = this.owner.resultHandler.obtainMessage(2, Integer.valueOf(progress));
			this.owner.resultHandler.sendMessage(msg);

			String levelDesc = this.owner.getResources().getString(R.string.level);
			this.owner.progressBar.setText(levelDesc.concat(" ").concat(String.valueOf(this.owner.bonus)));
			msg = this.owner.resultHandler
					.obtainMessage(3, levelDesc.concat(" ").concat(String.valueOf(this.owner.bonus)));
			this.owner.resultHandler.sendMessage(msg);

			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
