// Stand-in for the colour picker library's dialog callback (d.e.a.j.a_2), written from the app's
// callers: a(dialog, selectedColor, allColors) is called when the ok button is pressed.
package d.e.a.j;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
