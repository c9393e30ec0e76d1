// Stand-in for the photo filter library's sub-filter (d.l.a.d.b_2), written from the app's
// callers: a(bitmap) applies the sub-filter to every pixel and returns the result. A mutable
// bitmap is changed in place; an immutable one is copied first.
package d.l.a.d;

import android.graphics.Bitmap;

public abstract class b_2 {

    public Bitmap a(Bitmap bitmap) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int k = 0; k < pixels.length; k++) {
            int p = pixels[k];
            int rgb = b((p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF);
            pixels[k] = (p & 0xFF000000) | (rgb & 0x00FFFFFF);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** The new colour (0xRRGGBB) of one pixel. */
    protected abstract int b(int r, int g, int b);

    protected static int clamp(float v) {
        int i = Math.round(v);
        return i < 0 ? 0 : (i > 255 ? 255 : i);
    }

    protected static int rgb(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }
}
