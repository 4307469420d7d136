/*
 * Stand-in for the Play Games client: keeps the scores submitted to each leaderboard on this
 * device and answers an Intent that names the leaderboard to show.
 */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class GamesClient {
	public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";

	/** Last score submitted per leaderboard id. */
	public final Map<String, Integer> scores = new HashMap<String, Integer>();

	public void submitScore(String leaderboardId, int score) {
		scores.put(leaderboardId, score);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent(ACTION_LEADERBOARD).putExtra("leaderboardId", leaderboardId);
	}
}
