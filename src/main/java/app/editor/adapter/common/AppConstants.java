package app.editor.adapter.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * State shared by the screens of one editing session, and small helpers they call.
 */
public class AppConstants {
    /** R.string.portrait or R.string.landscape, set by the frame tap. */
    public static String orientation = "";
    /** Index of the tapped frame in its fragment's list. */
    public static int selectedFrame;
    /** The composed frame and faces, edited on the edit screens. */
    public static Bitmap editBitmap;
    /** The photo picked for a face, read by the crop screen. */
    public static Bitmap sourceBitmap;
    /** The cut-out face handed from the crop screen to the erase screen. */
    public static Bitmap croppedBitmap;
    public static Bitmap leftBitmap;
    public static Bitmap rightBitmap;
    public static Matrix leftMatrix = new Matrix();
    public static Matrix rightMatrix = new Matrix();
    public static boolean isLeftFaceMoved;
    public static boolean isRightFaceMoved;
    /** "left" or "right": the face the next picked photo becomes. */
    public static String faceSide = "";
    public static int selectedFontIndex;
    public static int selectedOverlayIndex;
    public static int selectedOverlayTypeIndex;
    public static int selectedStickerIndex;
    public static int selectedFilterPosition;
    /** Resumes counted across the screens that offer the rate dialog. */
    public static int resumeCount;
    /** Height the erase screen scales its image to. */
    public static int HEIGHT;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Decodes the file a frame or sticker was downloaded to. */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Ends a session: both faces, their matrices and moved flags are cleared. */
    public static void reset() {
        leftBitmap = null;
        rightBitmap = null;
        leftMatrix = new Matrix();
        rightMatrix = new Matrix();
        isLeftFaceMoved = false;
        isRightFaceMoved = false;
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Opens the filter container of the portrait edit screen. */
    public static void applyPortraitLayout(View container) {
        showView(container);
    }

    /** Opens the filter container of the landscape edit screen. */
    public static void applyLandscapeLayout(View container) {
        showView(container);
    }
}
