package app.editor.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.telsavik.love.couple.photoeditor.ERASE_Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Waits for the first layout pass so the main layout's measured height is known before the image
 * is loaded.
 */
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ERASE_Activity activity;

    public LayoutReadyListener(ERASE_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int sdk = Build.VERSION.SDK_INT;
        // Removed before anything else so later layout passes do not run this again and reload the
        // bitmap.
        activity.mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.layoutHeight = activity.mainLayout.getMeasuredHeight();
        Log.e("TAG", "relative height view tree:==>" + activity.layoutHeight);
        Log.e("TAG", "isAlive baaar");
        // Load the image either from the crop directory passed in the intent or from the private image directory
        if (activity.getIntent().hasExtra("cropfile")) {
            try (FileInputStream in = new FileInputStream(new File(activity.getIntent().getStringExtra("cropfile"), "profile.png"))) {
                activity.bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // Without the file there is no face to erase: the screen closes back to the crop.
                e.printStackTrace();
                activity.finish();
                return;
            }
            Log.e("TAG", "bitmap height:===>" + activity.bitmap.getHeight());
            Log.e("TAG", "bitmap width:===>" + activity.bitmap.getWidth());
        } else {
            try (FileInputStream in = new FileInputStream(new File(new ContextWrapper(activity.getApplicationContext())
                    .getDir("imageDir", Context.MODE_PRIVATE), "profile.png"))) {
                activity.bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                activity.finish();
                return;
            }
        }
        // Runs on both paths once the file was read.
        ERASE_Activity.onBitmapLoaded(activity);
    }
}
