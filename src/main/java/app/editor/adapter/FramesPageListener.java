/*
 * Relays page changes of a ViewPager to the static FRAMES_Activity.selectTabOf, passing along the
 * held activity.
 */
package app.editor.adapter;

import androidx.viewpager.widget.ViewPager;

import com.telsavik.love.couple.photoeditor.FRAMES_Activity;

/**
 * Only onPageSelected acts, forwarding the position to selectTabOf; the other two do nothing.
 */
public class FramesPageListener implements ViewPager.OnPageChangeListener {
    public final FRAMES_Activity activity;

    public FramesPageListener(FRAMES_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Called once a new page becomes selected, by swipe or from code. Position is that page's
        // zero-based index, passed through unchanged.
        FRAMES_Activity.selectTabOf(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
