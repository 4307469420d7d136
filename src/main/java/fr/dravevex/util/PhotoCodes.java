package fr.dravevex.util;

import java.util.HashMap;

public class PhotoCodes {
	
	public static final HashMap<String, String> photoCodes = new HashMap<String, String>();

	static {
		photoCodes.put("acteursanglosaxons", "YOUR_PLAY_GAMES_ID_01");
		photoCodes.put("telerealite", "YOUR_PLAY_GAMES_ID_02");
		photoCodes.put("actricesanglosaxones", "YOUR_PLAY_GAMES_ID_01");
		photoCodes.put("chanteursanglosaxons", "YOUR_PLAY_GAMES_ID_03");
		photoCodes.put("football1", "YOUR_PLAY_GAMES_ID_04");
		photoCodes.put("tennis", "YOUR_PLAY_GAMES_ID_05");
		photoCodes.put("nba", "YOUR_PLAY_GAMES_ID_06");
		photoCodes.put("football2", "YOUR_PLAY_GAMES_ID_07");
		photoCodes.put("athletisme", "YOUR_PLAY_GAMES_ID_08");
		photoCodes.put("seriesusavant2000", "YOUR_PLAY_GAMES_ID_09");
		photoCodes.put("simpsons", "YOUR_PLAY_GAMES_ID_10");
		photoCodes.put("seriesusapres2000", "YOUR_PLAY_GAMES_ID_11");
		photoCodes.put("starwars", "YOUR_PLAY_GAMES_ID_12");
		photoCodes.put("drapeaux", "YOUR_PLAY_GAMES_ID_13");
		photoCodes.put("gastronomie", "YOUR_PLAY_GAMES_ID_14");
		photoCodes.put("president", "YOUR_PLAY_GAMES_ID_15");
		photoCodes.put("animaux", "YOUR_PLAY_GAMES_ID_16");
		photoCodes.put("bd", "YOUR_PLAY_GAMES_ID_17");
		photoCodes.put("comics", "YOUR_PLAY_GAMES_ID_18");
		photoCodes.put("naruto", "YOUR_PLAY_GAMES_ID_19");
		photoCodes.put("dragonball", "YOUR_PLAY_GAMES_ID_20");
		photoCodes.put("asterix", "YOUR_PLAY_GAMES_ID_21");
		

	}

}
