// Stand-in for the networking library's initialiser (d.b.g.d_2), written from the app's callers:
// a(context) keeps the application context; the stand-in's requests need nothing else.
package d.b.g;

import android.content.Context;

public final class d_2 {
    private static Context context;

    private d_2() {
    }

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
