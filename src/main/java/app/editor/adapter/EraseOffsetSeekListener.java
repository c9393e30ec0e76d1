/*
 * Passes the seek bar's raw progress straight to the erase view as its erase offset, in every mode
 * and with no scaling.
 */
package app.editor.adapter;

import android.widget.SeekBar;

import com.telsavik.love.couple.photoeditor.ERASE_Activity;

public class EraseOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ERASE_Activity activity;

    public EraseOffsetSeekListener(ERASE_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Uses the EraseView created by EraseLayoutSetup.run, where the offset starts at 50.
        activity.eraseView.setEraseOffset(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
