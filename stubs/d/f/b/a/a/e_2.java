// Stand-in for the ad library's banner size (d.f.b.a.a.e_2), written from the app's callers.
package d.f.b.a.a;

public final class e_2 {

    /** The banner size the app asks for. */
    public static final e_2 e = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
