/*
 * Receives the media scanner's completion callback for the portrait editor with the scanned path
 * and Uri, and returns without changing any state.
 */
package app.editor.adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.telsavik.love.couple.photoeditor.PORTRAIT_Image_Edit_Activity;

public class PortraitScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public PortraitScanListener(PORTRAIT_Image_Edit_Activity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
