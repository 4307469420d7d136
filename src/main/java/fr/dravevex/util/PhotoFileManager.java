/*
 * Extracts single photos from zip archives in the app's assets into a Dravevex folder on external
 * storage, and clears those extracted photos. extractPhoto derives both the archive name and the
 * folder name from the collection name. clearPhotoFolder deletes the files in each collection
 * folder, then asks the media scanner to rescan storage.
 */
package fr.dravevex.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PhotoFileManager {
	
	
	/**
	 * Returns the collection folder path whether or not the photo was found. IO errors are only
	 * printed.
	 */
	public static String extractPhoto(String collectionName,
			Context context, String photoName) {
		
		BufferedOutputStream bufout;
		boolean foundPhoto = false;
		FileOutputStream output;

		// Example: "Grand Paris" becomes "grandparis", which is read from assets
		// photos/grandparis.zip and written under Dravevex/grandparis.
		collectionName = collectionName.toLowerCase();
		collectionName = collectionName.replace(" ", "");
		
		String name = collectionName.concat(".zip");
		String mPath = Environment.getExternalStorageDirectory()
				.toString().concat("/").concat("Dravevex");
		String path = mPath.concat("/").concat(collectionName);

		File dravevexFolder = new File(mPath);

		if (!dravevexFolder.exists()) {
			dravevexFolder.mkdirs();
		}


		try {
			
			File collectionFolder = new File(path);

			if (!collectionFolder.exists()) {
				collectionFolder.mkdirs();
			}

			name = "photos".concat("/").concat(name);
			ZipInputStream zin = new ZipInputStream(context
					.getAssets().open(name));
			// Reads entries in order and stops after the first entry whose name equals photoName.
			while (zin.available() != 0
					&& !foundPhoto) {
				ZipEntry zipEntry = zin.getNextEntry();
				if (photoName.equals(zipEntry.getName())) {
					byte[] buffer = new byte[(int) zipEntry.getSize()];
					int length = 0;

					// The entry name is used unchanged as the file name inside the collection
					// folder. If the file already exists, the output stream writes over it.
					File entryFile = new File(path, zipEntry.getName());
					if(!entryFile.exists()){
						entryFile.createNewFile();
					}
					output = new FileOutputStream(entryFile);

					bufout = new BufferedOutputStream(output);

					// zin.read returns bytes of the current entry only and -1 at its end, so this
					// loop copies exactly the matched photo.
					while ((length = zin.read(buffer)) > -1) {
						bufout.write(buffer, 0, length);
					}

					bufout.flush();
					bufout.close();
					output.flush();
					output.close();
					zin.closeEntry();
					foundPhoto = true;
				}
			}
			zin.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return path;
	}

	/**
	 * Deletes only the files directly inside each collection subfolder. Top-level files and the
	 * folders themselves are kept.
	 */
	public static void clearPhotoFolder(Context c) {
		String mPath = Environment.getExternalStorageDirectory().toString().concat("/").concat("Dravevex");
		File dravevexFolder = new File(mPath);
		File[] files = dravevexFolder.listFiles();
		// listFiles() returns null when the folder does not exist yet
		if(files != null){
			for(int i = 0; i < files.length; i++){
				if(files[i].isDirectory()){
					File[] photos = files[i].listFiles();
					for(int j = 0; j < photos.length; j++){
						photos[j].delete();
					}
				}
			}
		}
		// The scan covers the whole external storage root, so the media index is refreshed after
		// the deletions.
		MediaScannerConnection.scanFile(c, new String[] { "file://"
				+ Environment.getExternalStorageDirectory() }, null, new MediaScanListener());
	}

}
