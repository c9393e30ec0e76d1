// Stand-in for the networking library's request error (d.b.d.a_2), written from the app's
// callers: an HTTP error status, a failed connection or a body that is not a JSON object.
package d.b.d;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
