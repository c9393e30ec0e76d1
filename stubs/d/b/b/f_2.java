// Stand-in for the networking library's request priority (d.b.b.f_2), written from the app's
// callers.
package d.b.b;

public enum f_2 {
    HIGH
}
