/*
 * Uses the clicked view's tag as the key into both LeaderboardIds and the owner's scoresByName.
 * For a known leaderboard and a positive score, it submits the score and opens that leaderboard
 * with request code 1.
 */
package fr.dravevex;

import android.view.View;

import fr.dravevex.util.LeaderboardIds;

class StatistiqueClickListener implements View.OnClickListener {
	private final Statistique owner;

	StatistiqueClickListener(Statistique statistique) {
		this.owner = statistique;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != "") {
			String leaderboardId = LeaderboardIds.leaderboardIds.get(v.getTag());

			if (leaderboardId != null) {
				int score = this.owner.scoresByName.get(v.getTag());

				if (score > 0) {
					this.owner.gamesClient.submitScore(leaderboardId, score);
					this.owner.startActivityForResult(this.owner.gamesClient.getLeaderboardIntent(leaderboardId), 1);
				}
			}
		}
	}
}
