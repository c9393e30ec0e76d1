/*
 * Receives the media scanner's completion callback with the scanned file path and its content Uri,
 * and returns without changing any state.
 */
package app.editor.adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.telsavik.love.couple.photoeditor.LANDSCAPE_Image_Edit_Activity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(LANDSCAPE_Image_Edit_Activity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
