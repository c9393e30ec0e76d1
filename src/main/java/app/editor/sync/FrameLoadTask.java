/*
 * Runs off the UI thread: one repository is opened, frames are fetched into files/frames and
 * stickers into files/stickers, then it is closed. For each row still without a path, download
 * streams the url into <id>.png in 8 KB chunks. Only after a full copy does it write the absolute
 * path back into that row, so a failed row fails alone and stays pending.
 */
package app.editor.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.editor.adapter.common.FrameRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * Downloads every stored frame and sticker not downloaded yet (empty I_IMAGE) into app storage
 * and records the file's path in I_IMAGE.
 */
public class FrameLoadTask extends AsyncTask<String, Void, Void> {
    public final Context context;

    public FrameLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(String... params) {
        FrameRepository repository = new FrameRepository(context);
        download(repository, repository.getFrameItems(), "Image_Portrait_FRAME", "frames");
        download(repository, repository.getStickers(), "Image_STICKER", "stickers");
        repository.close();
        return null;
    }

    private void download(FrameRepository repository, List<FrameRepository.FrameItem> items, String table, String folder) {
        File dir = new File(context.getFilesDir(), folder);
        dir.mkdirs();
        for (FrameRepository.FrameItem item : items) {
            if (!item.path.equals("")) {
                continue;
            }
            // Naming by row id ties each row to one file, e.g. sticker id 7 goes to
            // stickers/7.png.
            File file = new File(dir, item.getId() + ".png");
            try (InputStream in = new URL(item.url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // Left with an empty I_IMAGE, so the next sync tries it again.
                Log.e("FrameLoadTask", "download failed: " + item.url, e);
                continue;
            }
            // The table name is spliced into the SQL, but only from the two fixed names passed in
            // doInBackground; the path and id go in as bound arguments.
            repository.getWritableDatabase().execSQL("UPDATE " + table + " SET I_IMAGE = ? WHERE id = ?",
                    new Object[]{file.getAbsolutePath(), item.getId()});
        }
    }
}
