/*
 * Reads a text file from the app's assets into a list of lines when constructed, and getLines
 * returns that list.
 */
package fr.dravevex.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AssetLineReader {
	
	private ArrayList<String> lines;
	
	/**
	 * The asset path is folder + "/" + file name. If opening or reading fails, the exception is
	 * printed and lines may stay null, so callers of getLines must handle null. An empty file
	 * gives an empty list, and readLine strips line terminators.
	 */
	public AssetLineReader(String folder_, String fileName_, Context context_){
		InputStream inputStream;
		InputStreamReader inputStreamReader;
		BufferedReader bufferedInputStream;
		
		try {
			String path = folder_ + "/" + fileName_;
			inputStream = context_.getAssets().open(path);
			inputStreamReader = new InputStreamReader(inputStream);
			bufferedInputStream = new BufferedReader(inputStreamReader);
			String line;
			lines = new ArrayList<String>();
			while ((line = bufferedInputStream.readLine()) != null) {
				lines.add(line);
			}
			bufferedInputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<String> getLines() {
		return lines;
	}

}
