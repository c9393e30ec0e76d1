// Stand-in for the photo filter library's thumbnail callback (named d.l.a.e.a_2 in the first
// commit), written from the app's callers: told of the filter of a tapped thumbnail.
package app.filters.utils;

import d.l.a.d.a_2;

public interface ThumbnailSelectListener {
    void onThumbnailSelected(a_2 filter);
}
