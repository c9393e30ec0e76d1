/*
 * Keeps frames.db at version 1. On first open, onCreate makes the frame and sticker tables, which
 * share id, I_URL, I_IMAGE and I_FLAG; the frame table adds I_TYPE. Both getters run readItems,
 * which turns each row into a FrameItem in id order.
 */
package app.editor.adapter.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames and stickers listed by the content server: their urls and, once downloaded, the stored
 * file (I_IMAGE, empty until then).
 */
public class FrameRepository extends SQLiteOpenHelper {

    /**
     * One row: id is read as text from the integer column, url comes from I_URL and path from
     * I_IMAGE; url and path stay writable.
     */
    public static class FrameItem {
        private final String id;
        public String url;
        public String path;

        public FrameItem(String id, String url, String path) {
            this.id = id;
            this.url = url;
            this.path = path;
        }

        public String getId() {
            return id;
        }
    }

    public FrameRepository(Context context) {
        super(context, "frames.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Image_Portrait_FRAME (id INTEGER PRIMARY KEY AUTOINCREMENT, I_URL TEXT, I_IMAGE TEXT, I_TYPE TEXT, I_FLAG TEXT)");
        db.execSQL("CREATE TABLE Image_STICKER (id INTEGER PRIMARY KEY AUTOINCREMENT, I_URL TEXT, I_IMAGE TEXT, I_FLAG TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<FrameItem> getFrameItems() {
        return readItems("SELECT id, I_URL, I_IMAGE FROM Image_Portrait_FRAME ORDER BY id");
    }

    public List<FrameItem> getStickers() {
        return readItems("SELECT id, I_URL, I_IMAGE FROM Image_STICKER ORDER BY id");
    }

    /**
     * Expects the query's first three columns to be id, I_URL and I_IMAGE, in that order; an empty
     * table yields an empty list, and a NULL column comes back as null.
     */
    private List<FrameItem> readItems(String query) {
        List<FrameItem> items = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            items.add(new FrameItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return items;
    }
}
