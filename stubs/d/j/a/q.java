// Stand-in for the network monitor library's monitor (d.j.a.q) and its builder q.a_2, written from
// the app's callers: a is the service binder, b the registrar holding the connectables.
package d.j.a;

public class q {

    public static class a_2 extends r {
    }

    public final u a;
    public final f0 b;

    public q(u a, f0 b) {
        this.a = a;
        this.b = b;
    }
}
