// Stand-in for the colour picker library's "colour selected" listener (d.e.a.e_2), written from
// the app's callers: a(color) is called with each colour picked on the wheel.
package d.e.a;

public interface e_2 {
    void a(int color);
}
