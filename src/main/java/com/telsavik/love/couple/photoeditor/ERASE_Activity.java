package com.telsavik.love.couple.photoeditor;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.adapter.CircleSpaceSeekListener;
import app.editor.adapter.EraseLayoutSetup;
import app.editor.adapter.EraseOffsetSeekListener;
import app.editor.adapter.LayoutReadyListener;
import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.EraseView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Erase screen: the face cut out on the crop screen is shown on an EraseView, where a drag erases
 * what should not be kept. Done makes the result the left or right face (by AppConstants.faceSide)
 * and returns to face selection; back returns to the crop screen.
 */
public class ERASE_Activity extends AppCompatActivity implements View.OnClickListener {

    public EraseView eraseView;
    public int viewWidth;
    public int viewHeight;
    public int layoutHeight;
    public Bitmap bitmap;
    public int scaledWidth;
    public RelativeLayout mainLayout;

    /** Called once the image is loaded: scales it and shows it on an EraseView. */
    public static void onBitmapLoaded(ERASE_Activity activity) {
        activity.runOnUiThread(new EraseLayoutSetup(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.erase_activity);
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        // The cropped face goes to the private image directory, where LayoutReadyListener reads it.
        File file = new File(new ContextWrapper(getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE), "profile.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            AppConstants.croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
        ((SeekBar) findViewById(R.id.seekbar_circle_space)).setOnSeekBarChangeListener(new CircleSpaceSeekListener(this));
        ((SeekBar) findViewById(R.id.seekbar_erase_offset)).setOnSeekBarChangeListener(new EraseOffsetSeekListener(this));
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // bitmap holds the erased image, handed over by the EraseView.
                if (AppConstants.faceSide.equals("left")) {
                    AppConstants.leftBitmap = bitmap;
                } else if (AppConstants.faceSide.equals("right")) {
                    AppConstants.rightBitmap = bitmap;
                }
                startActivity(new Intent(this, FACE_Select_Activity.class));
                // The crop screen below this one is done as well.
                if (FREE_Crop_Activity.activity != null) {
                    FREE_Crop_Activity.activity.finish();
                }
                finish();
                return;
            case R.id.btn_back:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // The crop screen was left open below this one, so finishing returns to it.
        finish();
    }
}
