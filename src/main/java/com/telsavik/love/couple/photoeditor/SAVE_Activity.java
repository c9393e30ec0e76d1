/*
 * Shows the image whose file path arrives in the "path" extra and offers three buttons: open the
 * app's store page, share the image file, or move on to FRAMES_Activity. Sharing turns the path
 * into a content URI through FileProvider and passes it to a chooser. The home button resets two
 * static flags shared with the landscape and portrait fragments, shows a non-cancelable progress
 * dialog and calls showAd. showAd hands a request to interstitialAd and registers a b_2 listener,
 * and two of its three callbacks call initNextActivity.
 */
package com.telsavik.love.couple.photoeditor;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.telsavik.love.couple.photoeditor.Fragments.Landscape_Fragment;

import app.frame.portrait.PortraitFragment;

import d.f.b.a.a.b_2;
import d.f.b.a.a.d_2;
import d.f.b.a.a.i;

import java.io.File;

public class SAVE_Activity extends AppCompatActivity implements View.OnClickListener {

    /*      Variables       */
    public i interstitialAd;
    public Intent nextIntent;

    /**
     * These four views are assigned by SAVE_Activity_ViewBinding during ButterKnife.bind, so they
     * are null until onCreate has bound them.
     */
    public ImageView btn_rate;

    public ImageView btn_share;

    public ImageView btn_home;

    public ImageView image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_activity);
        // bind must follow setContentView, since the lookups search the layout that was just
        // inflated.
        ButterKnife.bind(this);

        /*          Click Listener        */
        btn_rate.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_home.setOnClickListener(this);

        // The same "path" extra is later opened as a File for sharing, so callers pass a
        // filesystem path here.
        image.setImageURI(Uri.parse(getIntent().getStringExtra("path")));

        interstitialAd = new i(SAVE_Activity.this);
        interstitialAd.a(getResources().getString(R.string.Interstitial_ID_Save_Activity));

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rate:
                String packageName = getPackageName();
                try {
                    // When no installed app handles the market: scheme, startActivity throws
                    // ActivityNotFoundException, and the web page for the same package ID is
                    // opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            case R.id.btn_share:


                String data = getPackageName();
                File image = new File(getIntent().getStringExtra("path"));

                /*        set call to get the uri and share it     */
                Uri photoURI = FileProvider.getUriForFile(this, data, image);
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                emailIntent.setType("image/*");
                emailIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                startActivity(Intent.createChooser(emailIntent, "Share Image Using"));

                break;

            case R.id.btn_home:
                Landscape_Fragment.flag = false;
                PortraitFragment.frameSelected = false;
                final ProgressDialog progressDialog = new ProgressDialog(SAVE_Activity.this);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                showAd(progressDialog);
                break;
        }
    }

    // Loads the interstitial and shows it once loaded, then moves on to the frames screen
    private void showAd(final ProgressDialog progressDialog) {
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
        // Of the three callbacks, a() and a(int) lead to initNextActivity, while d() only
        // dismisses the dialog and calls b() on interstitialAd.a.
        interstitialAd.a(new b_2() {
            @Override
            public void a() {
                initNextActivity();
            }

            @Override
            public void d() {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                interstitialAd.a.b();
            }

            @Override
            public void a(int errorCode) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                initNextActivity();
            }
        });
    }

    private void initNextActivity() {
        nextIntent = new Intent(getApplicationContext(), FRAMES_Activity.class);
        // CLEAR_TOP removes any activities above an existing FRAMES_Activity in the task, and
        // finish() then drops this screen as well.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextIntent);
        finish();
    }
}
