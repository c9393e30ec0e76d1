// Stand-in for the photo filter library's filter (d.l.a.d.a_2), written from the app's callers:
// it holds sub-filters (added with a(subFilter)) and a(bitmap) applies them in order to a copy.
package d.l.a.d;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final List<b_2> subFilters = new ArrayList<>();

    /** Adds a sub-filter. */
    public void a(b_2 subFilter) {
        subFilters.add(subFilter);
    }

    /** Applies the sub-filters to a copy of the bitmap; the given bitmap is left as it is. */
    public Bitmap a(Bitmap bitmap) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (b_2 f : subFilters) {
            out = f.a(out);
        }
        return out;
    }
}
