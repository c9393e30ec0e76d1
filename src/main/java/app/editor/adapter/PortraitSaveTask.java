/*
 * Callbacks of b_2 that take the portrait editor to SAVE_Activity. Both a() and a(int) open
 * SAVE_Activity with the saved file's full path and finish the editor, and a(int) first dismisses
 * the progress dialog. d() dismisses the dialog and calls activity.interstitialAd.a.b() without
 * navigating.
 */
package app.editor.adapter;

import android.app.ProgressDialog;
import android.content.Intent;

import com.telsavik.love.couple.photoeditor.PORTRAIT_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.SAVE_Activity;

import d.f.b.a.a.b_2;

import java.io.File;

public class PortraitSaveTask extends b_2 {
    public final PORTRAIT_Image_Edit_Activity activity;
    public final ProgressDialog progressDialog;
    public final File file;
    public final String fileName;

    public PortraitSaveTask(PORTRAIT_Image_Edit_Activity activity, ProgressDialog progressDialog,
                           File file, String fileName) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void a() {
        activity.intent = new Intent(activity.getApplicationContext(), SAVE_Activity.class);
        // The path is the directory joined to the name with a slash: /data/out and a.png give
        // /data/out/a.png.
        activity.intent.putExtra("path", file.getAbsolutePath() + "/" + fileName);
        // CLEAR_TOP drops any activities above an existing SAVE_Activity in the task, and finish()
        // removes this editor so Back does not return to it.
        activity.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(activity.intent);
        activity.finish();
    }

    @Override
    public void d() {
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
        activity.intent.putExtra("path", file.getAbsolutePath() + "/" + fileName);
        activity.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
