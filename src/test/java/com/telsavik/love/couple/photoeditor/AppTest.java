package com.telsavik.love.couple.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import app.editor.adapter.common.AppConstants;
import app.frame.portrait.PortraitFragment;
import appserver.ContentServer;

import com.telsavik.love.couple.photoeditor.Fragments.Landscape_Fragment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: one stub content server for the run, reached through the JVM's proxy
 * settings as the app reaches app-server.example, over a copy of stubs/content that a test may
 * change; and the app's static session state cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static File content;
    public static ContentServer server;

    static {
        try {
            content = Files.createTempDirectory("content").toFile();
            for (String folder : new String[]{"frames", "stickers"}) {
                new File(content, folder).mkdirs();
                for (File f : new File("stubs/content", folder).listFiles()) {
                    Files.copy(f.toPath(), new File(new File(content, folder), f.getName()).toPath(),
                            StandardCopyOption.REPLACE_EXISTING);
                }
            }
            server = new ContentServer(content);
            server.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Runs the main looper until background work (HTTP, AsyncTask, Glide) has had time to land. */
    public static void settle() {
        for (int round = 0; round < 30; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void clearSession() throws ReflectiveOperationException {
        AppConstants.reset();
        AppConstants.selectedFrame = 0;
        AppConstants.resumeCount = 0;
        AppConstants.orientation = "";
        AppConstants.faceSide = "";
        AppConstants.editBitmap = null;
        AppConstants.sourceBitmap = null;
        AppConstants.croppedBitmap = null;
        PortraitFragment.frameSelected = false;
        Landscape_Fragment.flag = false;
        // FileProvider keeps its roots from the first test, whose storage folders Robolectric deletes.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
