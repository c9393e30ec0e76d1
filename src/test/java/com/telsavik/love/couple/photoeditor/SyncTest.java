package com.telsavik.love.couple.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.editor.adapter.common.FrameRepository;
import app.editor.sync.FrameListCallback;
import app.editor.sync.FrameSyncTask;

import com.novoda.merlin.MerlinService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class SyncTest extends AppTest {
    private static final String[] PERMS = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};

    private final Application app = RuntimeEnvironment.getApplication();

    private void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private List<FrameRepository.FrameItem> rows(boolean stickers) {
        FrameRepository repo = new FrameRepository(app);
        List<FrameRepository.FrameItem> items = stickers ? repo.getStickers() : repo.getFrameItems();
        repo.close();
        return items;
    }

    /** Settles until 3 frames and n stickers are stored, all downloaded. */
    private void awaitSynced(int stickers) {
        for (int round = 0; round < 40; round++) {
            settle();
            List<FrameRepository.FrameItem> all = new ArrayList<>(rows(false));
            all.addAll(rows(true));
            boolean done = all.size() == 3 + stickers;
            for (FrameRepository.FrameItem item : all) {
                done &= !item.path.equals("");
            }
            if (done) {
                return;
            }
        }
    }

    /** Runs one more sync and settles until its sticker list has come and its downloads are done. */
    private void sync(Context context, int stickers) {
        FrameSyncTask task = new FrameSyncTask(context);
        task.execute(new String[0]);
        for (int round = 0; round < 40 && task.stickerUrls.size() < stickers; round++) {
            settle();
        }
        awaitSynced(stickers);
    }

    private static String served(String url) {
        return url.substring("http://app-server.example/files/".length());
    }

    private void assertSynced(int stickers) {
        List<FrameRepository.FrameItem> all = new ArrayList<>(rows(false));
        assertEquals(3, all.size());
        assertEquals(stickers, rows(true).size());
        all.addAll(rows(true));
        for (FrameRepository.FrameItem item : all) {
            Bitmap stored = BitmapFactory.decodeFile(item.path);
            Bitmap source = BitmapFactory.decodeFile(new File(content, served(item.url)).getPath());
            assertEquals(source.getWidth(), stored.getWidth());
            assertEquals(source.getHeight(), stored.getHeight());
        }
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void onlineStartStoresAndDownloadsFramesAndStickers() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        awaitSynced(3);
        assertSynced(3);
        FrameRepository repo = new FrameRepository(app);
        Cursor c = repo.getReadableDatabase().rawQuery("SELECT DISTINCT I_TYPE, I_FLAG FROM Image_Portrait_FRAME", null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getCount());
        assertEquals("couple_potarait", c.getString(0));
        assertEquals("0", c.getString(1));
        c.close();
        repo.close();

        sync(main, 3);
        assertSynced(3);

        File sticker = new File(content, "stickers/sticker_2.png");
        File aside = File.createTempFile("sticker", ".png");
        Files.move(sticker.toPath(), aside.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try {
            sync(main, 2);
            assertSynced(2);
            for (FrameRepository.FrameItem item : rows(true)) {
                assertFalse(item.url.endsWith("sticker_2.png"));
            }
        } finally {
            Files.move(aside.toPath(), sticker.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Test
    public void offlineStartShowsNoInternetDialogAndMakesNoRequest() {
        online(false);
        Robolectric.setupActivity(MainActivity.class);
        settle();
        AlertDialog dialog = latest();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        assertEquals("You need to have Mobile Data or wifi to access this.", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(0, rows(false).size() + rows(true).size());
    }

    @Test
    public void permissionsGrantedOfflineSyncOnceConnected() {
        online(false);
        MerlinService service = Robolectric.setupService(MerlinService.class);
        Intent bind = new Intent(app, MerlinService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MerlinService.class), service.onBind(bind));
        ActivityController<FRAMES_Activity> controller = Robolectric.buildActivity(FRAMES_Activity.class).setup();
        FRAMES_Activity frames = controller.get();
        settle();
        assertEquals(1, shadowOf(frames).getLastRequestedPermission().requestCode);

        frames.onRequestPermissionsResult(1, PERMS, new int[]{0, 0, 0});
        AlertDialog dialog = latest();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        settle();
        assertEquals(0, rows(false).size());

        // the monitor is bound only while the screen is in front, and again once it resumes
        controller.pause();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        controller.resume();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        online(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitSynced(3);
        assertSynced(3);
    }

    @Test
    public void permissionDeniedOffersSettingsAndOtherCodesAreIgnored() {
        FRAMES_Activity frames = Robolectric.setupActivity(FRAMES_Activity.class);
        settle();
        AlertDialog before = latest();
        frames.onRequestPermissionsResult(2, PERMS, new int[]{-1, -1, -1});
        assertSame(before, latest());

        frames.onRequestPermissionsResult(1, PERMS, new int[]{0, -1, 0});
        AlertDialog dialog = latest();
        assertTrue(dialog.isShowing());
        assertEquals("You need to enable permissions to use this feature", shadowOf(dialog).getMessage().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        shadowOf(frames).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent settings = shadowOf(frames).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + frames.getPackageName(), settings.getData().toString());
    }

    @Test
    public void serverFaultsLeaveStoredRows() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        awaitSynced(3);
        FrameSyncTask task = new FrameSyncTask(main);
        task.database = new FrameRepository(main);
        new d.b.b.a_2<>(new d.b.b.a_2.f_2<>("http://app-server.example/frames/missing")).a(new FrameListCallback(task));
        new FrameListCallback(task).a(new JSONObject("{\"sticker\":[]}"));
        settle();
        assertSynced(3);
    }
}
