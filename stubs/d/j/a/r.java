// Stand-in for the network monitor library's builder (d.j.a.r), written from the app's callers:
// a is the notifier, b the register of connectables; c, d_4, e and f are options the app leaves
// unset (null), handed on as they are.
package d.j.a;

public class r {
    public c_2 a;
    public d0<d_2> b;
    public Object c;
    public Object d_4;
    public Object e;
    public Object f;
}
