// Stand-in for the colour picker library's dialog builder (d.e.a.j.c_2), written from the app's
// callers: a(title) sets the title, n[0] is the initial colour, c is the wheel view, a is the
// dialog builder (the callers set its buttons), a() builds the dialog around the wheel.
package d.e.a.j;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public final AlertDialog.Builder a;
    public final d.e.a.c_2 c;
    public final Integer[] n = new Integer[]{null};

    public c_2(Context context) {
        this.a = new AlertDialog.Builder(context);
        this.c = new d.e.a.c_2(context);
    }

    public c_2 a(String title) {
        a.setTitle(title);
        return this;
    }

    public AlertDialog a() {
        if (n[0] != null) {
            c.setSelectedColor(n[0]);
        }
        a.setView(c);
        return a.create();
    }
}
