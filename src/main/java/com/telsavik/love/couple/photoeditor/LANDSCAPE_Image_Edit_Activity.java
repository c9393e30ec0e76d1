/*
 * Runs the landscape photo editing screen: the picture from AppConstants.editBitmap is shown in
 * main_image, and four tool panels (filters with brightness, contrast and saturation sliders,
 * blend-mode overlays, stickers, and text) open from toolbar buttons. Each tool has a plain button
 * and a highlighted _select button, which resetToolHighlights swaps back. Opening one panel closes
 * the others, and the back key or a tap on relative_main closes one open panel at a time. Slider
 * moves preview on a copy of workingBitmap, and releasing a slider rebuilds workingBitmap from
 * originalBitmap with all three values. Stickers and rendered text become StickerView children of
 * stickerLayout, tracked in the static stickerViews list, and saving writes a JPEG snapshot of
 * relative_main to external storage.
 */
package com.telsavik.love.couple.photoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import b.t.y;

import butterknife.ButterKnife;

import com.telsavik.love.couple.photoeditor.Common.Round_Corner_Image_View;

import d.e.a.e_2;
import d.f.b.a.a.i;
import d.g.a.g;
import app.editor.adapter.common.AdjustListener;
import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.BinderAdapter;
import app.editor.adapter.common.FrameRepository;
import app.editor.adapter.common.sticker.StickerView;
import app.editor.adapter.MediaScanListener;
import app.editor.adapter.SaveImageTask;
import app.editor.adapter.LandscapeFilterLoader;
import app.editor.adapter.StickerAdapterCallback;
import app.editor.adapter.FontAdapterCallback;
import app.editor.adapter.OverlayTypeAdapterCallback;
import app.editor.adapter.OverlayAdapterCallback;
import app.filters.utils.ThumbnailSelectListener;
import app.shared.ui.list.ListLayouts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the click listener for the toolbar and dialog buttons and as the listener for the
 * three sliders, and receives filter thumbnail choices through onThumbnailSelected.
 */
public class LANDSCAPE_Image_Edit_Activity extends AppCompatActivity implements View.OnClickListener, ThumbnailSelectListener, SeekBar.OnSeekBarChangeListener {

    static {
        // Runs once, when the class is loaded; if the native library cannot be found,
        // UnsatisfiedLinkError stops the class from initialising and the screen cannot open.
        System.loadLibrary("NativeImageProcessor");
    }

    /////////////////     CONTROLS        //////////////
    public static LinearLayout filterPanel;
    /**
     * These are static, so they are shared by every instance of this activity; stickerViews and
     * selectedSticker are cleared when the screen is destroyed.
     */
    public static StickerView selectedSticker;
    public static ArrayList<View> stickerViews = new ArrayList<View>();
    /**
     * The mode drawOverlay paints every overlay with; it starts as OVERLAY and, being static,
     * keeps its last value across instances of this screen.
     */
    public static PorterDuff.Mode overlayBlendMode = PorterDuff.Mode.OVERLAY;
    /**
     * Reset at the start of each drawOverlay and then given only a scale, so no transform from an
     * earlier call carries over.
     */
    public static Matrix overlayMatrix = new Matrix();
    public ImageView btn_sticker, btn_overlay, btn_filter, btn_text, btn_save, ic_back, img_select_color, img_selected_color;
    public ImageView btn_sticker_select, btn_overlay_select, btn_filter_select, btn_text_select;
    public RelativeLayout relative_main;
    public RelativeLayout relative_filter_container;
    public RelativeLayout relative_overlay_container;
    public RecyclerView recyler_filter;
    public RecyclerView recycler_font_list;
    public RecyclerView recyler_sticker;
    public RecyclerView recyler_overlay_type;
    public RecyclerView recyler_overlay;
    public ImageView main_image;
    public RelativeLayout stickerLayout;
    public SeekBar seekbar_brightness;
    public SeekBar seekbar_contrast;
    public SeekBar seekbar_saturation;
    public Activity activity;
    public ArrayList<String> fontNames = new ArrayList<>();
    public TextView textView_done;
    public EditText editText;
    public FrameLayout Text_frame_layout;
    /**
     * Last text accepted in the dialog, trimmed; it prefills the dialog the next time the text
     * tool opens.
     */
    public String textValue = "";
    public Dialog textDialog;
    public TextView Text_txt;
    public RelativeLayout relative_add_text;
    /**
     * Current slider values; their neutral values are saturation 1.0, brightness 0 and contrast
     * 1.0, which resetAdjustValues restores along with the matching slider positions.
     */
    public float saturation = 1.0f;
    public int brightness = 0;
    public float contrast = 1.0f;
    public AssetManager assets;
    public FrameRepository stickerLibrary;
    public String imagePath;
    public Intent intent;
    public List<FrameRepository.FrameItem> stickerItems;
    /**
     * Drawable ids for the overlay list, filled in onCreate; drawOverlay looks up a chosen
     * position here.
     */
    public List<Integer> overlayResIds = new ArrayList<>();
    public AdjustListener adjustListener;
    /**
     * The committed result of the sliders: each preview starts from a copy of it, and
     * onEditCompleted replaces it.
     */
    public Bitmap workingBitmap;
    /**
     * The unadjusted source; onEditCompleted rebuilds from it every time, so adjustments do not
     * pile up on each other.
     */
    public Bitmap originalBitmap;
    /**
     * Created in onCreate with its id string resource; the back and save flows give it listeners
     * that carry on from there.
     */
    public i interstitialAd;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static sticker state would otherwise keep this screen's views and bitmaps alive.
        stickerViews.clear();
        selectedSticker = null;
    }

    /**
     * Closes only the first open panel per press, checked in the order sticker list, text bar,
     * overlay, filter; the filter case also hides filterPanel. With no panel open it shows a
     * non-cancellable progress dialog and hands interstitialAd a listener. In that listener, d()
     * dismisses the dialog and calls interstitialAd.a.b(). a(int) dismisses the dialog, and both
     * a(int) and a() open FACE_Select_Activity and finish this screen.
     */
    @Override
    public void onBackPressed() {
        if (recyler_sticker.getVisibility() == View.VISIBLE) {
            AppConstants.hideView(recyler_sticker);
        } else if (relative_add_text.getVisibility() == View.VISIBLE) {
            AppConstants.hideView(relative_add_text);
        } else if (relative_overlay_container.getVisibility() == View.VISIBLE) {
            AppConstants.hideView(relative_overlay_container);
        } else if (relative_filter_container.getVisibility() == View.VISIBLE) {
            if (filterPanel.getVisibility() == View.VISIBLE) {
                AppConstants.hideView(filterPanel);
            }
            AppConstants.hideView(relative_filter_container);
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(LANDSCAPE_Image_Edit_Activity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            d.f.b.a.a.d_2 adRequest = new d.f.b.a.a.d_2.a_2().a();
            interstitialAd.a.a(adRequest.a);
            interstitialAd.a(new d.f.b.a.a.b_2() {
                @Override
                public void d() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    interstitialAd.a.b();
                }

                @Override
                public void a(int errorCode) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(LANDSCAPE_Image_Edit_Activity.this, FACE_Select_Activity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void a() {
                    Intent intent = new Intent(LANDSCAPE_Image_Edit_Activity.this, FACE_Select_Activity.class);
                    startActivity(intent);
                    finish();
                }
            });
            // Skips resetToolHighlights, because this branch closed no panel.
            return;
        }
        // Reached only after a panel was closed, so the highlighted tool button returns to its
        // plain form.
        resetToolHighlights();
    }


    /**
     * Every click first takes the selected sticker out of edit mode. Cases that end with break
     * fall through to resetToolHighlights at the bottom. Cases that return skip it, which is how
     * the tool-opening cases keep their own _select button visible.
     */
    @Override
    public void onClick(View v) {

        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }

        switch (v.getId()) {

            case R.id.img_select_color:
            case R.id.img_selected_color:

                chooseTextColor();


                return;

            case R.id.textView_done:

                // Text_txt holds the accepted text; if it is empty, only a toast is shown.
                if (!(Text_txt.getText().length() == 0)) {

                    if (relative_add_text.getVisibility() == View.VISIBLE) {
                        AppConstants.hideView(relative_add_text);
                    }
                    // Hides the keyboard only while it is taking input.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isAcceptingText()) {
                        imm.hideSoftInputFromWindow(textView_done.getApplicationWindowToken(), 0);
                    }

                    // One fixed file in internal storage, overwritten by every text sticker; it is
                    // used only to turn the rendered frame into a Bitmap.
                    File mypath = new File(getFilesDir(), "Text_1.png");

                    FrameLayout side_1 = Text_frame_layout;
                    side_1.setDrawingCacheEnabled(true);

                    // Lays the frame out at its measured size so the drawing cache covers the
                    // whole frame at that size.
                    side_1.layout(0, 0, side_1.getMeasuredWidth(), side_1.getMeasuredHeight());
                    try (FileOutputStream out = new FileOutputStream(mypath)) {
                        side_1.getDrawingCache(true)
                                .compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // addSticker ignores a null bitmap, so if decoding returns null no sticker is
                    // added.
                    addSticker(BitmapFactory.decodeFile(mypath.getAbsolutePath()));

                } else {

                    Toast.makeText(activity, "Please Enter Text", Toast.LENGTH_SHORT).show();
                }


                return;

            // Closes the dialog without touching textValue or Text_txt, so the earlier text stays
            // as it was.
            case R.id.btn_cancel:

                if (textDialog != null) {
                    try {
                        textDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                textDialog.dismiss();

                break;


            // The emptiness check uses the raw input, while the stored value is trimmed. On
            // success relative_add_text is shown and Text_txt receives the text, ready for
            // textView_done to turn it into a sticker.
            case R.id.btn_ok:


                if (!(editText.getText().toString().length() == 0)) {

                    if (relative_add_text.getVisibility() == View.GONE) {
                        AppConstants.showView(relative_add_text);
                    }

                    textDialog.dismiss();
                    textValue = editText.getText().toString().trim();
                    Text_txt.setText(textValue);

                    if (textDialog != null) {
                        try {
                            if (textDialog.isShowing()) {
                                textDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (textDialog.isShowing()) {
                        textDialog.dismiss();
                    }


                } else {
                    Toast.makeText(activity, "Please Enter Text", Toast.LENGTH_SHORT).show();
                }


                return;


            // A tap on a highlighted tool button closes its panel and breaks to reset highlights.
            // If that panel is already closed, it returns and changes nothing. The four _select
            // cases follow this pattern.
            case R.id.btn_filter_select:
                if (relative_filter_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(filterPanel);
                    AppConstants.hideView(relative_filter_container);
                } else {
                    return;
                }
                break;

            case R.id.btn_overlay_select:
                if (relative_overlay_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_overlay_container);
                } else {
                    return;
                }
                break;

            case R.id.btn_sticker_select:
                if (recyler_sticker.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(recyler_sticker);
                } else {
                    return;
                }
                break;

            case R.id.btn_text_select:
                if (relative_add_text.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_add_text);
                } else {
                    return;
                }
                break;

            // Uses the same panel-closing and leaving logic as the system back key.
            case R.id.ic_back:
                onBackPressed();
                return;

            // Opening a tool first closes the other three panels, so only one is visible at a
            // time; the sticker, overlay and filter cases do the same.
            case R.id.btn_text:
                if (recyler_sticker.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(recyler_sticker);
                }
                if (relative_overlay_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_overlay_container);
                }

                if (relative_filter_container.getVisibility() == View.VISIBLE) {

                    AppConstants.hideView(filterPanel);
                    AppConstants.hideView(relative_filter_container);
                }

                // The dialog is built only when the text bar is hidden; otherwise the tap just
                // closes the other panels.
                if (relative_add_text.getVisibility() == View.GONE) {
                    resetToolHighlights();

                    // A new dialog is made on each opening, and textDialog points at the latest
                    // one, which the OK and cancel cases dismiss.
                    textDialog = new Dialog(activity, R.style.CustomDialog);
                    textDialog.setContentView(R.layout.text_dialog);

                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = textDialog.getWindow();
                    lp.copyFrom(window.getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    textDialog.setCancelable(false);
                    textDialog.show();
                    // The full-width, wrap-content size is applied to the dialog window after
                    // show().
                    window.setAttributes(lp);

                    editText = (EditText) textDialog.findViewById(R.id.editText);
                    editText.setText(textValue);

                    Button btn_ok = (Button) textDialog.findViewById(R.id.btn_ok);
                    // OK and cancel come back into this onClick under their own ids.
                    btn_ok.setOnClickListener(this);
                    Button btn_cancel = (Button) textDialog.findViewById(R.id.btn_cancel);
                    btn_cancel.setOnClickListener(this);
                    // Switches to the highlighted text button; the return below stops
                    // resetToolHighlights from undoing this.
                    btn_text.setVisibility(View.GONE);
                    btn_text_select.setVisibility(View.VISIBLE);
                }

                return;


            case R.id.btn_save:

                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }

                try {
                    // The snapshot is read from relative_main's drawing cache between enabling and
                    // disabling it, so it shows whatever relative_main currently draws.
                    relative_main.setDrawingCacheEnabled(true);
                    relative_main.buildDrawingCache(true);
                    Bitmap myview_bitmap = Bitmap.createBitmap(relative_main.getDrawingCache());
                    relative_main.setDrawingCacheEnabled(false);
                    // Saves into a folder named by the app_name string at the root of external
                    // storage, created on the first save.
                    File dir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));


                    if (!dir.exists()) {
                        Log.i("LLLLL_C", "CREATE");
                        dir.mkdirs();
                    }
                    // The current time in milliseconds gives each save its own name, in the form
                    // IMG_ followed by that number and .jpg.
                    String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

                    File file_net = new File(dir.getAbsolutePath() + "/" + fileName);

                    Log.i("path...", file_net.getAbsolutePath() + "");

                    FileOutputStream fos = new FileOutputStream(file_net);
                    // Written as JPEG at quality 100. JPEG has no alpha channel, so any
                    // transparent pixels are not kept as transparency.
                    myview_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();


                    // Asks the media scanner to index the new file so that gallery apps can list
                    // it; MediaScanListener receives the scan result.
                    MediaScannerConnection.scanFile(LANDSCAPE_Image_Edit_Activity.this,
                            new String[]{file_net.toString()},
                            null, new MediaScanListener(this));


                    // Runs only after the file has been written; any exception above skips it and
                    // everything that follows, and the user is told.
                    AppConstants.reset();

                    // This non-cancellable dialog, the folder and the file name go to
                    // SaveImageTask, which is the listener handed to interstitialAd.
                    final ProgressDialog progressDialog = new ProgressDialog(LANDSCAPE_Image_Edit_Activity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    d.f.b.a.a.d_2 adRequest = new d.f.b.a.a.d_2.a_2().a();
                    interstitialAd.a.a(adRequest.a);
                    interstitialAd.a(new SaveImageTask(LANDSCAPE_Image_Edit_Activity.this, progressDialog, dir, fileName));


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
                }
                return;


            // Sticker tool: closes the text bar, filter and overlay panels, then opens the sticker
            // list if it is hidden.
            case R.id.btn_sticker:
                if (relative_add_text.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_add_text);
                }
                if (relative_filter_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(filterPanel);
                    AppConstants.hideView(relative_filter_container);
                }

                if (relative_overlay_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_overlay_container);
                }
                if (recyler_sticker.getVisibility() == View.GONE) {
                    resetToolHighlights();

                    AppConstants.showView(recyler_sticker);
                    // Resets the shared sticker selection index and rebinds the list so its rows
                    // reflect the reset.
                    AppConstants.selectedStickerIndex = -1;
                    recyler_sticker.getAdapter().notifyDataSetChanged();
                    btn_sticker.setVisibility(View.GONE);
                    btn_sticker_select.setVisibility(View.VISIBLE);
                }

                return;


            // Overlay tool: closes the sticker list, text bar and filter panel, then shows the
            // overlay container if it is hidden.
            case R.id.btn_overlay:
                if (recyler_sticker.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(recyler_sticker);
                }
                if (relative_add_text.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_add_text);
                }
                if (relative_filter_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(filterPanel);
                    AppConstants.hideView(relative_filter_container);
                }
                if (relative_overlay_container.getVisibility() == View.GONE) {
                    resetToolHighlights();

                    AppConstants.showView(relative_overlay_container);
                    btn_overlay.setVisibility(View.GONE);
                    btn_overlay_select.setVisibility(View.VISIBLE);
                }

                return;


            // Filter tool: closes the other panels, then loads filters and sets up the sliders if
            // the filter container is hidden.
            case R.id.btn_filter:

                if (recyler_sticker.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(recyler_sticker);
                }
                if (relative_add_text.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_add_text);
                }
                if (relative_overlay_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_overlay_container);
                }
                if (relative_filter_container.getVisibility() == View.GONE) {
                    resetToolHighlights();

                    int[] selectedColor = new int[1];
                    selectedColor[0] = -1;
                    // Posted to the main thread's queue instead of run at once, so the loader
                    // starts only after this click handler returns.
                    final LandscapeFilterLoader loadFilterTask = new LandscapeFilterLoader(this);
                    new Handler().post(loadFilterTask);
                    // Resets slider ranges and positions and attaches this activity as their
                    // listener each time the filter tool opens.
                    setupAdjustSeekBars();
                    btn_filter.setVisibility(View.GONE);
                    btn_filter_select.setVisibility(View.VISIBLE);
                }
                return;

            // A tap on the picture closes one open panel, in the same order as onBackPressed, then
            // breaks to reset highlights.
            case R.id.relative_main:
                if (recyler_sticker.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(recyler_sticker);
                } else if (relative_add_text.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_add_text);
                } else if (relative_overlay_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_overlay_container);
                } else if (relative_filter_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(filterPanel);
                    AppConstants.hideView(relative_filter_container);
                }

                break;

            // Unknown ids return without resetting highlights.
            default:
                return;
        }

        resetToolHighlights();


    }

    /**
     * Order matters here. ButterKnife.bind must run before resetToolHighlights, resetAdjustValues
     * or any bound view is used. adjustListener is assigned last, so slider callbacks before that
     * point are dropped by the null checks in onProgressChanged and the tracking methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landscape_image_edit_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        interstitialAd = new i(this);
        interstitialAd.a(getResources().getString(R.string.Interstitial_ID_Portrait_ImageEdit_Activity));

        activity = this;

        assets = getAssets();

        ButterKnife.bind(activity);

        resetToolHighlights();
        resetAdjustValues();

        stickerLibrary = new FrameRepository(this);


        // AppConstants.editBitmap must be set before this activity starts. originalBitmap is
        // that shared bitmap itself; workingBitmap is a mutable ARGB_8888 copy that the
        // adjustments build on.
        originalBitmap = AppConstants.editBitmap;
        workingBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The screen first shows the shared source itself, not the working copy.
        main_image.setImageBitmap(originalBitmap);


        filterPanel = (LinearLayout) findViewById(R.id.linear_edit_filter);


        ListLayouts.applyLinearLayout(1, false, recyler_filter);
        ListLayouts.applyLinearLayout(0, false, recycler_font_list);
        ListLayouts.applyLinearLayout(1, false, recyler_sticker);
        ListLayouts.applyLinearLayout(1, false, recyler_overlay_type);
        ListLayouts.applyLinearLayout(1, false, recyler_overlay);

        // Sticker entries come from FrameRepository; StickerAdapterCallback is what BinderAdapter
        // uses to build each row.
        stickerItems = stickerLibrary.getStickers();
        BinderAdapter stickerAdapter = new BinderAdapter<>(stickerItems, R.layout.graphics_sticker);
        stickerAdapter.viewFactory = new StickerAdapterCallback(this);
        recyler_sticker.setAdapter(stickerAdapter);



        /*
        Load Fonts
         */
        fontNames.clear();
        try {
            // The file names in the all_fonts asset folder become the font list. If listing throws
            // IOException, the list stays empty and the font adapter has no rows.
            String[] fontAssets = assets.list("all_fonts");

            Collections.addAll(fontNames, fontAssets);
        } catch (IOException e) {
            Log.e("LLLLLL", e.getMessage());
        }


        BinderAdapter fontAdaper = new BinderAdapter<>(fontNames, R.layout.graphics_fonts);
        fontAdaper.viewFactory = new FontAdapterCallback(this);
        recycler_font_list.setAdapter(fontAdaper);


        /*
        Load Types
         */
        ArrayList<String> overlayTypes = new ArrayList<>();
        // The order of these six names matches toBlendMode's cases 0 to 5 (Overlay 0, Screen 1,
        // Multiply 2, Darken 3, Lighten 4, Add 5), so the two must be kept in step.
        overlayTypes.add("Overlay");
        overlayTypes.add("Screen");
        overlayTypes.add("Multiply");
        overlayTypes.add("Darken");
        overlayTypes.add("Lighten");
        overlayTypes.add("Add");

        BinderAdapter typeAdapter = new BinderAdapter<>(overlayTypes, R.layout.graphics_overlay_type);
        typeAdapter.viewFactory = new OverlayTypeAdapterCallback(this, overlayTypes);
        recyler_overlay_type.setAdapter(typeAdapter);

        /*
          Overlay Ids
         */

        overlayResIds.clear();
        // Twenty ids. Index 0 is R.drawable.none, but drawOverlay decodes R.drawable.ol for index
        // 0, so only positions 1 to 19 use their listed drawable.
        overlayResIds.add(R.drawable.none);
        overlayResIds.add(R.drawable.ol6);
        overlayResIds.add(R.drawable.ol7);
        overlayResIds.add(R.drawable.ol8);
        overlayResIds.add(R.drawable.ol9);
        overlayResIds.add(R.drawable.ol10);
        overlayResIds.add(R.drawable.ol11);
        overlayResIds.add(R.drawable.ol12);
        overlayResIds.add(R.drawable.ol13);
        overlayResIds.add(R.drawable.ol14);
        overlayResIds.add(R.drawable.ol15);
        overlayResIds.add(R.drawable.ol16);
        overlayResIds.add(R.drawable.ol17);
        overlayResIds.add(R.drawable.ol18);
        overlayResIds.add(R.drawable.ol19);
        overlayResIds.add(R.drawable.ol1);
        overlayResIds.add(R.drawable.ol2);
        overlayResIds.add(R.drawable.ol3);
        overlayResIds.add(R.drawable.ol4);
        overlayResIds.add(R.drawable.ol5);


        BinderAdapter overlayAdapter = new BinderAdapter<>(overlayResIds, R.layout.graphics_overlay);
        overlayAdapter.viewFactory = new OverlayAdapterCallback(this);
        recyler_overlay.setAdapter(overlayAdapter);


        // btn_ok and btn_cancel are wired later, when the text dialog is built; the three sliders
        // are wired in setupAdjustSeekBars.
        img_select_color.setOnClickListener(this);
        img_selected_color.setOnClickListener(this);
        textView_done.setOnClickListener(this);
        ic_back.setOnClickListener(this);
        btn_text.setOnClickListener(this);
        btn_overlay.setOnClickListener(this);
        btn_sticker_select.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        relative_main.setOnClickListener(this);
        btn_text_select.setOnClickListener(this);
        btn_filter.setOnClickListener(this);
        btn_sticker.setOnClickListener(this);
        btn_overlay_select.setOnClickListener(this);
        btn_filter_select.setOnClickListener(this);


        // The three change callbacks apply one filter to a fresh copy of workingBitmap and show it
        // without changing workingBitmap. onEditCompleted then commits by rebuilding from
        // originalBitmap.
        adjustListener = new AdjustListener() {
            @Override
            public void onBrightnessChanged(int brightness) {
                // Stored so onEditCompleted can replay it together with the other two values.
                LANDSCAPE_Image_Edit_Activity.this.brightness = brightness;
                List<d.l.a.d.b_2> filters = new ArrayList<>();
                filters.add(new d.l.a.d.c.a_2(brightness));
                // A copy, so the preview never writes into workingBitmap.
                Bitmap bitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (bitmap != null) {
                    for (d.l.a.d.b_2 filter : filters) {
                        try {
                            // On OutOfMemoryError the catch runs a garbage collection and tries
                            // once more. If that also fails, bitmap keeps its unfiltered value,
                            // and that is what gets shown.
                            bitmap = filter.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            // free memory and retry once
                            System.gc();
                            try {
                                bitmap = filter.a(bitmap);
                            } catch (OutOfMemoryError ignored) {
                            }
                        }
                    }
                }
                main_image.setImageBitmap(bitmap);
                Log.e("onBrightnessChanged", "LLLLLLLLLL");
            }

            @Override
            public void onContrastChanged(float contrast) {
                // Stored for onEditCompleted, like brightness above.
                LANDSCAPE_Image_Edit_Activity.this.contrast = contrast;
                List<d.l.a.d.b_2> filters = new ArrayList<>();
                filters.add(new d.l.a.d.c.c_2(contrast));
                Bitmap bitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (bitmap != null) {
                    for (d.l.a.d.b_2 filter : filters) {
                        try {
                            // Same single retry after OutOfMemoryError as in onBrightnessChanged.
                            bitmap = filter.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            // free memory and retry once
                            System.gc();
                            try {
                                bitmap = filter.a(bitmap);
                            } catch (OutOfMemoryError ignored) {
                            }
                        }
                    }
                }
                main_image.setImageBitmap(bitmap);
                Log.e("onContrastChanged", "LLLLLLLLLL");
            }

            @Override
            public void onSaturationChanged(float saturation) {
                // Stored for onEditCompleted, like the other two values.
                LANDSCAPE_Image_Edit_Activity.this.saturation = saturation;
                List<d.l.a.d.b_2> filters = new ArrayList<>();
                filters.add(new d.l.a.d.c.d_2(saturation));
                Bitmap bitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (bitmap != null) {
                    for (d.l.a.d.b_2 filter : filters) {
                        try {
                            // Same single retry after OutOfMemoryError as in onBrightnessChanged.
                            bitmap = filter.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            // free memory and retry once
                            System.gc();
                            try {
                                bitmap = filter.a(bitmap);
                            } catch (OutOfMemoryError ignored) {
                            }
                        }
                    }
                }
                main_image.setImageBitmap(bitmap);
                Log.e("onSaturationChanged", "LLLLLLLLLL");
            }

            @Override
            public void onEditStarted() {

            }

            @Override
            public void onEditCompleted() {
                // Starts from originalBitmap and applies c_2 with contrast, a_2 with brightness
                // and d_2 with saturation, in that order. The result therefore depends only on the
                // three stored values, not on how many drags came before.
                Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                List<d.l.a.d.b_2> filters = new ArrayList<>();
                filters.add(new d.l.a.d.c.c_2(contrast));
                filters.add(new d.l.a.d.c.a_2(brightness));
                filters.add(new d.l.a.d.c.d_2(saturation));
                if (bitmap != null) {
                    for (d.l.a.d.b_2 filter : filters) {
                        try {
                            bitmap = filter.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            // free memory and retry once
                            System.gc();
                            try {
                                bitmap = filter.a(bitmap);
                            } catch (OutOfMemoryError ignored) {
                            }
                        }
                    }
                }
                // Becomes the base for the next drag's previews. main_image is not updated here,
                // so the last preview from the drag stays on screen.
                workingBitmap = bitmap;
                // Releasing a slider clears the shared filter selection and rebinds the filter
                // list.
                AppConstants.selectedFilterPosition = -1;
                recyler_filter.getAdapter().notifyDataSetChanged();
            }
        };
    }

    /**
     * AppConstants.resumeCount is shared and counts every resume of this screen. On every fifth
     * one (5, 10, 15 and so on), g is given builder g.b_2(1, 3) with the dialog_message string and
     * a callback whose three methods do nothing, and then g.c and g.d are called with this
     * activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppConstants.resumeCount++;
        if (AppConstants.resumeCount % 5 == 0) {
            g.b_2 builder = new g.b_2(1, 3);
            builder.c = R.string.dialog_message;
            g.a = builder;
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
            g.c(LANDSCAPE_Image_Edit_Activity.this);
            g.d(LANDSCAPE_Image_Edit_Activity.this);

        }
    }

    /**
     * Builds a picker titled Choose Color that starts at colorPrimary, with the FLOWER render
     * option and density 12. Only the ok button has an effect: its listener puts the chosen color
     * on both editText and Text_txt, so the dialog and the shown text match. Cancel and the
     * per-change callback do nothing.
     */
    public final void chooseTextColor() {

        final d.e.a.j.c_2 picker = new d.e.a.j.c_2(LANDSCAPE_Image_Edit_Activity.this);
        picker.a("Choose Color");
        int textColor = getResources().getColor(R.color.colorPrimary);
        picker.n[0] = textColor;
        d.e.a.k.c_2 mColorWheelRenderOption = y.a(d.e.a.c_2.c_3.FLOWER);
        picker.c.setRenderer(mColorWheelRenderOption);
        picker.c.setDensity(12);
        picker.c.a(new e_2() {
            @Override
            public void a(int e) {

            }
        });
        d.e.a.j.a_2 colorListener = new d.e.a.j.a_2() {
            @Override
            public void a(DialogInterface dialog, int e, Integer[] values) {
                editText.setTextColor(e);
                Text_txt.setTextColor(e);
            }
        };
        AlertDialog.Builder dialogBuilder = picker.a;
        d.e.a.j.b_2 positiveListener = new d.e.a.j.b_2(picker, colorListener);
        dialogBuilder.setPositiveButton("ok", positiveListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        picker.a.setNegativeButton("cancel", cancelListener);
        picker.a().show();

    }

    /**
     * Works from AppConstants.editBitmap scaled to a fixed 640 by 640, not from workingBitmap, so
     * slider results are not part of what is shown. The output of e.a on that scaled copy replaces
     * main_image's content.
     */
    @Override
    public void onThumbnailSelected(d.l.a.d.a_2 e) {
        int SCREEN_WIDTH = 640;
        int SCREEN_HEIGHT = 640;

        // The false argument turns off bilinear filtering for the resize.
        Bitmap resized = Bitmap.createScaledBitmap(AppConstants.editBitmap, SCREEN_WIDTH, SCREEN_HEIGHT, false);
        main_image.setImageBitmap(e.a(resized));

    }


/*
    Sticker Panel
*/


    public void addSticker(final Bitmap bitmap) {

        // A null bitmap is ignored. Otherwise a StickerView the size of stickerLayout is added on
        // top of it, appended to stickerViews and made the sticker in edit mode, taking edit mode
        // from any earlier selection. An exception while building it is only printed.
        if (bitmap != null) {
            try {


                final StickerView sticker = new StickerView(activity);
                sticker.setBitmap(bitmap);
                sticker.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDelete() {
                        // Removes the sticker from both the shared list and the layout, so neither
                        // keeps a reference to it.
                        stickerViews.remove(sticker);
                        stickerLayout.removeView(sticker);

                    }

                    @Override
                    public void onBringToFront(StickerView stickerView) {
                        // Moves the sticker to the end of stickerViews, so [A, B, C] with A
                        // becomes [B, C, A]; if it is already last, nothing changes. Only the list
                        // order changes here, not the order of the layout's children.
                        int position = stickerViews.indexOf(stickerView);
                        if (position == stickerViews.size() - 1) {
                            return;
                        }
                        StickerView moved = (StickerView) stickerViews.remove(position);
                        stickerViews.add(stickerViews.size(), moved);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        // Passes edit mode from the previous selection to the touched sticker, so
                        // one sticker at a time is being edited.
                        selectedSticker.setInEdit(false);
                        selectedSticker = stickerView;
                        selectedSticker.setInEdit(true);
                    }
                });
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                stickerLayout.addView(sticker, layoutParams);
                stickerViews.add(sticker);

                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                selectedSticker = sticker;
                selectedSticker.setInEdit(true);


                // After a sticker is added, the sticker list, overlay panel and text bar close;
                // the filter panel is left as it is.
                if (recyler_sticker.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(recyler_sticker);
                }
                if (relative_overlay_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_overlay_container);
                }
                if (relative_add_text.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_add_text);
                }
                resetToolHighlights();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /*
    OVERLAY PANEL
     */

    public void drawOverlay(int overlayIndex) {
        // Composites one overlay onto AppConstants.editBitmap, which is the unadjusted source, and
        // shows the result in main_image. overlayIndex is a position in overlayResIds, except that
        // 0 decodes R.drawable.ol.
        overlayMatrix.reset();
        Bitmap selectedBitmap = null;


        try {
            Bitmap background = AppConstants.editBitmap;
            Bitmap overlay;

            if (overlayIndex == 0) {
                overlay = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ol);
            } else {
                overlay = BitmapFactory.decodeResource(activity.getResources(), overlayResIds.get(overlayIndex));
            }


            Bitmap.Config config;
            // getConfig() returns null for bitmaps in formats it cannot describe; ARGB_8888 is
            // used in that case.
            config = background.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }

            // A new bitmap the size of the background, so the shared editBitmap is never drawn
            // into.
            Bitmap bitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), config);

            try {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(background, 0, 0, null);

                Paint paint = new Paint();
                // overlayBlendMode decides how overlay pixels combine with the background already
                // on the canvas.
                paint.setXfermode(new PorterDuffXfermode(overlayBlendMode));


                // Scale factor is the longer side divided by 300 using integer division, e.g.
                // 1200x800 gives 4 and 1000x700 gives 3, and at least 1. The overlay is drawn from
                // the top-left corner.
                if (background.getHeight() > background.getWidth()) {
                    overlayMatrix.postScale(Math.max(1, background.getHeight() / 300), Math.max(1, background.getHeight() / 300));
                } else {
                    overlayMatrix.postScale(Math.max(1, background.getWidth() / 300), Math.max(1, background.getWidth() / 300));
                }

                canvas.drawBitmap(overlay, overlayMatrix, paint);

            } catch (Exception e) {
                // If drawing fails part way, the partly drawn bitmap is shown here and is still
                // kept as the result below.
                e.printStackTrace();
                if (bitmap == null) {
                    main_image.setImageBitmap(AppConstants.editBitmap);
                } else {
                    main_image.setImageBitmap(bitmap);
                }

            }

            selectedBitmap = bitmap;
        } catch (Exception e) {
            // Failures before the canvas step, such as decoding or creating the bitmap, leave
            // selectedBitmap null, so the shared editBitmap is shown below after all.
            e.printStackTrace();
            main_image.setImageBitmap(null);
        }

        if (selectedBitmap == null) {
            main_image.setImageBitmap(AppConstants.editBitmap);
        } else {
            main_image.setImageBitmap(selectedBitmap);
        }
    }

    /**
     * Maps type list positions 0 to 5 to PorterDuff modes. Any other value, such as 7 or -1, takes
     * the default label, which shares case 0 and returns OVERLAY.
     */
    public final PorterDuff.Mode toBlendMode(int mode) {
        switch (mode) {
            default:
            case 0:
                return PorterDuff.Mode.OVERLAY;
            case 1:
                return PorterDuff.Mode.SCREEN;
            case 2:
                return PorterDuff.Mode.MULTIPLY;
            case 3:
                return PorterDuff.Mode.DARKEN;
            case 4:
                return PorterDuff.Mode.LIGHTEN;
            case 5:
                return PorterDuff.Mode.ADD;
        }
    }

    /**
     * Turns slider positions into filter values. Brightness is progress − 100, so 0..200 gives
     * −100..100 and 100 gives 0. Contrast is 0.1 × (progress + 10), so 0..20 gives 1.0..3.0.
     * Saturation is 0.1 × progress, so 0..30 gives 0.0..3.0 and 10 gives 1.0. This fires for
     * setProgress calls as well as for drags.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (adjustListener != null) {
            if (seekBar.getId() == R.id.seekbar_brightness) {
                adjustListener.onBrightnessChanged(progress - 100);
            }
            if (seekBar.getId() == R.id.seekbar_contrast) {
                adjustListener.onContrastChanged(0.1f * (progress + 10));
            }
            if (seekBar.getId() == R.id.seekbar_saturation) {
                adjustListener.onSaturationChanged(0.1f * progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        if (adjustListener != null) {
            adjustListener.onEditStarted();
        }
    }

    /**
     * Releasing any of the three sliders commits all three stored values through onEditCompleted.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (adjustListener != null) {
            adjustListener.onEditCompleted();
        }

    }

    /**
     * The start positions 0, 10 and 100 map to contrast 1.0, saturation 1.0 and brightness 0.
     * Positions are set before the listeners are attached, so on the first call nothing fires. On
     * a later call this activity is already the listener, so any position that changes here fires
     * onProgressChanged and previews that neutral value.
     */
    public void setupAdjustSeekBars() {

        // set maximum and starting values
        seekbar_contrast.setMax(20);
        seekbar_contrast.setProgress(0);

        seekbar_saturation.setMax(30);
        seekbar_saturation.setProgress(10);

        seekbar_brightness.setMax(200);
        seekbar_brightness.setProgress(100);

        seekbar_contrast.setOnSeekBarChangeListener(this);
        seekbar_saturation.setOnSeekBarChangeListener(this);
        seekbar_brightness.setOnSeekBarChangeListener(this);


        // filterPanel opens here only when a filter position above 0 is stored, the panel is
        // hidden, and AppConstants.orientation equals either the portrait or the landscape string.
        if (AppConstants.selectedFilterPosition > 0 && filterPanel.getVisibility() == View.GONE && (AppConstants.orientation.equals(getResources().getString(R.string.portrait)) || AppConstants.orientation.equals(getResources().getString(R.string.landscape)))) {
            AppConstants.showView(filterPanel);
        }

    }


    /**
     * Returns all four tool button pairs to the plain button, hiding each highlighted _select
     * button. The tool openers call this before highlighting their own button.
     */
    public final void resetToolHighlights() {

        if (btn_overlay_select.getVisibility() == View.VISIBLE) {
            btn_overlay_select.setVisibility(View.GONE);
            btn_overlay.setVisibility(View.VISIBLE);
        }
        if (btn_filter_select.getVisibility() == View.VISIBLE) {
            btn_filter_select.setVisibility(View.GONE);
            btn_filter.setVisibility(View.VISIBLE);
        }
        if (btn_text_select.getVisibility() == View.VISIBLE) {
            btn_text_select.setVisibility(View.GONE);
            btn_text.setVisibility(View.VISIBLE);
        }
        if (btn_sticker_select.getVisibility() == View.VISIBLE) {
            btn_sticker_select.setVisibility(View.GONE);
            btn_sticker.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets the neutral values and the slider positions that onProgressChanged maps to them:
     * saturation 1.0 at 10, contrast 1.0 at 0 and brightness 0 at 100. In onCreate this runs
     * before adjustListener exists, so these calls run no filter.
     */
    public void resetAdjustValues() {


        contrast = 1.0f;
        saturation = 1.0f;
        brightness = 0;

        seekbar_saturation.setProgress(10);
        seekbar_contrast.setProgress(0);
        seekbar_brightness.setProgress(100);
    }

    /**
     * Row holder for the overlay type list; ButterKnife.bind fills txt_type through its generated
     * binding class.
     */
    public static class Overlay_Type_Holder extends RecyclerView.ViewHolder {
        public TextView txt_type;

        public Overlay_Type_Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for the overlay thumbnail list, bound the same way.
     */
    public static class Overlay_Holder extends RecyclerView.ViewHolder {
        public Round_Corner_Image_View img_thumb;

        public Overlay_Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for the font list, with the label and its background layout bound by ButterKnife.
     */
    public static class Font_Holder extends RecyclerView.ViewHolder {

        public TextView text_font_style;
        public RelativeLayout relative_back;

        public Font_Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for the sticker list, with its container and thumbnail bound by ButterKnife.
     */
    public static class Sticker_Holder extends RecyclerView.ViewHolder {
        public RelativeLayout l1;
        public ImageView img_thumb;

        public Sticker_Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
