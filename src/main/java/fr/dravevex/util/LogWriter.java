/*
 * All the work happens in the constructor. It creates the Dravevex folder on external storage if
 * needed and appends each line, plus a newline, to the named file.
 */
package fr.dravevex.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

// Ajoute des lignes au fichier donné, dans le dossier Dravevex
public class LogWriter {

	public LogWriter(ArrayList<String> lines, String fileName) {
		File folder = new File(Environment.getExternalStorageDirectory(), "Dravevex");
		folder.mkdirs();
		try {
			// true opens the file in append mode, so earlier content stays. An IOException is only
			// printed, never rethrown.
			FileWriter writer = new FileWriter(new File(folder, fileName), true);
			for (String line : lines) {
				writer.write(line + "\n");
			}
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
