// Stand-in for the network monitor library's error helper (d.j.a.t), written from the app's
// callers: a(type) gives the exception thrown when no register of that type was set up.
package d.j.a;

public final class t {
    private t() {
    }

    public static IllegalStateException a(Class<?> type) {
        return new IllegalStateException("No register set up for " + type.getName());
    }
}
