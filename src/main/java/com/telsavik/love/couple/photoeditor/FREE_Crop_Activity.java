/*
 * Lets the user trace a free-form region over a photo and cut it out. onCreate takes
 * AppConstants.sourceBitmap, rescales it in 10% steps to fit the display and shares it through the
 * static currentBitmap. resetCropView puts a fresh FreeCropView on that bitmap, and onResume,
 * reset and rotate all call it. saveCroppedImage masks the bitmap with the path through
 * FreeCropView.points, stores the result in AppConstants.croppedBitmap and opens ERASE_Activity
 * from the callbacks given to interstitialAd. The back key opens FACE_Select_Activity the same
 * way.
 */
package com.telsavik.love.couple.photoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.editor.adapter.common.AppConstants;
import app.couple.photo.editor.ui.common.FreeCropView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import d.f.b.a.a.d_2;
import d.f.b.a.a.e_2;
import d.f.b.a.a.f_2;
import d.f.b.a.a.i;
import d.g.a.g;

public class FREE_Crop_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These static fields each hold one value shared across instances: the display width in
     * pixels, the bitmap last prepared for cropping and the preview_img view.
     */
    public static int screenWidth;
    public static Bitmap currentBitmap;
    public static ImageView previewImage;
    public ImageView btn_reset;
    public ImageView ic_back;
    public RelativeLayout relative_crop;
    public RelativeLayout relative_free_crop;

    public ImageView btn_next;
    public ImageView btn_rotate;
    public Bitmap bitmap;
    public FreeCropView cropView;
    /**
     * Display size from DisplayMetrics, used as the fitting limits and as the size of the masked
     * bitmap in saveCroppedImage.
     */
    public int displayHeight;
    /**
     * Target size of the scaled bitmap, changed only while onCreate fits the image.
     */
    public int imageHeight;
    public int imageWidth;
    public int displayWidth;


    public f_2 bannerAd;

    public static Activity activity;

    /**
     * Given its id in onCreate. onBackPressed and saveCroppedImage each pass it a new request and
     * a callback that moves to the next screen.
     */
    public i interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freecrop_activity);

        View addLayout = findViewById(R.id.lay_adview);
        bannerAd = new f_2(this);
        bannerAd.setAdSize(e_2.e);
        String bannerAdID = getResources().getString(R.string.Banner_ID_FreeCrop_Activity);
        bannerAd.setAdUnitId(bannerAdID);
        ((LinearLayout) addLayout).addView(bannerAd);
        d_2 adRequest = new d_2.a_2().a();
        bannerAd.a(adRequest);


        // BANNER AD END
        interstitialAd = new i(this);
        String interstitialId = getResources().getString(R.string.Interstitial_ID_FreeCrop_Activity);
        interstitialAd.a(interstitialId);


        activity = this;
        // Fills the buttons and containers used by the setOnClickListener calls below, so it must
        // run before them.
        ButterKnife.bind(activity);
        previewImage = (ImageView) findViewById(R.id.preview_img);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        screenWidth = size.x;

        btn_next.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        ic_back.setOnClickListener(this);
        btn_rotate.setOnClickListener(this);
        relative_free_crop.setOnClickListener(this);


        // A null AppConstants.sourceBitmap is caught here: with no photo to crop the screen
        // closes.
        try {
            bitmap = AppConstants.sourceBitmap;
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
        }

        catch (Exception e) {
            e.printStackTrace();
            // When finish is called inside onCreate, the system goes on to onDestroy without
            // onResume, so resetCropView is not reached without a bitmap.
            finish();
            return;
        }

        currentBitmap = bitmap;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;
        // The width margin is one density-independent pixel converted to pixels, and the height
        // margin is ten. At density 3.0 on a 1080x2030 display the limits are 1077 and 2000.
        int widthMargin = (int) getResources().getDisplayMetrics().density;

        int finalWidth = displayWidth - widthMargin;

        int finalHeight = displayHeight - ((int) (10 * getResources().getDisplayMetrics().density ));


        // A small image is enlarged step by step until it nearly fills the screen
        if (imageWidth < finalWidth && imageHeight < finalHeight) {
            // The loop stops once the width reaches finalWidth - 20 or the height reaches
            // finalHeight, and each step truncates. On the display above, a 500x400 image goes
            // 550x440, 605x484 and so on up to 1069x854, where 1069 is no longer below 1057.
            while (imageWidth < finalWidth - 20 && imageHeight < finalHeight) {
                imageWidth = (int) (imageWidth * 1.1);
                imageHeight = (int) (imageHeight * 1.1);
                System.out.println(" mImageWidth " + imageWidth + " mImageHeight " + imageHeight);
            }
            this.bitmap = Bitmap.createScaledBitmap(this.bitmap, imageWidth, imageHeight, true);
            currentBitmap = bitmap;
            resetCropView();
        }
        // Shrinks in 10% steps while either side passes its limit. This also corrects an
        // enlargement that overshot: a width of 1000 grows to 1100, which is over 1077, and comes
        // back to 990. An image that already fits keeps its size.
        while (imageWidth > finalWidth || imageHeight > finalHeight) {
            imageWidth = (int) (imageWidth * 0.9);
            imageHeight = (int) (imageHeight * 0.9);
        }

        // The bitmap is scaled here whether or not either loop changed the size.
        bitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);

        currentBitmap = bitmap;
    }

    /**
     * super is not called, so the back key never closes the screen directly. A non-cancelable
     * progress dialog is shown, and the move to FACE_Select_Activity happens in the callbacks
     * given to interstitialAd. Both a callbacks also finish this activity.
     */
    @Override
    public void onBackPressed() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a.a(adRequest.a);

        interstitialAd.a(new d.f.b.a.a.b_2() {
            @Override
            public void a(int errorCode) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Intent intent = new Intent(FREE_Crop_Activity.this, FACE_Select_Activity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void a() {
                Intent intent = new Intent(FREE_Crop_Activity.this, FACE_Select_Activity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void d() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // d() dismisses the dialog and then calls interstitialAd.a.b() without starting
                // another screen.
                interstitialAd.a.b();
            }
        });
    }
    /**
     * Sizes relative_crop to the current bitmap, then replaces the crop view with a new
     * FreeCropView on that bitmap. prepare and refresh are called only after addView, so the new
     * view is already attached.
     */
    public final void resetCropView() {
        RelativeLayout.LayoutParams cropParams = (RelativeLayout.LayoutParams) relative_crop.getLayoutParams();
        cropParams.height = this.bitmap.getHeight();
        cropParams.width = this.bitmap.getWidth();


        this.relative_crop.setLayoutParams(cropParams);
        // The previous crop view goes, so only the current bitmap is shown.
        this.relative_crop.removeView(this.cropView);
        this.cropView = new FreeCropView(this, this.bitmap);
        this.cropView.setImageBitmap(this.bitmap);
        this.relative_crop.addView(this.cropView);
        this.cropView.prepare();
        this.cropView.refresh();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The true argument keeps the area inside the traced path.
                saveCroppedImage(true);
                return;
            case R.id.btn_reset:
                resetCropView();
                return;
            case R.id.btn_rotate:
                Matrix matrix = new Matrix();
                matrix.postRotate(90.0f);
                // A 90-degree rotation swaps the sides: 1069x854 becomes 854x1069. A side that
                // would then pass the display is shrunk, keeping the ratio, to fit it.
                float fit = Math.min(1f, Math.min((float) displayWidth / this.bitmap.getHeight(), (float) displayHeight / this.bitmap.getWidth()));
                matrix.postScale(fit, fit);
                // createBitmap applies the rotation and the fit scale with filtering.
                // currentBitmap and the crop view are then updated to the new size.
                this.bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), matrix, true);
                currentBitmap = this.bitmap;
                resetCropView();
                return;
            case R.id.ic_back:
                onBackPressed();
                return;
            case R.id.relative_free_crop:
                // The relative_free_crop overlay hides itself on its first tap and stays hidden.
                relative_free_crop.setVisibility(View.GONE);
                return;
            default:
                return;
        }

    }
    /**
     * keepInside chooses SRC_IN, which keeps the photo where the path was painted, or SRC_OUT,
     * which keeps it only outside the path. The canvas is displayWidth by displayHeight, so the
     * result has the display's size, with transparent space around the photo drawn at 0,0. The
     * points must therefore be in the bitmap's own coordinates.
     */
    public void saveCroppedImage(boolean keepInside) {

        Bitmap maskedBitmap = Bitmap.createBitmap(displayWidth, displayHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(maskedBitmap);
        Paint paint = new Paint();
        // The 40-pixel blur gives the mask a soft edge, so the cut fades out instead of stopping
        // sharply.
        paint.setMaskFilter(new BlurMaskFilter(40.0f, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        Path path = new Path();
        // Points are joined in list order. The path is not closed here, but the default fill style
        // fills it as if the last point joined the first.
        for (int i = 0; i < FreeCropView.points.size(); i++) {
            if (i == 0) path.moveTo((float) FreeCropView.points.get(i).x, (float) FreeCropView.points.get(i).y); else path.lineTo((float) FreeCropView.points.get(i).x, (float) FreeCropView.points.get(i).y);
        }
        canvas.drawPath(path, paint);
        if (keepInside) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }
        // Drawn through the Xfermode, the bitmap combines with the painted path, and the edge
        // alpha comes from the blur.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        // Without any drawn point the image is passed on uncropped
        AppConstants.croppedBitmap = FreeCropView.points.size() == 0 ? bitmap : maskedBitmap;

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a.a(adRequest.a);

        // Unlike in onBackPressed, these callbacks do not finish, so this screen stays beneath
        // ERASE_Activity.
        interstitialAd.a(new d.f.b.a.a.b_2() {
            @Override
            public void a(int errorCode) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Intent intent = new Intent(FREE_Crop_Activity.this, ERASE_Activity.class);
                startActivity(intent);
            }

            @Override
            public void a() {
                Intent intent = new Intent(FREE_Crop_Activity.this, ERASE_Activity.class);
                startActivity(intent);
            }

            @Override
            public void d() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                interstitialAd.a.b();
            }
        });


    }

    /**
     * Rebuilds the crop view on every resume. Resumes are counted in the AppConstants.resumeCount
     * shared with FRAMES_Activity, and on every fifth one g is set up with callbacks that do
     * nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetCropView();
        AppConstants.resumeCount++;
        if (AppConstants.resumeCount % 5 == 0) {
            g.b_2 config = new g.b_2(1, 3);
            config.c = R.string.dialog_message;
            g.a = config;
            g.b = new g.a_2() {
                @Override
                public void a() {
                }

                @Override
                public void b() {
                }

                @Override
                public void c() {

                }
            };
            g.c(this);
            g.d(this);
        }

    }

}
