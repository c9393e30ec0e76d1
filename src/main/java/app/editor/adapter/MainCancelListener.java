/*
 * Cancels the dialog whose button was clicked, dismissing it and firing any cancel listener
 * registered on that dialog.
 */
package app.editor.adapter;

import android.content.DialogInterface;

import com.telsavik.love.couple.photoeditor.MainActivity;

public class MainCancelListener implements DialogInterface.OnClickListener {
    public MainCancelListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
