// Stand-in for the photo filter library's thumbnail item (named d.l.a.e.b_2 in the first commit),
// written from the app's callers: the image and the filter it shows.
package app.filters.utils;

import android.graphics.Bitmap;

import d.l.a.d.a_2;

public class ThumbnailItem {
    public Bitmap image;
    public a_2 filter;
}
