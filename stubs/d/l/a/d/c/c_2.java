// Stand-in for the photo filter library's contrast sub-filter (d.l.a.d.c.c_2), written from the
// app's callers: scales each channel's distance from mid-grey 128 by the factor; 1 changes nothing.
package d.l.a.d.c;

import d.l.a.d.b_2;

public class c_2 extends b_2 {
    private final float contrast;

    public c_2(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected int b(int r, int g, int b) {
        return rgb(clamp((r - 128) * contrast + 128), clamp((g - 128) * contrast + 128),
                clamp((b - 128) * contrast + 128));
    }
}
