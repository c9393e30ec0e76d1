/*
 * Robolectric tests that walk the frame grid, the face-select screen and the rate prompt, driving
 * activities through clicks, synthetic touch events and delivered activity results. Shared state
 * lives in static fields of AppConstants, PortraitFragment and Landscape_Fragment. Each test
 * therefore seeds those fields and the FrameRepository database before building a screen, then
 * reads them back afterwards. storeFrames or faceController must run before the screen under test
 * is built, so the rows exist when the screen loads its frames. touch, drag and second turn
 * coordinate lists into MotionEvents, while pixel, assertSource and assertStarted turn the
 * screens' output into values the tests can compare.
 */
package com.telsavik.love.couple.photoeditor;

import static android.media.ExifInterface.ORIENTATION_NORMAL;
import static android.media.ExifInterface.ORIENTATION_ROTATE_90;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.FrameRepository;
import app.frame.portrait.PortraitFragment;

import com.telsavik.love.couple.photoeditor.Fragments.Landscape_Fragment;

import d.g.a.g;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FramesFaceTest extends AppTest {
    /**
     * Colour expected on screen for a frame row stored with an empty image path, as the grid check
     * for storeFrames' first row shows.
     */
    private static final int FRAME_1 = 0xffdc285a;
    /**
     * Application context used for the database, the preferences and the files that the activities
     * read back.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void framesScreenShowsPortraitTabBannerAndEveryStoredFrame() throws Exception {
        // Two rows go in before the screen starts: the first with an empty path, the second
        // pointing at a 40 px blue PNG.
        storeFrames();
        FRAMES_Activity frames = frames();
        View tab = frames.tablayout_frame.getTabAt(0).getCustomView();
        TextView title = tab.findViewById(R.id.text1);
        ImageView icon = tab.findViewById(R.id.icon);
        int accent = ContextCompat.getColor(frames, R.color.colorPrimaryDarkTP70);
        // Only the portrait tab is set up, so the count is one and that tab's custom view carries
        // the title and icon.
        assertEquals(1, frames.tablayout_frame.getTabCount());
        assertEquals("Portrait", title.getText().toString());
        assertEquals(accent, title.getCurrentTextColor());
        assertEquals(R.drawable.ic_portrait_black, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The icon tint is compared as an SRC_ATOP filter with the same accent colour the title
        // text uses.
        assertEquals(new PorterDuffColorFilter(accent, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
        assertTrue(((LinearLayout) frames.findViewById(R.id.lay_adview)).getChildAt(0) instanceof d.f.b.a.a.f_2);

        RecyclerView grid = frames.findViewById(R.id.recycle_portrait);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Both stored rows are covered: the row with an empty path should show FRAME_1 and the row
        // with a file its blue pixels, while layer 0 of each cell stays the img_thumb placeholder
        // that the loaded image transitions from.
        for (int p = 0; p < 2; p++) {
            ImageView img = cell(grid, p).img_frame;
            assertEquals(PortraitFragment.frameItems.get(p).path.isEmpty() ? FRAME_1 : Color.BLUE, pixel(img));
            Drawable loading = ((TransitionDrawable) img.getDrawable()).getDrawable(0);
            assertEquals(R.drawable.img_thumb, shadowOf(loading).getCreatedFromResId());
        }
    }

    @Test
    public void frameTapRecordsItOpensFaceSelectWithItAndFinishes() throws Exception {
        storeFrames();
        FRAMES_Activity frames = frames();
        // Position 1 is the row with a stored file, so the face screen should end up showing that
        // same blue image.
        Landscape_Fragment.FrameViewHolder tapped = cell((RecyclerView) frames.findViewById(R.id.recycle_portrait), 1);
        tapped.relative_main.performClick();
        settle();
        // Once settled, the tap has written the orientation and the tapped index into AppConstants
        // and finished the grid screen.
        assertEquals("Portrait", AppConstants.orientation);
        assertEquals(1, AppConstants.selectedFrame);
        assertTrue(frames.isFinishing());
        Intent next = shadowOf(frames).getNextStartedActivity();
        assertEquals(FACE_Select_Activity.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed to build the face screen, which must draw the same pixel
        // as the tapped cell for the chosen frame.
        FACE_Select_Activity face = Robolectric.buildActivity(FACE_Select_Activity.class, next).setup().get();
        settle();
        assertEquals(pixel(tapped.img_frame), pixel(face.img_main_frame));
    }

    @Test
    public void rateDialogOnFramesBackRunsItsButtons() {
        // Two days since install and two launches are enough for the prompt to appear on back.
        rateState(2, 2);
        FRAMES_Activity frames = frames();
        AlertDialog dialog = backDialog(frames);
        assertEquals(frames.getString(R.string.dialog_message), shadowOf(dialog).getMessage().toString());
        // Neutral leaves the grid open, while positive and negative both finish it, so negative is
        // checked on a second, fresh screen.
        press(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(frames.isFinishing());
        press(backDialog(frames), AlertDialog.BUTTON_POSITIVE);
        assertTrue(frames.isFinishing());
        FRAMES_Activity other = frames();
        press(backDialog(other), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());
    }

    @Test
    public void rateDialogNeedsItsConditionsAndEveryFifthResumeAcrossScreens() {
        // Built before the preferences change, so only the later back presses and resumes see each
        // state.
        FRAMES_Activity frames = frames();
        // Neither zero days with ten launches nor two days with one launch shows a dialog, so both
        // the age and the launch count must pass.
        rateState(0, 10);
        assertNull(backDialog(frames));
        rateState(2, 1);
        assertNull(backDialog(frames));
        rateState(2, 5);
        // Starting at 3, the grid screen's resume brings the count to 4 with no dialog, and the
        // face screen's resume brings it to 5, where the prompt appears. The counter is shared by
        // both screens.
        AppConstants.resumeCount = 3;
        frames();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        face("Portrait");
        assertEquals(5, AppConstants.resumeCount);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void galleryPickDecodesTurnsAndOpensFreeCrop() throws Exception {
        FACE_Select_Activity face = face("Portrait");
        // The chosen side is recorded in AppConstants.faceSide, so the picked image is assigned to
        // that face.
        face.btn_left_face.performClick();
        assertEquals("left", AppConstants.faceSide);
        IntentForResult pick = choose(face, "Gallery");
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // The media row gets its file path from the content resolver, and the JPEG is written at
        // the DATA path it reports so the screen can resolve the Uri to a real file.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "pick.jpg");
        Uri uri = face.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Cursor cursor = face.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        // The 600x300 image comes out 200x100 when untagged (next test) and 100x200 here, because
        // the ROTATE_90 tag swaps its sides.
        jpeg(new File(cursor.getString(0)), ORIENTATION_ROTATE_90);
        cursor.close();
        shadowOf(face).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertStarted(face, FREE_Crop_Activity.class);
        assertSource(100, 200);
    }

    @Test
    public void galleryResultWithoutRowReadsUriPath() throws Exception {
        FACE_Select_Activity face = face("Portrait");
        // A file Uri has no media row, so the screen must fall back to the Uri's own path; with
        // ORIENTATION_NORMAL the image keeps its wide shape and ends at 200x100.
        File noRow = jpeg(new File(face.getCacheDir(), "p.jpg"), ORIENTATION_NORMAL);
        // The result handler is called directly with request code 1, without going through the
        // picker dialog.
        face.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(noRow)));
        assertStarted(face, FREE_Crop_Activity.class);
        assertSource(200, 100);
    }

    @Test
    public void cameraPickDecodesTempFileDeletesItAndOpensFreeCrop() throws Exception {
        FACE_Select_Activity face = face("Portrait");
        face.btn_right_face.performClick();
        assertEquals("right", AppConstants.faceSide);
        IntentForResult capture = choose(face, "Camera");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture target is a content Uri whose authority equals the package name, so the
        // camera writes through the app's provider.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://" + face.getPackageName(), out.getScheme() + "://" + out.getAuthority());

        // Comparing sizes proves the provider Uri maps onto this same temp file in the screen's
        // tempDir.
        File temp = jpeg(new File(face.tempDir, "temp.jpg"), ORIENTATION_ROTATE_90);
        assertEquals(temp.length(), ctx.getContentResolver().openFileDescriptor(out, "r").getStatSize());
        shadowOf(face).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The temp file is removed once it has been decoded into AppConstants.sourceBitmap.
        assertFalse(temp.exists());
        assertStarted(face, FREE_Crop_Activity.class);
        assertSource(100, 200);
    }

    @Test
    public void chosenFaceDragsScalesRotatesAndKeepsItsMatrix() {
        // Both faces are preset, so both image views are shown on start.
        AppConstants.leftBitmap = solid(Color.RED, 100);
        AppConstants.rightBitmap = solid(Color.GREEN, 100);
        ActivityController<FACE_Select_Activity> controller = faceController("Portrait");
        FACE_Select_Activity face = controller.get();
        assertTrue(face.img_left_face.isShown() && face.img_right_face.isShown());
        // Choosing the right label makes it the active side: it gets bg_accent and the left label
        // gets bg_primary.
        face.txt_right_face.performClick();
        assertEquals(R.drawable.bg_accent, shadowOf(face.txt_right_face.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_primary, shadowOf(face.txt_left_face.getBackground()).getCreatedFromResId());

        // With the right side active, dragging the left face leaves leftMatrix untouched, while
        // dragging the right face moves it by the drag's 30, 20.
        drag(face.img_left_face);
        assertTrue(AppConstants.leftMatrix.isIdentity());
        drag(face.img_right_face);
        assertEquals(translate(30, 20), AppConstants.rightMatrix);
        // For the pinch, the fingers start 100 px apart on a horizontal line and end 200 px apart
        // on a vertical line, so the matrix gains a scale of 2 and a 90 degree turn on top of the
        // drag.
        touch(face.img_right_face, ACTION_DOWN, 100, 100);
        touch(face.img_right_face, second(ACTION_POINTER_DOWN), 100, 100, 200, 100);
        touch(face.img_right_face, ACTION_MOVE, 150, 0, 150, 200);
        touch(face.img_right_face, second(ACTION_POINTER_UP), 150, 0, 150, 200);
        float[] v = new float[9];
        // For scale s and angle a the matrix holds s·cos a in MSCALE_X and s·sin a in MSKEW_Y, so
        // hypot gives 2 and atan2 gives 90 degrees once shifted into 0..360.
        AppConstants.rightMatrix.getValues(v);
        assertEquals(2, Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]), 1e-3);
        assertEquals(90, (Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])) + 360) % 360, 1e-3);

        // With left active again, its drag now moves it; the right matrix is copied before the
        // activity is recreated.
        face.txt_left_face.performClick();
        drag(face.img_left_face);
        Matrix kept = new Matrix(AppConstants.rightMatrix);
        // After recreation the right view must be rebuilt from AppConstants.rightMatrix rather
        // than reset to identity.
        face = controller.recreate().get();
        settle();
        assertEquals(kept, face.img_right_face.getImageMatrix());
        // reopened, a tap on either moved face keeps its placement
        for (ImageView img : new ImageView[]{face.img_left_face, face.img_right_face}) {
            touch(img, ACTION_DOWN, 50, 50);
            touch(img, ACTION_UP, 50, 50);
        }
        // The left face still holds the 30, 20 of its single drag.
        assertEquals(translate(30, 20), AppConstants.leftMatrix);
        assertEquals(kept, AppConstants.rightMatrix);
        assertEquals(kept, face.img_right_face.getImageMatrix());
    }

    @Test
    public void fingersTenPixelsApartOrLessKeepDragging() {
        AppConstants.leftBitmap = solid(Color.RED, 100);
        FACE_Select_Activity face = face("Portrait");
        touch(face.img_left_face, ACTION_DOWN, 10, 10);
        // The two fingers start 10 px apart, at (10,10) and (20,10), and both move 30 px right. At
        // that spacing the gesture stays a drag, so the matrix is a plain 30, 0 translation with
        // no scaling.
        touch(face.img_left_face, second(ACTION_POINTER_DOWN), 10, 10, 20, 10);
        touch(face.img_left_face, ACTION_MOVE, 40, 10, 50, 10);
        touch(face.img_left_face, ACTION_UP, 40, 10);
        assertEquals(translate(30, 0), AppConstants.leftMatrix);
    }

    @Test
    public void nextAsksForMissingFacesThenStoresDrawingAndOpensPortraitEdit() {
        // The 800 px red left face is expected to cover the layout's centre, which the saved
        // drawing checks at its middle pixel.
        Bitmap left = solid(Color.RED, 800), right = solid(Color.GREEN, 20);
        AppConstants.leftBitmap = left;
        AppConstants.rightBitmap = right;
        FACE_Select_Activity face = face("Portrait");
        // Each call sets both bitmaps and taps next without starting the edit screen; the last
        // leaves leftBitmap null, so it is set again before the real tap.
        toastOnNext(face, null, null, "Please select faces");
        toastOnNext(face, left, null, "Please select right face");
        toastOnNext(face, null, right, "Please select left face");
        AppConstants.leftBitmap = left;
        face.btn_next.performClick();
        settle();
        // The edit bitmap has relative_main's laid-out size, with its centre from the left face
        // and its pixel at (2,2) from the frame.
        Bitmap edit = AppConstants.editBitmap;
        assertEquals(face.relative_main.getWidth(), edit.getWidth());
        assertEquals(face.relative_main.getHeight(), edit.getHeight());
        assertEquals(Color.RED, edit.getPixel(edit.getWidth() / 2, edit.getHeight() / 2));
        assertEquals(FRAME_1, edit.getPixel(2, 2));
        assertStarted(face, PORTRAIT_Image_Edit_Activity.class);
    }

    @Test
    public void backResetsSessionAndOpensFrames() {
        AppConstants.leftBitmap = solid(Color.RED, 100);
        AppConstants.rightBitmap = solid(Color.GREEN, 100);
        // Preset session state that the back button must clear.
        AppConstants.isLeftFaceMoved = true;
        AppConstants.leftMatrix.setTranslate(5, 5);
        Landscape_Fragment.flag = true;
        FACE_Select_Activity face = face("Portrait");
        face.ic_back.performClick();
        settle();
        assertTrue(AppConstants.leftBitmap == null && AppConstants.rightBitmap == null);
        assertTrue(!AppConstants.isLeftFaceMoved && AppConstants.leftMatrix.isIdentity());
        assertFalse(PortraitFragment.frameSelected || Landscape_Fragment.flag);
        assertStarted(face, FRAMES_Activity.class);
        assertTrue(face.isFinishing());
    }

    @Test
    public void landscapeUsesLandscapeLayoutAndEditScreen() {
        AppConstants.leftBitmap = solid(Color.RED, 100);
        AppConstants.rightBitmap = solid(Color.GREEN, 100);
        FACE_Select_Activity face = face("Landscape");
        // "Landscape" requests landscape orientation and uses a horizontal parent layout, while
        // the same FRAME_1 frame is shown from the shared list.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, face.getRequestedOrientation());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) face.relative_main.getParent()).getOrientation());
        assertEquals(FRAME_1, pixel(face.img_main_frame));
        face.btn_next.performClick();
        settle();
        assertStarted(face, LANDSCAPE_Image_Edit_Activity.class);
    }

    /**
     * Builds the frame grid through the full create-start-resume lifecycle, so each call resumes a
     * new grid screen.
     */
    private static FRAMES_Activity frames() {
        FRAMES_Activity frames = Robolectric.buildActivity(FRAMES_Activity.class).setup().get();
        settle();
        return frames;
    }

    /**
     * Writes a 40 px blue PNG into app files and adds two portrait rows: one with an empty image
     * path and one pointing at that PNG.
     */
    private void storeFrames() throws Exception {
        File stored = new File(ctx.getFilesDir(), "stored.png");
        try (OutputStream out = new FileOutputStream(stored)) {
            solid(Color.BLUE, 40).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        insert("frame_1.png", "");
        insert("frame_2.png", stored.getPath());
    }

    /**
     * Adds a row to Image_Portrait_FRAME, where I_IMAGE holds the local file path and may be
     * empty.
     */
    private void insert(String name, String path) {
        new FrameRepository(ctx).getWritableDatabase().execSQL("INSERT INTO Image_Portrait_FRAME (I_URL, I_IMAGE) VALUES (?, ?)",
                new Object[]{"http://app-server.example/files/frames/" + name, path});
    }

    /**
     * Seeds one frame row, loads it into both fragments' static lists and marks the matching
     * orientation flag before the face screen starts. The flags are OR-ed, so a flag set earlier
     * in a test stays set, and each call adds another row.
     */
    private ActivityController<FACE_Select_Activity> faceController(String orientation) {
        insert("frame_1.png", "");
        PortraitFragment.frameItems = new FrameRepository(ctx).getFrameItems();
        Landscape_Fragment.frameList = new ArrayList<>(PortraitFragment.frameItems);
        PortraitFragment.frameSelected |= orientation.equals("Portrait");
        Landscape_Fragment.flag |= orientation.equals("Landscape");
        AppConstants.orientation = orientation;
        AppConstants.selectedFrame = 0;
        ActivityController<FACE_Select_Activity> c = Robolectric.buildActivity(FACE_Select_Activity.class).setup();
        settle();
        return c;
    }

    private FACE_Select_Activity face(String orientation) {
        return faceController(orientation).get();
    }

    /**
     * Returns the view holder at an adapter position, or null if that row has not been laid out.
     */
    private static Landscape_Fragment.FrameViewHolder cell(RecyclerView grid, int position) {
        return (Landscape_Fragment.FrameViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * A loaded thumbnail sits in layer 1 of a TransitionDrawable, so that layer is read when
     * present; otherwise the plain bitmap drawable is read at pixel (1,1).
     */
    private static int pixel(ImageView view) {
        Drawable d = view.getDrawable();
        d = d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
        return ((BitmapDrawable) d).getBitmap().getPixel(1, 1);
    }

    private static Bitmap solid(int color, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Matrix translate(float dx, float dy) {
        Matrix m = new Matrix();
        m.setTranslate(dx, dy);
        return m;
    }

    /**
     * Writes a blank 600x300 JPEG, creating parent folders first, then stamps the given EXIF
     * orientation tag.
     */
    private static File jpeg(File file, int orientation) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    /**
     * Checks the size of the decoded image that the face screen hands on to free crop.
     */
    private static void assertSource(int width, int height) {
        assertEquals(width, AppConstants.sourceBitmap.getWidth());
        assertEquals(height, AppConstants.sourceBitmap.getHeight());
    }

    private static void assertStarted(Activity from, Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sets both faces, taps next and checks only the toast, with no settle afterwards.
     */
    private static void toastOnNext(FACE_Select_Activity face, Bitmap left, Bitmap right, String text) {
        AppConstants.leftBitmap = left;
        AppConstants.rightBitmap = right;
        face.btn_next.performClick();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Stores an install time daysAgo days back (86,400,000 ms a day) and a launch count, committed
     * synchronously so the next screen reads them.
     */
    private void rateState(int daysAgo, int launches) {
        ctx.getSharedPreferences(g.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(g.KEY_INSTALL_TIME, System.currentTimeMillis() - daysAgo * 86400000L)
                .putInt(g.KEY_LAUNCH_TIMES, launches).commit();
    }

    /**
     * Presses back and returns the latest alert dialog, which may be one from an earlier press, or
     * null if none has been shown.
     */
    private static AlertDialog backDialog(FRAMES_Activity frames) {
        frames.onBackPressed();
        settle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        settle();
    }

    /**
     * Clicks the first dialog view whose text matches the label, checks that the dialog closed and
     * returns the intent started for a result.
     */
    private static IntentForResult choose(FACE_Select_Activity face, String text) {
        ArrayList<View> found = new ArrayList<>();
        face.galleryDialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertFalse(face.galleryDialog.isShowing());
        return shadowOf(face).getNextStartedActivityForResult();
    }

    /**
     * Puts pointer index 1 into the action bits, so ACTION_POINTER_DOWN becomes the second
     * finger's down.
     */
    private static int second(int action) {
        return action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /**
     * Down at (10,10), then move and up at (40,30), for a net move of 30, 20.
     */
    private static void drag(View view) {
        touch(view, ACTION_DOWN, 10, 10);
        touch(view, ACTION_MOVE, 40, 30);
        touch(view, ACTION_UP, 40, 30);
    }

    /**
     * Coordinates come in x,y pairs, one per pointer, with ids 0 up to n-1; the event goes
     * straight to the view with zero times and unit precision.
     */
    private static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
