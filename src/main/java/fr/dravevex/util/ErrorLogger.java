/*
 * Turns an exception into two text lines, its toString and its stack trace, and passes them to
 * LogWriter with the file name erreur.log.
 */
package fr.dravevex.util;

import java.util.ArrayList;
import java.util.Arrays;

public class ErrorLogger{
	public static void writeErrorLog(Exception e){
		ArrayList<String> lines = new ArrayList<String>();
		lines.add(e.toString());
		lines.add(Arrays.toString(e.getStackTrace()));
		new LogWriter(lines, "erreur.log");
	}
}
