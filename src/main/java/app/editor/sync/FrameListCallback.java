/*
 * Handles the server's frame list, then its sticker list, mirroring both into the local
 * FrameRepository tables. The outer a(JSONObject) reads the "cpl_love" array, records each URL in
 * the shared FrameSyncTask.frameUrls and inserts any URL not yet in Image_Portrait_FRAME. It then
 * builds a second request for the sticker list, with the inner StickerListCallback as handler.
 * That callback reads the "sticker" array the same way into stickerUrls and Image_STICKER, then
 * calls FrameSyncTask.removeStaleStickers and starts a FrameLoadTask.
 */
package app.editor.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.editor.adapter.common.FrameRepository;

import d.b.b.f_2;
import d.b.b.h;
import d.b.f.b_2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameListCallback implements b_2 {
    public final FrameSyncTask task;

    /**
     * A non-static inner class, so it can reach the enclosing callback's task and that task's URL
     * lists and repository.
     */
    class StickerListCallback implements b_2 {

        StickerListCallback() {
        }

        @Override
        public void a(d.b.d.a_2 anError) {
        }

        @Override
        public void a(JSONObject response) {
            try {
                JSONArray jsonArray = response.getJSONArray("sticker");
                for (int i = 0; i < jsonArray.length(); i++) {
                    task.stickerUrls.add(jsonArray.get(i).toString());
                    SQLiteDatabase database = task.database.getWritableDatabase();
                    // The lookup by I_URL keeps repeated syncs from adding duplicates; e.g. a URL
                    // returned on two runs is inserted only on the first.
                    Cursor cursor = database.rawQuery("Select * from Image_STICKER where I_URL = ?", new String[]{jsonArray.get(i).toString()});
                    int countValue = cursor.getCount();
                    cursor.close();
                    Boolean exists = countValue > 0;
                    if (!exists) {
                        SQLiteDatabase db = task.database.getWritableDatabase();
                        ContentValues cv = new ContentValues();
                        cv.put("I_URL", jsonArray.get(i).toString());
                        // New sticker rows start with an empty I_IMAGE and I_FLAG "0".
                        cv.put("I_IMAGE", "");
                        cv.put("I_FLAG", "0");
                        db.insert("Image_STICKER", null, cv);
                        db.close();
                    }
                }
                List<FrameRepository.FrameItem> frames = task.database.getFrameItems();
                for (int i2 = 0; i2 < frames.size(); i2++) {
                    if (!task.frameUrls.contains(frames.get(i2).url)) {
                        frames.get(i2).getId();
                        task.database.getWritableDatabase().close();
                    }
                }
                // Runs only after the loop, because removal keeps just the stored stickers whose
                // url is in stickerUrls; running it earlier would delete stickers that this
                // response still lists.
                FrameSyncTask.removeStaleStickers(task);
                new FrameLoadTask(task.context).execute(new String[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public FrameListCallback(FrameSyncTask task) {
        this.task = task;
    }

    @Override
    public void a(d.b.d.a_2 anError) {
    }

    @Override
    public void a(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("cpl_love");
            for (int i = 0; i < jsonArray.length(); i++) {
                task.frameUrls.add(jsonArray.get(i).toString());
                SQLiteDatabase database = task.database.getWritableDatabase();
                Cursor cursor = database.rawQuery("Select * from Image_Portrait_FRAME where I_URL = ?", new String[]{jsonArray.get(i).toString()});
                int countValue = cursor.getCount();
                cursor.close();
                Boolean exists = countValue > 0;
                if (!exists) {
                    SQLiteDatabase db = task.database.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("I_URL", jsonArray.get(i).toString());
                    cv.put("I_IMAGE", "");
                    // Frame rows also carry an I_TYPE value, which sticker rows do not have.
                    cv.put("I_TYPE", "couple_potarait");
                    cv.put("I_FLAG", "0");
                    db.insert("Image_Portrait_FRAME", null, cv);
                    db.close();
                }
            }
            // The sticker request is built only after every frame URL is recorded, so frameUrls is
            // complete when the inner callback reads it.
            d.b.b.a_2.g frameReq = new d.b.b.a_2.g<>("http://app-server.example/frames/Sticker");
            frameReq.a = f_2.HIGH;
            d.b.b.a_2 frameListResp = new d.b.b.a_2<>(frameReq);
            b_2 stickerListCallback = new StickerListCallback();
            frameListResp.f_3 = h.JSON_OBJECT;
            frameListResp.y_2 = stickerListCallback;
            d.b.g.b_2.a().a(frameListResp);
            Log.i("LLLLL_DATA", task.database.getFrameItems().size() + " ***-*-*");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
