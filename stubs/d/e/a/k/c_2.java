// Stand-in for the colour picker library's wheel renderer (d.e.a.k.c_2), written from the app's
// callers. The "flower" wheel is made of dots in rings: a dot's hue is the angle of its centre,
// its saturation the distance of its centre from the middle (value 1). The density is the number
// of rings. colorAt(x, y) gives the colour of the dot drawn at (or nearest to) the point, so a
// touch picks the very colour under the finger.
package d.e.a.k;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    private static final class Dot {
        final float x;
        final float y;
        final float r;
        final int color;

        Dot(float x, float y, float r, int color) {
            this.x = x;
            this.y = y;
            this.r = r;
            this.color = color;
        }
    }

    private final List<Dot> dots = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Lays the dots out in a wheel of the given density centred in a width x height area. */
    public void layout(int width, int height, int density) {
        dots.clear();
        int rings = Math.max(2, density);
        float cx = width / 2f;
        float cy = height / 2f;
        float radius = Math.min(width, height) / 2f;
        float step = radius / rings;
        float dotRadius = step / 2f;
        float maxCentre = radius - dotRadius;
        for (int ring = 0; ring < rings; ring++) {
            float rc = maxCentre * ring / (rings - 1);
            int count = ring == 0 ? 1 : Math.max(1, (int) (2 * Math.PI * rc / (2 * dotRadius)));
            float sat = maxCentre == 0 ? 0 : rc / maxCentre;
            for (int k = 0; k < count; k++) {
                double angle = 2 * Math.PI * k / count;
                float x = cx + (float) (rc * Math.cos(angle));
                float y = cy + (float) (rc * Math.sin(angle));
                float hue = (float) Math.toDegrees(angle);
                dots.add(new Dot(x, y, dotRadius, hsvToColor(hue, sat, 1f)));
            }
        }
    }

    public void draw(Canvas canvas) {
        for (Dot d : dots) {
            paint.setColor(d.color);
            canvas.drawCircle(d.x, d.y, d.r, paint);
        }
    }

    /** The colour of the dot under (or nearest to) the point; 0 when nothing is laid out. */
    public int colorAt(float x, float y) {
        Dot best = null;
        float bestDist = Float.MAX_VALUE;
        for (Dot d : dots) {
            float dx = d.x - x;
            float dy = d.y - y;
            float dist = dx * dx + dy * dy;
            if (dist < bestDist) {
                bestDist = dist;
                best = d;
            }
        }
        return best == null ? 0 : best.color;
    }

    /** Opaque ARGB colour of hue (degrees), saturation and value (0..1). */
    static int hsvToColor(float hue, float sat, float val) {
        float h = ((hue % 360f) + 360f) % 360f / 60f;
        int sector = (int) Math.floor(h) % 6;
        float f = h - (float) Math.floor(h);
        float p = val * (1 - sat);
        float q = val * (1 - sat * f);
        float t = val * (1 - sat * (1 - f));
        float r;
        float g;
        float b;
        switch (sector) {
            case 0: r = val; g = t; b = p; break;
            case 1: r = q; g = val; b = p; break;
            case 2: r = p; g = val; b = t; break;
            case 3: r = p; g = q; b = val; break;
            case 4: r = t; g = p; b = val; break;
            default: r = val; g = p; b = q; break;
        }
        return 0xFF000000 | (Math.round(r * 255) << 16) | (Math.round(g * 255) << 8) | Math.round(b * 255);
    }
}
