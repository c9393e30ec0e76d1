/*
 * Builds the main screen with its background loading given time to finish, renders the decor view
 * into an ARGB bitmap the size of its laid-out window, saves it as a PNG, then walks the view tree
 * depth-first to print each visible text.
 */
package com.telsavik.love.couple.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): launches MainActivity against the stub content server, writes the
 * screen to target/start-screen.png and prints the texts on it. Not part of the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Without settling, the shot would be taken before content from the stub server reaches
        // the screen.
        settle();
        View screen = main.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this needs the decor view to have been
        // laid out.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start-screen.png (" + shot.getWidth() + "x" + shot.getHeight() + ")");
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden texts are
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        // Children are visited in index order, so texts print in drawing order.
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                printTexts(((ViewGroup) view).getChildAt(k));
            }
        }
    }
}
