// Stand-in for the network monitor library's register (d.j.a.d0), written from the app's callers:
// the list a of registered callbacks.
package d.j.a;

import java.util.ArrayList;
import java.util.List;

public class d0<T> {
    public final List<T> a = new ArrayList<>();
}
