// Stand-in for the photo filter library's saturation sub-filter (d.l.a.d.c.d_2), written from the
// app's callers: scales each channel's distance from the pixel's grey (luma) by the factor;
// 1 changes nothing, 0 makes the pixel grey.
package d.l.a.d.c;

import d.l.a.d.b_2;

public class d_2 extends b_2 {
    private final float saturation;

    public d_2(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected int b(int r, int g, int b) {
        float grey = 0.299f * r + 0.587f * g + 0.114f * b;
        return rgb(clamp(grey + (r - grey) * saturation), clamp(grey + (g - grey) * saturation),
                clamp(grey + (b - grey) * saturation));
    }
}
