/*
 * Callbacks of b_2 for the landscape editor that match PortraitSaveTask step for step. Both a()
 * and a(int) build an Intent for SAVE_Activity carrying the file's full path under "path", start
 * it and finish the editor, and a(int) first dismisses the progress dialog. d() only dismisses the
 * dialog and calls activity.interstitialAd.a.b().
 */
package app.editor.adapter;

import android.app.ProgressDialog;
import android.content.Intent;

import com.telsavik.love.couple.photoeditor.LANDSCAPE_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.SAVE_Activity;

import d.f.b.a.a.b_2;

import java.io.File;

public class SaveImageTask extends b_2 {
    public final LANDSCAPE_Image_Edit_Activity activity;
    public final ProgressDialog progressDialog;
    public final File file;
    public final String fileName;

    public SaveImageTask(LANDSCAPE_Image_Edit_Activity activity, ProgressDialog progressDialog,
                         File file, String fileName) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void a() {
        activity.intent = new Intent(activity.getApplicationContext(), SAVE_Activity.class);
        activity.intent.putExtra("path", file.getAbsolutePath() + "/" + fileName);
        activity.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(activity.intent);
        activity.finish();
    }

    @Override
    public void d() {
        // The null and isShowing checks let this run whether or not a dialog was passed in and
        // whether or not it is still on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        activity.interstitialAd.a.b();
    }

    @Override
    public void a(int errorCode) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        activity.intent = new Intent(activity.getApplicationContext(), SAVE_Activity.class);
        // Same path as in a(): the absolute directory, a slash, then fileName.
        activity.intent.putExtra("path", file.getAbsolutePath() + "/" + fileName);
        activity.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
