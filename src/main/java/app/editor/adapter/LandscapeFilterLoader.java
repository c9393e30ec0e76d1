/*
 * Fills the filter strip of LANDSCAPE_Image_Edit_Activity. It pairs originalBitmap with each
 * filter from FilterImageLoader and appends the pairs to the static list c_2.a. It then takes the
 * thumbnail list from c_2.a(activity.activity), installs a Thumbnail_Adapter on recyler_filter and
 * lays out relative_filter_container for the current orientation. Because it sets an adapter on a
 * view, run() has to execute on the UI thread.
 */
package app.editor.adapter;

import com.telsavik.love.couple.photoeditor.ALL_Adapter.Thumbnail_Adapter;
import com.telsavik.love.couple.photoeditor.LANDSCAPE_Image_Edit_Activity;
import com.telsavik.love.couple.photoeditor.R;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.FilterImageLoader;
import d.l.a.d.a_2;
import app.filters.utils.ThumbnailItem;
import d.l.a.e.c_2;

import java.util.List;

public class LandscapeFilterLoader implements Runnable {
    public final LANDSCAPE_Image_Edit_Activity activity;

    public LandscapeFilterLoader(LANDSCAPE_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        c_2.a();
        for (a_2 filter : FilterImageLoader.getFilters(activity.getApplicationContext())) {
            ThumbnailItem item = new ThumbnailItem();
            item.image = activity.originalBitmap;
            item.filter = filter;
            c_2.a.add(item);
        }
        List<ThumbnailItem> thumbnails = c_2.a(activity.activity);
        Thumbnail_Adapter adapter =
                new Thumbnail_Adapter(activity.activity, thumbnails, activity);
        activity.recyler_filter.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Orientation is matched against string resources. If AppConstants.orientation equals
        // neither, the container layout is left as it is.
        if (AppConstants.orientation.equals(activity.getResources().getString(R.string.portrait))) {
            AppConstants.applyPortraitLayout(activity.relative_filter_container);
        } else if (AppConstants.orientation.equals(activity.getResources().getString(R.string.landscape))) {
            AppConstants.applyLandscapeLayout(activity.relative_filter_container);
        }
    }
}
