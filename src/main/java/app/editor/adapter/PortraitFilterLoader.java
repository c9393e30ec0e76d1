/*
 * Fills the filter strip of PORTRAIT_Image_Edit_Activity the same way LandscapeFilterLoader does.
 * It pairs sourceBitmap with each filter from FilterImageLoader in the static list c_2.a and shows
 * the list from c_2.a(activity.activity) through a Thumbnail_Adapter.
 */
package app.editor.adapter;

import com.telsavik.love.couple.photoeditor.ALL_Adapter.Thumbnail_Adapter;
import com.telsavik.love.couple.photoeditor.PORTRAIT_Image_Edit_Activity;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.FilterImageLoader;
import d.l.a.d.a_2;
import app.filters.utils.ThumbnailItem;
import d.l.a.e.c_2;

import java.util.List;

public class PortraitFilterLoader implements Runnable {
    public final PORTRAIT_Image_Edit_Activity activity;

    public PortraitFilterLoader(PORTRAIT_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        c_2.a();
        for (a_2 filter : FilterImageLoader.getFilters(activity.getApplicationContext())) {
            ThumbnailItem item = new ThumbnailItem();
            // Every item holds the same sourceBitmap reference.
            item.image = activity.sourceBitmap;
            item.filter = filter;
            c_2.a.add(item);
        }
        List<ThumbnailItem> thumbnails = c_2.a(activity.activity);
        Thumbnail_Adapter adapter =
                new Thumbnail_Adapter(activity.activity, thumbnails, activity);
        activity.recyler_filter.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Unlike the landscape loader, this applies the portrait layout without checking
        // AppConstants.orientation.
        AppConstants.applyPortraitLayout(activity.relative_filter_container);
    }
}
