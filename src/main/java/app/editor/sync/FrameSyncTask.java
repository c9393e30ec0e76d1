/*
 * Background task that opens the FrameRepository and, when AppConstants reports a network, creates
 * the frame list request with a FrameListCallback bound to this task. The task object holds the
 * shared state for the sync: its database, frameUrls and stickerUrls are filled and read by the
 * callbacks. Without a network, no request is built and the task only opens the repository.
 */
package app.editor.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.FrameRepository;

import d.b.b.f_2;

import java.util.ArrayList;
import java.util.List;

public class FrameSyncTask extends AsyncTask {
    public Context context;
    public FrameRepository database;
    /**
     * Both lists start empty for each task; the callbacks append to them, and removeStaleStickers
     * treats a stored sticker as current only if its url is listed here.
     */
    public List<String> stickerUrls;
    public List<String> frameUrls;

    public FrameSyncTask(Context ctx) {
        this.context = ctx;
        this.stickerUrls = new ArrayList<>();
        this.frameUrls = new ArrayList<>();
    }

    /**
     * Deletes stored stickers whose URL is no longer in the downloaded sticker list.
     */
    public static void removeStaleStickers(FrameSyncTask task) {
        // Example: with stored sticker urls A and B and stickerUrls holding only A, the row for B
        // is deleted by its id.
        List<FrameRepository.FrameItem> stickers = task.database.getStickers();
        for (int i = 0; i < stickers.size(); i++) {
            if (!task.stickerUrls.contains(stickers.get(i).url)) {
                String id = stickers.get(i).getId();
                SQLiteDatabase db = task.database.getWritableDatabase();
                db.delete("Image_STICKER", "id= '" + id + "'", null);
                db.close();
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] objectArray) {
        // The repository is created here rather than in the constructor, so database stays null
        // until the background step runs.
        this.database = new FrameRepository(context);
        if (AppConstants.isNetworkAvailable(this.context)) {
            d.b.b.a_2.f_2 residentReq = new d.b.b.a_2.f_2<>("http://app-server.example/frames/couple/love");
            residentReq.a = f_2.HIGH;
            d.b.b.a_2 frameListReq = new d.b.b.a_2<>(residentReq);
            frameListReq.a(new FrameListCallback(this));
        }
        // Always returns null; sync results reach the database through the callbacks, not through
        // onPostExecute.
        return null;
    }

    @Override
    public void onPostExecute(Object object) {
        super.onPostExecute(object);
    }
}
