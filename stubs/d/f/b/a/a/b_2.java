// Stand-in for the ad library's ad listener (d.f.b.a.a.b_2), written from the app's callers.
// The ad stand-in never serves an ad, so only a(int) (failed to load) is ever called.
package d.f.b.a.a;

public abstract class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load; errorCode says why. */
    public void a(int errorCode) {
    }

    /** The ad was loaded. */
    public void d() {
    }
}
