// Stand-in for the network monitor library's connection notifier (d.j.a.c_2), written from the
// app's callers: built on the register of connectables; onConnect() runs every one of them.
package d.j.a;

import java.util.ArrayList;

public class c_2 {
    private final d0<d_2> connectables;

    public c_2(d0<d_2> connectables) {
        this.connectables = connectables;
    }

    /** Runs every registered connectable's a(). */
    public void onConnect() {
        for (d_2 connectable : new ArrayList<>(connectables.a)) {
            connectable.a();
        }
    }
}
