// Stand-in for the photo filter library's brightness sub-filter (d.l.a.d.c.a_2), written from the
// app's callers: adds the value to red, green and blue (clamped to 0..255); 0 changes nothing.
package d.l.a.d.c;

import d.l.a.d.b_2;

public class a_2 extends b_2 {
    private final int brightness;

    public a_2(int brightness) {
        this.brightness = brightness;
    }

    @Override
    protected int b(int r, int g, int b) {
        return rgb(clamp(r + brightness), clamp(g + brightness), clamp(b + brightness));
    }
}
