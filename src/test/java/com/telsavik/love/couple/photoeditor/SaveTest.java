/*
 * Robolectric tests for saving from the portrait and landscape edit screens, and for the save
 * screen's share, rate and home buttons. edit seeds AppConstants.editBitmap and the orientation
 * before building an edit screen. saveWithSticker then adds a sticker, saves, and checks the
 * written JPEG and the next screen. saveScreen writes a JPEG into the app's folder on external
 * storage and opens the save screen on it. Colour checks go through near, because JPEG compression
 * shifts colours slightly.
 */
package com.telsavik.love.couple.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.common.AppConstants;
import app.editor.sync.FrameSyncTask;
import app.frame.portrait.PortraitFragment;

import com.telsavik.love.couple.photoeditor.Fragments.Landscape_Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SaveTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Folder named after the app under external storage, where saved images are expected and where
     * saveScreen puts its file.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));

    /**
     * A 300x400 green editBitmap and the orientation resource string are set before the screen is
     * built.
     */
    private Activity edit(Class<? extends Activity> screen, int orientation) {
        AppConstants.editBitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        AppConstants.editBitmap.eraseColor(Color.GREEN);
        AppConstants.orientation = app.getString(orientation);
        Activity a = Robolectric.buildActivity(screen).setup().get();
        settle();
        return a;
    }

    /**
     * Writes a 120x80 blue JPEG as IMG_1.jpg and passes its absolute path in the "path" extra.
     */
    private SAVE_Activity saveScreen() throws Exception {
        folder.mkdirs();
        File file = new File(folder, "IMG_1.jpg");
        Bitmap b = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        Intent i = new Intent(app, SAVE_Activity.class).putExtra("path", file.getAbsolutePath());
        return Robolectric.buildActivity(SAVE_Activity.class, i).setup().get();
    }

    /**
     * Each channel may differ by up to 23, so pure blue read back as (3, 2, 250) still counts as
     * blue.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24
                && Math.abs(Color.blue(a) - Color.blue(b)) < 24;
    }

    private void saveWithSticker(Class<? extends Activity> screen, int orientation, Bitmap sticker) {
        Activity a = edit(screen, orientation);
        a.findViewById(R.id.btn_sticker).performClick();
        settle();
        ((RecyclerView) a.findViewById(R.id.recyler_sticker)).getChildAt(0).findViewById(R.id.l1).performClick();
        settle();
        View main = a.findViewById(R.id.relative_main);
        // Set to true so the save click can be seen clearing it at once, before the delayed work
        // runs.
        AppConstants.isLeftFaceMoved = true;

        a.findViewById(R.id.btn_save).performClick();
        assertFalse(AppConstants.isLeftFaceMoved);
        // Nothing has started yet; the screen change comes only after settle, once the file is
        // written.
        assertNull(shadowOf(a).getNextStartedActivity());
        settle();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SAVE_Activity.class.getName(), next.getComponent().getClassName());
        File file = new File(next.getStringExtra("path"));
        // The file lands in the app folder with a name of IMG_ followed by digits, and its path
        // travels in the "path" extra.
        assertEquals(folder.getAbsolutePath(), file.getParent());
        assertTrue(file.getName().matches("IMG_\\d+\\.jpg"));
        assertTrue(a.isFinishing());

        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The saved image has relative_main's laid-out size.
        assertEquals(main.getWidth(), saved.getWidth());
        assertEquals(main.getHeight(), saved.getHeight());
        // the 64 px sticker sits at the centre; its delete control (edit mode) would be at its corner
        int x = saved.getWidth() / 2;
        int y = saved.getHeight() / 2;
        assertTrue("sticker saved", near(saved.getPixel(x, y), sticker.getPixel(32, 32)));
        assertFalse("edit mode saved", near(saved.getPixel(x - 41, y - 32), Color.RED));
    }

    @Test
    public void saveOnEitherEditScreenWritesJpegWithStickerAndOpensSaveScreen() {
        // The sync task runs first; the expected sticker is then decoded from
        // stickers/sticker_1.png under content, and both screens must save it.
        new FrameSyncTask(app).execute(new String[0]);
        settle();
        Bitmap sticker = BitmapFactory.decodeFile(new File(content, "stickers/sticker_1.png").getPath());
        saveWithSticker(PORTRAIT_Image_Edit_Activity.class, R.string.portrait, sticker);
        saveWithSticker(LANDSCAPE_Image_Edit_Activity.class, R.string.landscape, sticker);
    }

    @Test
    public void failedSaveTellsTheUserAndStaysOnEitherEditScreen() throws Exception {
        // A plain file is created where the app folder should be, so writing the image into that
        // folder fails.
        folder.getParentFile().mkdirs();
        new FileOutputStream(folder).close();
        for (boolean landscape : new boolean[]{false, true}) {
            Activity a = edit(landscape ? LANDSCAPE_Image_Edit_Activity.class : PORTRAIT_Image_Edit_Activity.class,
                    landscape ? R.string.landscape : R.string.portrait);
            // Clears toasts from the previous pass, so the check sees only this screen's toast.
            ShadowToast.reset();
            a.findViewById(R.id.btn_save).performClick();
            settle();
            assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void saveScreenShowsFileAndIgnoresBack() throws Exception {
        SAVE_Activity save = saveScreen();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) save.findViewById(R.id.image)).getDrawable();
        // A width of 120 and a blue centre at (60, 40) confirm that the file named in the extra is
        // what is shown.
        assertEquals(120, shown.getBitmap().getWidth());
        assertTrue(near(shown.getBitmap().getPixel(60, 40), Color.BLUE));
        save.onBackPressed();
        assertFalse(save.isFinishing());
    }

    @Test
    public void shareSendsProviderUriOfSavedFile() throws Exception {
        SAVE_Activity save = saveScreen();
        save.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The send intent is wrapped in a chooser, and its stream Uri goes through the app's
        // provider; reading it back returns the 120 px image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName(), uri.getAuthority());
        InputStream in = app.getContentResolver().openInputStream(uri);
        assertEquals(120, BitmapFactory.decodeStream(in).getWidth());
        in.close();
    }

    /**
     * Registers a handler for ACTION_VIEW on the given Uri, so a view intent for it can resolve.
     */
    private void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void rateOpensMarketElseStorePage() throws Exception {
        String id = app.getPackageName();
        // With activity checks on, an intent that nothing resolves cannot start, so the rate
        // button opens the web page while only that has a handler, and the market Uri once the
        // market link resolves too.
        shadowOf(app).checkActivities(true);
        handle("https://play.google.com/store/apps/details?id=" + id);
        SAVE_Activity save = saveScreen();
        save.findViewById(R.id.btn_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + id,
                shadowOf(save).getNextStartedActivity().getDataString());

        handle("market://details?id=" + id);
        save.findViewById(R.id.btn_rate).performClick();
        Intent market = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + id, market.getDataString());
    }

    @Test
    public void homeClearsFlagsAndReturnsToFramesAfterAd() throws Exception {
        SAVE_Activity save = saveScreen();
        PortraitFragment.frameSelected = true;
        Landscape_Fragment.flag = true;
        // Both frame flags clear at once and the loading dialog shows. The frame screen opens with
        // CLEAR_TOP only after settle, which also finishes this screen and dismisses the dialog.
        save.findViewById(R.id.btn_home).performClick();
        assertFalse(PortraitFragment.frameSelected);
        assertFalse(Landscape_Fragment.flag);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        assertNull(shadowOf(save).getNextStartedActivity());

        settle();
        Intent next = shadowOf(save).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FRAMES_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(save.isFinishing());
        assertFalse(loading.isShowing());
    }
}
