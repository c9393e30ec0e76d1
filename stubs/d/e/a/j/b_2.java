// Stand-in for the colour picker library's ok-button listener (d.e.a.j.b_2), written from the
// app's callers: on click it hands the colour picked on the builder's wheel to the callback.
package d.e.a.j;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 callback;

    public b_2(c_2 builder, a_2 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.c.getSelectedColor();
        Integer[] colors = builder.n.clone();
        colors[0] = color;
        callback.a(dialog, color, colors);
    }
}
