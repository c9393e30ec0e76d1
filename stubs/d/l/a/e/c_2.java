// Stand-in for the photo filter library's thumbnail maker (d.l.a.e.c_2), written from the app's
// callers: the static list a holds the items (image + filter), a() clears it, a(context) turns
// each item's image into a small thumbnail (longest side 80dp) run through the item's filter and returns the items.
package d.l.a.e;

import android.content.Context;
import android.graphics.Bitmap;

import app.filters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    /** Thumbnail side in dp. */
    private static final int THUMB_DP = 80;

    public static List<ThumbnailItem> a = new ArrayList<>();

    private c_2() {
    }

    public static void a() {
        a.clear();
    }

    public static List<ThumbnailItem> a(Context context) {
        int side = Math.max(1, Math.round(THUMB_DP * context.getResources().getDisplayMetrics().density));
        List<ThumbnailItem> items = new ArrayList<>();
        for (ThumbnailItem item : a) {
            int w = item.image.getWidth();
            int h = item.image.getHeight();
            int longest = Math.max(w, h);
            Bitmap small = Bitmap.createScaledBitmap(item.image, Math.max(1, side * w / longest),
                    Math.max(1, side * h / longest), false);
            item.image = item.filter.a(small);
            items.add(item);
        }
        return items;
    }
}
