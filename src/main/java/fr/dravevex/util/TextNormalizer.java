package fr.dravevex.util;

import android.content.Context;

import fr.dravevex.R;

import java.text.Normalizer;
import java.util.Arrays;

// Prépare les réponses saisies pour la comparaison
public class TextNormalizer {

	// Minuscules, sans accents ni ponctuation, un seul espace entre les mots
	public static String normalize(String text) {
		String s = Normalizer.normalize(text.toLowerCase(), Normalizer.Form.NFD);
		s = s.replaceAll("\\p{M}", "");
		s = s.replaceAll("[^\\p{L}\\p{N}]+", " ");
		return s.trim();
	}

	// Petits mots (articles...) qui ne suffisent pas à reconnaître une réponse
	public static boolean isIgnored(String word, Context context) {
		return word.length() == 0
				|| Arrays.asList(context.getResources().getStringArray(R.array.motsIgnores)).contains(word);
	}

	// Distance d'édition (Levenshtein) entre deux mots
	public static int editDistance(String a, String b) {
		int[] previous = new int[b.length() + 1];
		int[] current = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++) {
			previous[j] = j;
		}
		for (int i = 1; i <= a.length(); i++) {
			current[0] = i;
			for (int j = 1; j <= b.length(); j++) {
				int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
				current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
			}
			int[] swap = previous;
			previous = current;
			current = swap;
		}
		return previous[b.length()];
	}
}
