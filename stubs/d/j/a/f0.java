// Stand-in for the network monitor library's registrar (d.j.a.f0), written from the app's
// callers: a is the register of connectables (the other two options are unused by the app).
package d.j.a;

public class f0 {
    public final d0<d_2> a;

    public f0(d0<d_2> connectables, Object disconnectables, Object bindables) {
        this.a = connectables;
    }
}
