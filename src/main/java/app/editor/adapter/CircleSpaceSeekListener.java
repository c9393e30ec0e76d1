/*
 * Maps seek bar progress to EraseView circle spacing, acting only while the erase view is in mode
 * 0.
 */
package app.editor.adapter;

import android.widget.SeekBar;

import com.telsavik.love.couple.photoeditor.ERASE_Activity;

public class CircleSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ERASE_Activity activity;

    public CircleSpaceSeekListener(ERASE_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // In any other mode, progress changes are ignored and the spacing keeps its last value.
        // Progress 0 sets 0, and other values are doubled: 15 becomes 30.
        if (activity.eraseView.getMode() == 0) {
            if (progress == 0) {
                activity.eraseView.setCircleSpace(0);
            } else {
                activity.eraseView.setCircleSpace(progress * 2);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
