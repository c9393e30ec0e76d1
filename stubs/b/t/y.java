// Stand-in for the colour picker library's renderer factory (b.t.y), written from the app's
// callers: a(type) gives the renderer drawing a wheel of that type.
package b.t;

public final class y {
    private y() {
    }

    public static d.e.a.k.c_2 a(d.e.a.c_2.c_3 type) {
        return new d.e.a.k.c_2();
    }
}
