package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a sticker that has no local file off the UI thread. Back on it, the bitmap goes to
 * onDownloaded, or the user is told that it could not be had.
 */
public abstract class StickerDownloadTask extends AsyncTask<String, Void, Bitmap> {
    public final Context context;

    public StickerDownloadTask(Context context) {
        this.context = context;
    }

    public abstract void onDownloaded(Bitmap bitmap);

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("LLLL_ERROR", e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(context, "Sticker could not be downloaded", Toast.LENGTH_SHORT).show();
        } else {
            onDownloaded(bitmap);
        }
    }
}
