package app.editor.adapter.common;

import android.content.Context;

import d.l.a.d.a_2;
import d.l.a.d.c.c_2;
import d.l.a.d.c.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters offered as thumbnails on the edit screens. The first leaves the image as it is; the
 * others combine brightness, contrast and saturation.
 */
public class FilterImageLoader {

    public static List<a_2> getFilters(Context context) {
        List<a_2> filters = new ArrayList<>();
        filters.add(new a_2());
        filters.add(filter(30, 1.1f, 1.0f));    // bright
        filters.add(filter(0, 1.2f, 1.6f));     // vivid
        filters.add(filter(0, 1.1f, 0.0f));     // mono
        filters.add(filter(20, 0.8f, 0.7f));    // faded
        filters.add(filter(0, 1.5f, 1.3f));     // punch
        filters.add(filter(-30, 1.3f, 1.0f));   // dark
        filters.add(filter(10, 1.0f, 0.4f));    // muted
        return filters;
    }

    private static a_2 filter(int brightness, float contrast, float saturation) {
        a_2 filter = new a_2();
        filter.a(new d.l.a.d.c.a_2(brightness));
        filter.a(new c_2(contrast));
        filter.a(new d_2(saturation));
        return filter;
    }
}
