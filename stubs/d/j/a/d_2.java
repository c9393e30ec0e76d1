// Stand-in for the network monitor library's connectable (d.j.a.d_2), written from the app's
// callers: a() runs when the device gets a connection.
package d.j.a;

public interface d_2 {
    void a();
}
