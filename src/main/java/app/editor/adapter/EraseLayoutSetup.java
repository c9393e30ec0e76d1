/*
 * Builds the EraseView once the layout height is known. It fits the activity bitmap to the screen
 * and swaps activity.bitmap for the scaled copy. It records the size in AppConstants.HEIGHT and
 * activity.scaledWidth, then adds the view to mainLayout with its starting mode, offset and
 * spacing. It reads activity.layoutHeight, which has to be measured before run() is called.
 */
package app.editor.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RelativeLayout;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.EraseView;
import com.telsavik.love.couple.photoeditor.ERASE_Activity;

public class EraseLayoutSetup implements Runnable {
    public final ERASE_Activity activity;

    public EraseLayoutSetup(ERASE_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewWidth = activity.getResources().getDisplayMetrics().widthPixels;
        activity.viewHeight = activity.layoutHeight;
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Height of the bitmap scaled to the screen width, capped at the layout height
        int height = (screenWidth * activity.bitmap.getHeight()) / activity.bitmap.getWidth();
        if (height <= activity.viewHeight) {
            AppConstants.HEIGHT = height;
        } else {
            AppConstants.HEIGHT = activity.viewHeight;
        }
        Log.e("TAG", "AppConstant.HEIGHT : " + AppConstants.HEIGHT
                + " viewWidth : " + activity.viewWidth
                + " viewHeight : " + activity.viewHeight);
        // Width keeps the aspect ratio at the final height, rounded up. A 1000x1500 bitmap on a
        // 1080-wide screen with viewHeight 1400 gives height 1620, capped to 1400, and width
        // ceil(1400*1000/1500) = 934.
        activity.scaledWidth = (int) Math.ceil((float) AppConstants.HEIGHT * activity.bitmap.getWidth() / activity.bitmap.getHeight());
        activity.bitmap = Bitmap.createScaledBitmap(activity.bitmap, activity.scaledWidth, AppConstants.HEIGHT, false);
        activity.eraseView = new EraseView(activity, activity.bitmap,
                activity.scaledWidth, AppConstants.HEIGHT, activity.viewWidth, activity.viewHeight);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(activity.viewWidth, activity.viewHeight);
        activity.eraseView.setLayoutParams(params);
        activity.mainLayout.addView(activity.eraseView);
        // These defaults match the seek listeners: mode 0 is the mode in which
        // CircleSpaceSeekListener acts, and spacing 0 is what progress 0 yields.
        activity.eraseView.setMode(0);
        activity.eraseView.setEraseOffset(50);
        activity.eraseView.setCircleSpace(0);
    }
}
