/*
 * Drives the free-crop and erase screens under Robolectric. Each test first seeds the static
 * AppConstants bitmaps that a screen reads on create, then builds the activity. It feeds the
 * screen synthetic touches and clicks and checks bitmaps, rendered pixels and started intents,
 * calling settle so asynchronous work lands first. Because photo paints its two halves in
 * different colours, any sampled pixel tells which half of the source it came from.
 */
package com.telsavik.love.couple.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import app.couple.photo.editor.ui.common.FreeCropView;
import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.FrameRepository;
import app.frame.portrait.PortraitFragment;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CropEraseTest extends AppTest {
    /**
     * Colours of the photo's left and right halves; tests sample well inside a half so scaling
     * does not blend them.
     */
    static final int A = 0xFFCC3322;
    static final int B = 0xFF2255CC;

    /** Left half A, right half B. */
    static Bitmap photo(int w, int h) {
        Bitmap p = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        p.eraseColor(A);
        Canvas c = new Canvas(p);
        // Clipping before drawColor limits the fill to x from w/2, so for w=100 only columns 50 to
        // 99 turn B.
        c.clipRect(w / 2, 0, w, h);
        c.drawColor(B);
        return p;
    }

    static FREE_Crop_Activity crop(int w, int h) {
        // The crop screen reads sourceBitmap on create, so it must be set before the activity is
        // built.
        AppConstants.sourceBitmap = photo(w, h);
        FREE_Crop_Activity crop = Robolectric.buildActivity(FREE_Crop_Activity.class).setup().get();
        settle();
        return crop;
    }

    static ERASE_Activity erase(Intent intent) {
        ERASE_Activity erase = Robolectric.buildActivity(ERASE_Activity.class, intent).setup().get();
        settle();
        return erase;
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Finger down at the first point, moves through the others, up at the last. */
    static void trace(View v, float... xy) {
        touch(v, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        // Every pair after the first is sent as a move, so the last pair gets both a move and the
        // up event.
        for (int i = 2; i < xy.length; i += 2) {
            touch(v, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(v, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    static Bitmap render(View v) {
        // Needs a view that has been laid out; a width or height of 0 makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    public void cropScreenShowsPhotoScaledToScreenAndHintHidesOnTap() {
        FREE_Crop_Activity crop = crop(100, 80);
        // The test display measures 320x470; the 100x80 photo is fitted inside the 320 width at
        // 309x242, and the layout takes the bitmap's size.
        assertEquals(320, crop.displayWidth);
        assertEquals(470, crop.displayHeight);
        assertEquals(309, crop.bitmap.getWidth());
        assertEquals(242, crop.bitmap.getHeight());
        assertSame(crop.relative_crop, crop.cropView.getParent());
        assertEquals(1, crop.relative_crop.getChildCount());
        assertEquals(309, crop.relative_crop.getWidth());
        assertEquals(242, crop.relative_crop.getHeight());
        Bitmap shown = render(crop.relative_crop);
        // y=121 is the middle of the 242 px height; x=20 lies in the left half and x=290 in the
        // right.
        assertEquals(A, shown.getPixel(20, 121));
        assertEquals(B, shown.getPixel(290, 121));

        assertEquals(View.VISIBLE, crop.relative_free_crop.getVisibility());
        crop.relative_free_crop.performClick();
        assertEquals(View.GONE, crop.relative_free_crop.getVisibility());

        // A 1000x800 photo also comes out about 312 px wide, so large photos are shrunk to the
        // screen rather than kept at full size.
        FREE_Crop_Activity big = crop(1000, 800);
        assertEquals(312, big.bitmap.getWidth());
        assertEquals(248, big.bitmap.getHeight());
        assertEquals(312, big.relative_crop.getWidth());

        AppConstants.sourceBitmap = null;
        // Without a source bitmap the screen finishes during create, so create() alone is enough
        // to see it.
        assertTrue(Robolectric.buildActivity(FREE_Crop_Activity.class).create().get().isFinishing());
    }

    @Test
    public void tracedOutlineIsKeptWithSoftEdgeAndNextOpensEraseScreen() {
        FREE_Crop_Activity crop = crop(100, 80);
        // Traces a rectangle in view pixels; the static point list keeps the points in order, so
        // index 2 is the third corner.
        trace(crop.relative_crop, 200, 20, 300, 20, 300, 230, 200, 230);
        assertEquals(new Point(200, 20), FreeCropView.points.get(0));
        assertEquals(new Point(300, 230), FreeCropView.points.get(2));

        crop.btn_next.performClick();
        settle();
        Bitmap cut = AppConstants.croppedBitmap;
        assertEquals(320, cut.getWidth());
        // (250,125) is inside the outline and in the right half, so it is near-opaque B; x=200 on
        // the outline is only partly transparent because of the soft edge, and points outside are
        // fully clear.
        int inside = cut.getPixel(250, 125);
        assertTrue(Color.alpha(inside) > 240);
        assertEquals(Color.blue(B), Color.blue(inside), 3);
        int edge = Color.alpha(cut.getPixel(200, 125));
        assertTrue(edge > 40 && edge < 215);
        assertEquals(0, Color.alpha(cut.getPixel(120, 80)));
        assertEquals(0, Color.alpha(cut.getPixel(20, 200)));

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(ERASE_Activity.class.getName(), next.getComponent().getClassName());
        // The crop screen stays open under the erase screen, so back from erase can return to it.
        assertFalse(crop.isFinishing());
    }

    @Test
    public void nextWithoutOutlinePassesPhotoUncropped() {
        FREE_Crop_Activity crop = crop(100, 80);
        crop.btn_next.performClick();
        settle();
        assertSame(crop.bitmap, AppConstants.croppedBitmap);
    }

    @Test
    public void rotateTurnsPhotoAndResetStartsFreshOutlineOnVisibleView() {
        FREE_Crop_Activity crop = crop(100, 80);
        trace(crop.relative_crop, 200, 20, 300, 20, 300, 230, 200, 230);
        // While a trace is on screen its outline is drawn in white, here along the top edge at
        // y=20.
        assertEquals(Color.WHITE, render(crop.relative_crop).getPixel(250, 20));

        crop.btn_reset.performClick();
        settle();
        assertTrue(FreeCropView.points.isEmpty());
        assertEquals(B, render(crop.relative_crop).getPixel(250, 20));

        trace(crop.relative_crop, 200, 20, 300, 20, 300, 230);
        crop.btn_rotate.performClick();
        settle();
        assertTrue(FreeCropView.points.isEmpty());
        // Rotation swaps 309x242 to 242x309, and A ends up on top with B at the bottom, as a
        // quarter turn clockwise gives.
        assertEquals(242, crop.bitmap.getWidth());
        assertEquals(309, crop.bitmap.getHeight());
        assertEquals(1, crop.relative_crop.getChildCount());
        Bitmap shown = render(crop.relative_crop);
        assertEquals(242, shown.getWidth());
        assertEquals(A, shown.getPixel(121, 20));
        assertEquals(B, shown.getPixel(121, 290));
        trace(crop.relative_crop, 30, 250, 200, 250);
        assertEquals(new Point(30, 250), FreeCropView.points.get(0));

        // a tall photo turned on its side is shrunk to the screen's width
        FREE_Crop_Activity tall = crop(100, 300);
        tall.btn_rotate.performClick();
        settle();
        // Turned on its side, the 100x300 photo becomes wide; its width is capped at the 320 px
        // display width and the layout follows.
        assertEquals(320, tall.bitmap.getWidth());
        assertEquals(tall.bitmap.getWidth(), tall.relative_crop.getWidth());
    }

    @Test
    public void backFromCropOpensFaceSelectAfterAdCallback() {
        FREE_Crop_Activity crop = crop(100, 80);
        crop.ic_back.performClick();
        // Back first shows a progress dialog; face-select starts only once settle lets the delayed
        // callback run, which also dismisses the dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        settle();
        assertFalse(progress.isShowing());
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(FACE_Select_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void eraseScreenStoresCutFaceAndShowsItScaledToFit() {
        // With no cropfile extra the screen takes croppedBitmap and writes it to
        // imageDir/profile.png at its own 100 px width.
        AppConstants.croppedBitmap = photo(100, 80);
        ERASE_Activity erase = erase(new Intent());
        File stored = new File(erase.getDir("imageDir", Context.MODE_PRIVATE), "profile.png");
        Bitmap file = BitmapFactory.decodeFile(stored.getPath());
        assertEquals(100, file.getWidth());
        assertEquals(B, file.getPixel(90, 40));

        // Scaling the 100x80 face to the 320 px width gives 320*80/100 = 256 px height, kept in
        // AppConstants.HEIGHT.
        assertEquals(erase.mainLayout.getHeight(), erase.layoutHeight);
        assertEquals(256, AppConstants.HEIGHT);
        assertEquals(320, erase.scaledWidth);
        assertEquals(256, erase.bitmap.getHeight());
        assertSame(erase.mainLayout, erase.eraseView.getParent());
        Bitmap shown = render(erase.eraseView);
        int top = (erase.eraseView.getHeight() - 256) / 2;
        assertEquals(A, shown.getPixel(20, top + 128));
        assertEquals(B, shown.getPixel(300, top + 128));
        assertEquals(0, Color.alpha(shown.getPixel(160, top - 5)));

        // no face stored in the folder it is sent to: the screen closes back to the crop screen
        assertTrue(erase(new Intent().putExtra("cropfile", erase.getCacheDir().getPath())).isFinishing());
    }

    @Test
    public void dragErasesUnderCircleSizedAndMovedBySliders() {
        AppConstants.croppedBitmap = photo(100, 80);
        ERASE_Activity erase = erase(new Intent());
        ((SeekBar) erase.findViewById(R.id.seekbar_circle_space)).setProgress(10);
        ((SeekBar) erase.findViewById(R.id.seekbar_erase_offset)).setProgress(120);
        View v = erase.eraseView;
        int top = (v.getHeight() - erase.bitmap.getHeight()) / 2;
        // The finger runs along view row top+200, so erasing happens at bitmap row 200-120 = 80.
        int fingerY = top + 200;
        touch(v, MotionEvent.ACTION_DOWN, 60, fingerY);
        touch(v, MotionEvent.ACTION_MOVE, 260, fingerY);
        int circleTop = render(v).getPixel(260, fingerY - 120 - 40);
        assertTrue(Color.red(circleTop) > 200 && Color.green(circleTop) < 60);
        touch(v, MotionEvent.ACTION_UP, 260, fingerY);

        Bitmap b = erase.bitmap;
        // The stroke runs from x=60 to x=260 at row 80 with a circle of radius 40. Rows 80 and 110
        // at x=160 are cleared, while rows 150 and 200 keep B. x=10 and x=310 stay untouched
        // because they lie past the stroke's reach (60-40=20, 260+40=300).
        assertEquals(0, Color.alpha(b.getPixel(160, 80)));
        assertEquals(0, Color.alpha(b.getPixel(160, 110)));
        assertEquals(B, b.getPixel(160, 150));
        assertEquals(B, b.getPixel(160, 200));
        assertEquals(A, b.getPixel(10, 80));
        assertEquals(B, b.getPixel(310, 80));
    }

    @Test
    public void doneHandsErasedFaceToFaceSelectAndBackReturnsToCrop() {
        AppConstants.orientation = "Portrait";
        AppConstants.faceSide = "left";
        PortraitFragment.frameSelected = true;
        // The portrait frame list holds one selected item whose image is a frame file in the test
        // content folder.
        PortraitFragment.frameItems = Collections.singletonList(new FrameRepository.FrameItem("1", "",
                new File(content, "frames/frame_1.png").getPath()));
        FREE_Crop_Activity crop = crop(100, 80);
        crop.btn_next.performClick();
        settle();
        Intent toErase = shadowOf(crop).getNextStartedActivity();

        ERASE_Activity first = erase(toErase);
        first.findViewById(R.id.btn_back).performClick();
        assertTrue(first.isFinishing());
        // Back only finishes the erase screen: nothing is started and the crop screen behind it
        // stays open.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(crop.isFinishing());

        ERASE_Activity erase = erase(toErase);
        erase.findViewById(R.id.btn_done).performClick();
        // With faceSide left, Done stores the erased bitmap object itself as leftBitmap, leaves
        // rightBitmap unset and closes both the erase and crop screens.
        assertSame(erase.bitmap, AppConstants.leftBitmap);
        assertNull(AppConstants.rightBitmap);
        assertTrue(erase.isFinishing());
        assertTrue(crop.isFinishing());
        Intent toFace = shadowOf(erase).getNextStartedActivity();
        FACE_Select_Activity face = Robolectric.buildActivity(FACE_Select_Activity.class, toFace).setup().get();
        assertSame(AppConstants.leftBitmap, ((BitmapDrawable) face.img_left_face.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, face.img_left_face.getVisibility());
        // Only the left face shows; the right slot is INVISIBLE, so it still keeps its space.
        assertEquals(View.INVISIBLE, face.img_right_face.getVisibility());

        // Changing faceSide before the next erase screen makes Done fill rightBitmap instead.
        AppConstants.faceSide = "right";
        ERASE_Activity right = erase(toErase);
        right.findViewById(R.id.btn_done).performClick();
        assertSame(right.bitmap, AppConstants.rightBitmap);
    }
}
