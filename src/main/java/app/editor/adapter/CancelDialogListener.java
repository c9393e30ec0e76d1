/*
 * Cancels the dialog whose button was clicked, which dismisses it and fires any cancel listener
 * registered on that dialog.
 */
package app.editor.adapter;

import android.content.DialogInterface;

import com.telsavik.love.couple.photoeditor.FRAMES_Activity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(FRAMES_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
