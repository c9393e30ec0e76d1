// Stand-in for a networking library singleton the app touches at start (d.b.g.a_2.a()), written
// from the app's callers; the stand-in needs nothing from it.
package d.b.g;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }
}
