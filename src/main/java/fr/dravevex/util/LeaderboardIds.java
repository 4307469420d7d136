/*
 * Holds a static map from quiz names, such as the acteursanglosaxons quiz the tests load, to
 * leaderboard ids. The static block fills it once, when the class is first loaded. A name not
 * listed gives null from get.
 */
package fr.dravevex.util;

import java.util.HashMap;

public class LeaderboardIds {
	
	public static final HashMap<String, String> leaderboardIds = new HashMap<String, String>();

	static {
		// Keys must equal the quiz names exactly, since HashMap lookups use exact, case-sensitive
		// string equality.
		leaderboardIds.put("acteursanglosaxons", "YOUR_PLAY_GAMES_ID_01");
		leaderboardIds.put("telerealite", "YOUR_PLAY_GAMES_ID_02");
		leaderboardIds.put("actricesanglosaxones", "YOUR_PLAY_GAMES_ID_01");
		leaderboardIds.put("chanteursanglosaxons", "YOUR_PLAY_GAMES_ID_03");
		leaderboardIds.put("football1", "YOUR_PLAY_GAMES_ID_04");
		leaderboardIds.put("tennis", "YOUR_PLAY_GAMES_ID_05");
		leaderboardIds.put("nba", "YOUR_PLAY_GAMES_ID_06");
		leaderboardIds.put("football2", "YOUR_PLAY_GAMES_ID_07");
		leaderboardIds.put("athletisme", "YOUR_PLAY_GAMES_ID_08");
		leaderboardIds.put("seriesusavant2000", "YOUR_PLAY_GAMES_ID_09");
		leaderboardIds.put("simpsons", "YOUR_PLAY_GAMES_ID_10");
		leaderboardIds.put("seriesusapres2000", "YOUR_PLAY_GAMES_ID_11");
		leaderboardIds.put("starwars", "YOUR_PLAY_GAMES_ID_12");
		leaderboardIds.put("drapeaux", "YOUR_PLAY_GAMES_ID_13");
		leaderboardIds.put("gastronomie", "YOUR_PLAY_GAMES_ID_14");
		leaderboardIds.put("president", "YOUR_PLAY_GAMES_ID_15");
		leaderboardIds.put("animaux", "YOUR_PLAY_GAMES_ID_16");
		leaderboardIds.put("bd", "YOUR_PLAY_GAMES_ID_17");
		leaderboardIds.put("comics", "YOUR_PLAY_GAMES_ID_18");
		leaderboardIds.put("naruto", "YOUR_PLAY_GAMES_ID_19");
		leaderboardIds.put("dragonball", "YOUR_PLAY_GAMES_ID_20");
		leaderboardIds.put("asterix", "YOUR_PLAY_GAMES_ID_21");
		

	}

}
