// Stand-in for the ad library's initialiser (d.f.b.a.e.a.mx1), written from the app's callers.
// Nothing to initialise: no ad is ever served.
package d.f.b.a.e.a;

import android.content.Context;

public final class mx1 {
    private static final mx1 INSTANCE = new mx1();

    public static mx1 a() {
        return INSTANCE;
    }

    /** Initialises ads for the app id; the third argument is unused (callers pass null). */
    public void a(Context context, String appId, Object settings) {
    }
}
