/*
 * Exercises the portrait and landscape edit screens with the same steps, each test looping over
 * both. open clears the static sticker, overlay and filter state kept by both screen classes. It
 * then puts a 640x640 bitmap, half grey and half coloured, in AppConstants.editBitmap and builds
 * the screen. The helpers click views, tap RecyclerView rows, dispatch touches and render views to
 * read pixels, and each one that acts calls settle so asserts see background loads and posted
 * work. Brightness is read on the grey half and hue on the coloured half.
 */
package com.telsavik.love.couple.photoeditor;

import static com.telsavik.love.couple.photoeditor.R.id.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;
import app.editor.adapter.common.FilterImageLoader;
import app.editor.adapter.common.FrameRepository;
import app.editor.sync.FrameSyncTask;

import com.telsavik.love.couple.photoeditor.ALL_Adapter.Thumbnail_Adapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditScreenTest extends AppTest {
    /**
     * GREY has equal channels, so one channel measures its brightness; COLOUR fills x 320 to 639;
     * PURPLE is the colour the test expects at the centre of the second sticker.
     */
    private static final int GREY = Color.rgb(128, 128, 128);
    private static final int COLOUR = Color.rgb(200, 80, 40);
    private static final int PURPLE = Color.rgb(150, 60, 200);
    /**
     * false runs the portrait screen, true the landscape one.
     */
    private static final boolean[] SCREENS = {false, true};

    /** Starts an edit screen on a 640x640 edit bitmap: left half mid-grey, right half coloured. */
    private static Activity open(boolean landscape) {
        // These static fields outlive an activity and AppTest.clearSession does not reset them, so
        // each open clears them first.
        PORTRAIT_Image_Edit_Activity.currentSticker = null;
        PORTRAIT_Image_Edit_Activity.stickerViews.clear();
        LANDSCAPE_Image_Edit_Activity.selectedSticker = null;
        LANDSCAPE_Image_Edit_Activity.stickerViews.clear();
        PORTRAIT_Image_Edit_Activity.overlayMode = PorterDuff.Mode.OVERLAY;
        LANDSCAPE_Image_Edit_Activity.overlayBlendMode = PorterDuff.Mode.OVERLAY;
        Thumbnail_Adapter.selectedPosition = -1;
        AppConstants.selectedFilterPosition = 0;
        Bitmap edit = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
        edit.eraseColor(GREY);
        Paint paint = new Paint();
        paint.setColor(COLOUR);
        new Canvas(edit).drawRect(320, 0, 640, 640, paint);
        AppConstants.editBitmap = edit;
        Class<? extends Activity> cls = landscape ? LANDSCAPE_Image_Edit_Activity.class : PORTRAIT_Image_Edit_Activity.class;
        // The orientation string comes from the app's own resources, so it matches the class being
        // built.
        AppConstants.orientation = getApplication().getString(landscape ? R.string.landscape : R.string.portrait);
        Activity a = Robolectric.buildActivity(cls, new Intent(getApplication(), cls)).setup().get();
        settle();
        return a;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static View item(Activity a, int list, int position, int id) {
        // Only rows that have been laid out have a view holder; for any other row this returns
        // null and the line throws.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void tap(Activity a, int list, int position, int id) {
        item(a, list, position, id).performClick();
        settle();
    }

    private static Bitmap image(Activity a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(image)).getDrawable()).getBitmap();
    }

    private static int greyPart(Activity a) {
        // Red channel at (100,320), inside the grey half.
        return Color.red(image(a).getPixel(100, 320));
    }

    /**
     * Finds the expected filtered colour by passing a one-pixel bitmap of that colour to the
     * filter's a method and reading the result.
     */
    private static int filtered(d.l.a.d.a_2 filter, int colour) {
        Bitmap one = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        one.eraseColor(colour);
        return filter.a(one).getPixel(0, 0);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down and event times are both 0; settling after every event lets posted work finish
        // before the next event.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        settle();
    }

    private static void finger(View v, float x, float y, float toX, float toY) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, toX, toY);
        touch(v, MotionEvent.ACTION_UP, toX, toY);
    }

    private static Bitmap render(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** In edit mode a sticker draws its red delete control on its bitmap's top-left corner. */
    private static boolean controlAt(View sticker, float x, float y) {
        // Looks 8 px above the given point, where the control's red pixel is expected.
        return render(sticker).getPixel((int) x, (int) y - 8) == Color.RED;
    }

    @Test
    public void filterThumbnailsPreviewTheTappedFilterAndToggleSliders() {
        for (boolean landscape : SCREENS) {
            Activity a = open(landscape);
            click(a, btn_filter);
            assertTrue(shown(a, relative_filter_container));
            List<d.l.a.d.a_2> filters = FilterImageLoader.getFilters(a);
            Thumbnail_Adapter adapter = (Thumbnail_Adapter) ((RecyclerView) a.findViewById(recyler_filter)).getAdapter();
            assertEquals(filters.size(), adapter.getItemCount());
            for (int i = 0; i < filters.size(); i++) {
                Bitmap thumb = adapter.thumbnailItems.get(i).image;
                // Thumbnails are narrower than the 640 px picture; each is sampled at three
                // quarters of its width, inside the coloured half.
                assertTrue(thumb.getWidth() < 640);
                assertEquals(filtered(filters.get(i), COLOUR), thumb.getPixel(thumb.getWidth() * 3 / 4, thumb.getHeight() / 2));
            }
            tap(a, recyler_filter, 2, img_thumb);
            // A tapped thumbnail applies its filter to the full-size picture.
            assertEquals(640, image(a).getWidth());
            assertEquals(filtered(filters.get(2), COLOUR), image(a).getPixel(480, 320));
            // Only the tapped row gets a background, marking it as selected.
            assertNotNull(item(a, recyler_filter, 2, img_thumb).getBackground());
            assertNull(item(a, recyler_filter, 1, img_thumb).getBackground());
            assertTrue(shown(a, linear_edit_filter));
            tap(a, recyler_filter, 0, img_thumb);
            // Row 0 leaves the colour unchanged and hides the adjustment sliders, which the other
            // filters show.
            assertEquals(COLOUR, image(a).getPixel(480, 320));
            assertFalse(shown(a, linear_edit_filter));
            click(a, btn_filter_select);
            assertFalse(shown(a, relative_filter_container));
        }
    }

    private static void drag(SeekBar bar, float... to) {
        // Presses at the bar's middle and moves to each fraction of its width; fractions past 0 or
        // 1 push the thumb to an end. No up event is sent, so the value stays a preview until the
        // caller releases.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f);
        for (float f : to) {
            touch(bar, MotionEvent.ACTION_MOVE, f * bar.getWidth(), bar.getHeight() / 2f);
        }
    }

    @Test
    public void slidersPreviewWhileDraggedAndRebuildFromEditBitmapOnRelease() {
        for (boolean landscape : SCREENS) {
            Activity a = open(landscape);
            click(a, btn_filter);
            tap(a, recyler_filter, 2, img_thumb);
            SeekBar brightness = a.findViewById(seekbar_brightness);
            drag(brightness, 0.8f);
            int lighter = greyPart(a);
            // At 80% the brightness preview lifts the grey half above its starting 128.
            assertTrue(lighter > 128);
            touch(brightness, MotionEvent.ACTION_UP, 0.8f * brightness.getWidth(), 0);
            // Releasing commits the change, so the filter selection becomes -1 and row 2 loses its
            // highlight.
            assertEquals(-1, AppConstants.selectedFilterPosition);
            assertNull(item(a, recyler_filter, 2, img_thumb).getBackground());

            SeekBar saturation = a.findViewById(seekbar_saturation);
            drag(saturation, -0.5f);
            int grey = image(a).getPixel(480, 320);
            // Dragging saturation past the left end removes the colour, giving equal channels,
            // while the grey half keeps the committed brightness.
            assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
            assertEquals(lighter, greyPart(a));
            touch(saturation, MotionEvent.ACTION_UP, -1, 0);

            // neutral contrast previews the committed image: each value applied once
            drag((SeekBar) a.findViewById(seekbar_contrast), 1.5f, -0.5f);
            assertEquals(lighter, greyPart(a));
            assertEquals(grey, image(a).getPixel(480, 320));
        }
    }

    @Test
    public void stickersAreAddedMovedScaledTurnedSelectedAndDeleted() {
        // The sync fills the sticker list that the panel reads, which the test expects to hold
        // three entries.
        new FrameSyncTask(getApplication()).execute(new String[0]);
        settle();
        for (boolean landscape : SCREENS) {
            Activity a = open(landscape);
            List<View> views = landscape ? LANDSCAPE_Image_Edit_Activity.stickerViews : PORTRAIT_Image_Edit_Activity.stickerViews;
            ViewGroup layer = a.findViewById(stickerLayout);
            click(a, btn_sticker);
            assertTrue(shown(a, recyler_sticker));
            assertEquals(3, count(a, recyler_sticker));
            assertNotNull(((ImageView) item(a, recyler_sticker, 0, img_thumb)).getDrawable());
            tap(a, recyler_sticker, 0, l1);
            // Adding a sticker closes the panel, so the panel is opened again before the second
            // tap.
            click(a, btn_sticker);
            tap(a, recyler_sticker, 1, l1);
            View first = layer.getChildAt(0);
            View second = layer.getChildAt(1);
            // Stickers become layer children in tap order, and the static list mirrors that order.
            assertEquals(asList(first, second), views);
            float cx = layer.getWidth() / 2f;
            float cy = layer.getHeight() / 2f;
            assertEquals(PURPLE, render(second).getPixel((int) cx, (int) cy));
            // Both stickers sit at the layer centre. Only the newest is in edit mode, so only it
            // draws the control at its top-left corner, 32 px up and left of centre.
            assertTrue(controlAt(second, cx - 32, cy - 32));
            assertFalse(controlAt(first, cx - 32, cy - 32));

            // A drag starting on the overlap moves the newest sticker, drawn last and so on top,
            // 80 px right, which leaves the centre clear in its rendering.
            finger(layer, cx, cy, cx + 80, cy);
            assertEquals(PURPLE, render(second).getPixel((int) cx + 80, (int) cy));
            assertEquals(0, render(second).getPixel((int) cx, (int) cy));

            // A tap at the centre now hits only the first sticker, which takes edit mode; the
            // second's control, at (cx+80-32, cy-32), is no longer drawn.
            finger(layer, cx, cy, cx, cy);
            assertTrue(controlAt(first, cx - 32, cy - 32));
            assertFalse(controlAt(second, cx + 48, cy - 32));

            // scale/rotate control moved to (0, 90.5) off centre: 2x, turned 45 degrees
            finger(layer, cx + 32, cy + 32, cx, cy + 90.5f);
            // The control started at (32,32) from centre, 32*sqrt(2) = 45.25 px away at 45
            // degrees; 90.5 px at 90 degrees is twice as far. So the first sticker's colour now
            // reaches 45 px above centre and its delete corner lies 90.5 px straight up.
            assertEquals(Color.rgb(250, 200, 30), render(first).getPixel((int) cx, (int) cy - 45));
            assertTrue(controlAt(first, cx, cy - 90.5f));

            // The first tap selects the moved sticker; the second hits its delete control, so only
            // the first sticker stays in the layer and in the list.
            finger(layer, cx + 80, cy, cx + 80, cy);
            finger(layer, cx + 48, cy - 32, cx + 48, cy - 32);
            assertEquals(1, layer.getChildCount());
            assertEquals(asList(first), views);
        }
    }

    @Test
    public void stickerWithoutLocalFileDownloadsOffTheUiThreadOrSaysItFailed() {
        for (String name : new String[]{"sticker_1.png", "missing.png"}) {
            // Two rows with an empty I_IMAGE and URLs on the host that the proxy settings route to
            // the content server; sticker_1.png exists in its stickers folder, missing.png does
            // not.
            new FrameRepository(getApplication()).getWritableDatabase().execSQL("INSERT INTO Image_STICKER (I_URL, I_IMAGE) VALUES (?, ?)",
                    new Object[]{"http://app-server.example/files/stickers/" + name, ""});
        }
        for (boolean landscape : SCREENS) {
            Activity a = open(landscape);
            ViewGroup layer = a.findViewById(stickerLayout);
            click(a, btn_sticker);
            // Clicked without settle, the download has not landed, so no child is added on the UI
            // thread; one appears after settle.
            item(a, recyler_sticker, 0, l1).performClick();
            assertEquals(0, layer.getChildCount());
            settle();
            assertEquals(1, layer.getChildCount());
            click(a, btn_sticker);
            ShadowToast.reset();
            tap(a, recyler_sticker, 1, l1);
            // A failed download shows a toast and adds no sticker.
            assertEquals("Sticker could not be downloaded", ShadowToast.getTextOfLatestToast());
            assertEquals(1, layer.getChildCount());
        }
    }

    @Test
    public void textDialogFontsColourAndDoneMakeATextSticker() throws Exception {
        for (boolean landscape : SCREENS) {
            Activity a = open(landscape);
            TextView text = a.findViewById(Text_txt);
            ViewGroup layer = a.findViewById(stickerLayout);
            click(a, btn_text);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(btn_ok).performClick();
            // OK with an empty field is refused with a toast and the dialog stays open.
            assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            dialog.findViewById(btn_cancel).performClick();
            assertTrue(!dialog.isShowing() && !shown(a, relative_add_text) && shown(a, btn_text));

            // blank text passes the dialog but Done refuses it
            EditText input = enterText(a, "  ");
            ShadowToast.reset();
            click(a, textView_done);
            assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
            assertEquals(0, layer.getChildCount());
            // The text panel is closed before entering the real text, so the next dialog starts
            // fresh.
            click(a, btn_text_select);
            input = enterText(a, "Love");
            assertTrue(shown(a, relative_add_text));
            assertEquals("Love", text.getText().toString());

            String[] fonts = a.getAssets().list("all_fonts");
            assertEquals(fonts.length, count(a, recycler_font_list));
            // Tapping row 1 sets that font. It is checked by measuring "Love" with a Paint that
            // uses the same asset and text size, since the typeface objects are created
            // separately.
            tap(a, recycler_font_list, 1, relative_back);
            Paint expected = new Paint();
            expected.setTextSize(text.getTextSize());
            expected.setTypeface(Typeface.createFromAsset(a.getAssets(), "all_fonts/" + fonts[1]));
            assertEquals(expected.measureText("Love"), text.getPaint().measureText("Love"), 0.01f);
            // The tapped row 1 has the colorPrimaryDark background, and row 0 stays white.
            for (int row = 0; row < 2; row++) {
                assertEquals(a.getColor(row == 1 ? R.color.colorPrimaryDark : R.color.colorWhite),
                        ((ColorDrawable) item(a, recycler_font_list, row, relative_back).getBackground()).getColor());
            }

            // The positive button applies the picked colour to both the preview text and the
            // dialog's input.
            int picked = pickColour(a, 0.95f, DialogInterface.BUTTON_POSITIVE);
            assertEquals(picked, text.getCurrentTextColor());
            assertEquals(picked, input.getCurrentTextColor());
            // A different dot confirmed with the negative button leaves the text colour unchanged.
            assertNotEquals(picked, pickColour(a, 0.6f, DialogInterface.BUTTON_NEGATIVE));
            assertEquals(picked, text.getCurrentTextColor());

            click(a, textView_done);
            assertFalse(shown(a, relative_add_text));
            assertEquals(1, layer.getChildCount());
            Bitmap sticker = render(layer.getChildAt(0));
            int[] px = new int[sticker.getWidth() * sticker.getHeight()];
            sticker.getPixels(px, 0, sticker.getWidth(), 0, 0, sticker.getWidth(), sticker.getHeight());
            // Done turns the text into a sticker; more than 20 pixels of the picked colour show it
            // was drawn in that colour.
            assertTrue(java.util.Arrays.stream(px).filter(p -> p == picked).count() > 20);
        }
    }

    private static EditText enterText(Activity a, String value) {
        click(a, btn_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(editText);
        input.setText(value);
        dialog.findViewById(btn_ok).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // The input is returned so the test can check that the picked colour reaches it.
        return input;
    }

    /** Opens the colour picker, touches a dot of its wheel on the middle row and presses a button. */
    private static int pickColour(Activity a, float along, int button) {
        click(a, img_select_color);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        Bitmap drawn = render(wheel);
        int y = wheel.getHeight() / 2;
        int x = (int) (wheel.getWidth() * along);
        // Walks left until an opaque pixel matches the one two to the right, so x+1 is inside a
        // single-coloured dot and not on a partly transparent edge. If no such pixel exists, x
        // drops below 0 and getPixel throws.
        while (Color.alpha(drawn.getPixel(x, y)) != 255 || drawn.getPixel(x, y) != drawn.getPixel(x + 2, y)) {
            x--;
        }
        finger(wheel, x + 1, y, x + 1, y);
        picker.getButton(button).performClick();
        settle();
        // The colour drawn under the touch is what the picker is expected to apply.
        return drawn.getPixel(x + 1, y);
    }

    @Test
    public void overlayDrawsOverTheEditBitmapWithTheTappedBlendName() {
        for (boolean landscape : SCREENS) {
            Activity a = open(landscape);
            click(a, btn_overlay);
            assertTrue(shown(a, relative_overlay_container));
            // The type list holds the six blend names in this order, so row 2 is Multiply and row
            // 1 is Screen.
            assertEquals(asList("Overlay", "Screen", "Multiply", "Darken", "Lighten", "Add"),
                    ((BinderAdapter<?>) ((RecyclerView) a.findViewById(recyler_overlay_type)).getAdapter()).items);
            assertEquals(20, count(a, recyler_overlay));
            tap(a, recyler_overlay, 0, img_thumb);
            // Row 0's overlay, blended in the Overlay mode that open sets, changes the grey
            // corner.
            int overlay = image(a).getPixel(10, 10);
            assertNotEquals(GREY, overlay);
            // 300 px overlay art, scaled 2x on the 640 px picture: covers it up to (599, 599)
            assertNotEquals(COLOUR, image(a).getPixel(590, 590));
            assertEquals(COLOUR, image(a).getPixel(600, 600));

            tap(a, recyler_overlay_type, 2, txt_type);
            int multiply = image(a).getPixel(10, 10);
            // Multiply cannot lighten, so the corner's red stays at most 128; Screen cannot
            // darken, and here its red rises above 128.
            assertTrue(Color.red(multiply) <= 128 && Color.green(multiply) < 100);
            tap(a, recyler_overlay_type, 1, txt_type);
            int screen = image(a).getPixel(10, 10);
            assertTrue(Color.red(screen) > 128 && Color.green(screen) >= 128);
            assertNotEquals(overlay, screen);
        }
    }

    @Test
    public void backAndImageTapCloseOnePanelInOrderThenBackLeaves() {
        for (boolean landscape : SCREENS) {
            Activity a = open(landscape);
            int[][] tools = {
                    {btn_sticker, btn_sticker_select, recyler_sticker},
                    {btn_overlay, btn_overlay_select, relative_overlay_container},
                    {btn_filter, btn_filter_select, relative_filter_container}};
            for (int[] tool : tools) {
                click(a, tool[0]);
                for (int[] other : tools) {
                    // The other tools' close buttons, and the text close button in this tool's own
                    // turn, must leave this tool's panel and close button shown.
                    click(a, other == tool ? btn_text_select : other[1]);
                    assertTrue(shown(a, tool[2]) && shown(a, tool[1]));
                }
                click(a, tool[1]);
                // Its own close button hides the panel and shows the opening button again.
                assertFalse(shown(a, tool[2]));
                assertTrue(shown(a, tool[0]));
            }

            click(a, btn_filter);
            for (int panel : new int[]{linear_edit_filter, recyler_sticker, relative_add_text, relative_overlay_container}) {
                // All four panels are forced visible to check the order in which back and image
                // taps close them.
                a.findViewById(panel).setVisibility(View.VISIBLE);
            }
            a.onBackPressed();
            // Back closes the sticker list first and leaves the text, overlay and filter panels
            // open; an image tap then closes the text panel.
            assertFalse(shown(a, recyler_sticker));
            assertTrue(shown(a, relative_add_text));
            assertTrue(shown(a, btn_filter));
            click(a, relative_main);
            assertFalse(shown(a, relative_add_text));
            assertTrue(shown(a, relative_overlay_container));
            a.onBackPressed();
            assertFalse(shown(a, relative_overlay_container));
            // Further backs hide the overlay, then both filter views together, and none of these
            // presses starts an activity.
            assertTrue(shown(a, relative_filter_container) && shown(a, linear_edit_filter));
            a.onBackPressed();
            assertFalse(shown(a, relative_filter_container) || shown(a, linear_edit_filter));
            assertNull(shadowOf(a).getNextStartedActivity());

            a.onBackPressed();
            settle();
            // With nothing left open, back opens the face-select screen and finishes this one, and
            // after settle no dialog is left showing.
            assertEquals(FACE_Select_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
