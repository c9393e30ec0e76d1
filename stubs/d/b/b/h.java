// Stand-in for the networking library's response type (d.b.b.h), written from the app's callers.
package d.b.b;

public enum h {
    JSON_OBJECT
}
