package app.editor.adapter;

import androidx.viewpager.widget.ViewPager;

import com.telsavik.love.couple.photoeditor.FRAMES_Activity;

/**
 * Only b acts, forwarding the position to selectTabOf; both a overrides do nothing.
 */
public class FramesPageListener implements ViewPager.j {
    public final FRAMES_Activity activity;

    public FramesPageListener(FRAMES_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position) {
        FRAMES_Activity.selectTabOf(activity, position);
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }
}
