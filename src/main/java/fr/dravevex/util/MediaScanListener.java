/*
 * Logs the path and resulting URI each time a media scan started by
 * PhotoFileManager.clearPhotoFolder completes.
 */
package fr.dravevex.util;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener{

	 @Override
     public void onScanCompleted(String path, Uri uri) {
         Log.i("Media Sscanner Connection", String.format("Scanned path %s -> URI = %s", path, uri));
     }
}
