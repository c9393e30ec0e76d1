/*
 * Entry activity: onCreate inflates the layout, then either runs a FrameSyncTask bound to this
 * activity when AppConstants reports a network, or shows an alert whose OK button is handled by
 * MainCancelListener.
 */
package com.telsavik.love.couple.photoeditor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.adapter.MainCancelListener;
import app.editor.adapter.common.AppConstants;
import app.editor.sync.FrameSyncTask;

/**
 * Start screen. Online it syncs the frame and sticker lists; offline it says so. Its start
 * control opens the frames screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        if (AppConstants.isNetworkAvailable(this)) {
            new FrameSyncTask(this).execute(new String[0]);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this.");
            builder.setPositiveButton("OK", new MainCancelListener(this));
            builder.create().show();
        }

        // The listener is set after both branches, so the start button is wired whether or not the
        // sync ran.
        findViewById(R.id.btn_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the start button is registered, so the clicked view is not checked.
        startActivity(new Intent(this, FRAMES_Activity.class));
    }
}
