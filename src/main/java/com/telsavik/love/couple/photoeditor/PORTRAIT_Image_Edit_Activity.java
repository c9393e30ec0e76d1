/*
 * Runs the portrait editing screen. It shows AppConstants.editBitmap in main_image, lets the user
 * work with filters and brightness, contrast and saturation bars, stickers, overlays and text, and
 * saves the composed relative_main view as a JPEG. Each toolbar tool has a plain and a _select
 * ImageView: onClick hides the other panels, opens its own and swaps the pair, and
 * resetButtonStates swaps every pair back. Moving a seek bar previews one adjustment on a copy of
 * workingBitmap, and releasing it rebuilds workingBitmap from sourceBitmap with all three
 * settings. Stickers, rendered text included, are StickerView children of stickerLayout, tracked
 * in the static stickerViews and currentSticker, which onDestroy clears. Leaving with back and
 * saving both pass a request to interstitialAd behind a progress dialog the user cannot cancel.
 */
package com.telsavik.love.couple.photoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.telsavik.love.couple.photoeditor.Common.Round_Corner_Image_View;

import d.e.a.e_2;
import d.f.b.a.a.i;
import d.g.a.g;
import app.editor.adapter.common.AdjustListener;
import app.editor.adapter.common.BinderAdapter;
import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.FrameRepository;
import app.editor.adapter.common.sticker.StickerView;
import app.editor.adapter.PortraitScanListener;
import app.editor.adapter.PortraitSaveTask;
import app.editor.adapter.PortraitFilterLoader;
import app.editor.adapter.StickerBinder;
import app.editor.adapter.FontBinder;
import app.editor.adapter.OverlayTypeBinder;
import app.editor.adapter.OverlayBinder;
import app.shared.ui.list.ListLayouts;
import app.filters.utils.ThumbnailSelectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the click listener for the toolbar views, the image container, the color views and
 * both text dialog buttons. It is also the seek bar listener for the three adjustment bars.
 */
public class PORTRAIT_Image_Edit_Activity extends AppCompatActivity implements View.OnClickListener, ThumbnailSelectListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set to this in onCreate and used as the Context for stickers, dialogs, toasts and resource
     * lookups.
     */
    public Activity activity;
    public Dialog textDialog;
    public EditText textInput;
    /**
     * The last confirmed text, trimmed. It starts empty and prefills the text dialog each time the
     * dialog opens.
     */
    public String overlayText = "";

    /**
     * File names listed from the assets folder all_fonts in onCreate, in the order
     * AssetManager.list returns them; it stays empty if listing fails.
     */
    public ArrayList<String> fontNames = new ArrayList<>();

    /**
     * Each tool has two ImageViews: the plain one (such as btn_filter) shows while the tool is
     * closed and the _select one while it is open, and onClick and resetButtonStates swap them.
     */
    public ImageView btn_filter;

    public ImageView btn_filter_select;

    public ImageView btn_sticker;

    public ImageView btn_sticker_select;

    public ImageView btn_text;

    public ImageView btn_text_select;

    public ImageView main_image;

    /**
     * Gets overlayText after the dialog's ok and takes the color chosen in showColorPicker;
     * textView_done needs it to be non-empty.
     */
    public TextView Text_txt;

    public ImageView btn_save;

    public ImageView ic_back;

    /**
     * What this view draws is what the save writes, at the view's own size; tapping it closes the
     * first open panel.
     */
    public RelativeLayout relative_main;

    public RecyclerView recyler_sticker;

    public RelativeLayout relative_add_text;

    public ImageView btn_overlay;

    public ImageView btn_overlay_select;

    public RecyclerView recyler_overlay;

    public RelativeLayout relative_overlay_container;

    public ImageView img_selected_color;

    /**
     * Parent of every StickerView; each sticker fills it in both directions, and later ones draw
     * above earlier ones.
     */
    public RelativeLayout stickerLayout;

    /**
     * Static and looked up with findViewById in onCreate, so each new instance of the screen
     * replaces it. It is always hidden together with relative_filter_container.
     */
    public static LinearLayout editFilterLayout;

    /**
     * Static, so every instance of this activity shares it. It stays null until the first sticker
     * is added, and is cleared when the screen is destroyed.
     */
    public static StickerView currentSticker;
    /**
     * Built in onCreate; its getStickers list backs the sticker RecyclerView.
     */
    public FrameRepository stickerLoader;
    public List<FrameRepository.FrameItem> stickerItems;
    /**
     * Rendered into a PNG by textView_done, and the bitmap read back from that file becomes a
     * sticker.
     */
    public FrameLayout Text_frame_layout;
    /**
     * Static list of added stickers, created in the static block below and never replaced; it is
     * emptied when the screen is destroyed. Its order is only bookkeeping here: onBringToFront
     * moves an entry to the end without touching the layout's child order.
     */
    public static ArrayList<View> stickerViews;
    /**
     * Adds the bitmap as a new StickerView on top of stickerLayout, appends it to stickerViews and
     * moves edit mode to it from the previous currentSticker. It then closes the sticker, overlay
     * and text panels and resets the toolbar. A null bitmap does nothing, and exceptions are
     * printed, not rethrown.
     */
    public void addSticker(final Bitmap bitmap) {
        if (bitmap != null) {
            try {
                final StickerView sticker = new StickerView(activity);
                sticker.setBitmap(bitmap);
                sticker.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDelete() {
                        stickerViews.remove(sticker);
                        stickerLayout.removeView(sticker);
                    }

                    @Override
                    public void onBringToFront(StickerView stickerView) {
                        int position = stickerViews.indexOf(stickerView);
                        if (position == stickerViews.size() - 1) {
                            return;
                        }
                        // Removing and then appending at size() puts the entry last: with [A, B,
                        // C], bringing A forward gives [B, C, A].
                        StickerView add = (StickerView) stickerViews.remove(position);
                        stickerViews.add(stickerViews.size(), add);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        // The old currentSticker is turned off before it is replaced, so edit mode
                        // moves to the tapped sticker.
                        currentSticker.setInEdit(false);
                        currentSticker = stickerView;
                        currentSticker.setInEdit(true);
                    }
                });
                // MATCH_PARENT in both directions, so each sticker view covers the whole layout
                // and handles its own positioning inside it.
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                stickerLayout.addView(sticker, p);
                stickerViews.add(sticker);
                // The null check covers the first sticker, added before any sticker has been
                // current.
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                currentSticker = sticker;
                currentSticker.setInEdit(true);
                // The filter container is not among the panels closed here.
                if (recyler_sticker.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(recyler_sticker);
                }

                if (relative_overlay_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_overlay_container);
                }

                if (relative_add_text.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_add_text);
                }

                // Swaps every _select button back, since the sticker, overlay and text panels are
                // now closed.
                resetButtonStates();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filter panel; back, a tap on relative_main and the other tool buttons hide it together with
     * editFilterLayout.
     */
    public RelativeLayout relative_filter_container;

    public RecyclerView recyler_filter;

    //Interstitial variable
    public i interstitialAd;

    /**
     * Builds the preview from the original editBitmap, not workingBitmap, scaled to 640 x 640
     * without keeping the aspect ratio, so a 1080 x 1920 image becomes square. The bitmap returned
     * by filter.a is only shown and is stored in neither bitmap field.
     */
    @Override
    public void onThumbnailSelected(d.l.a.d.a_2 filter) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(AppConstants.editBitmap, 640, 640, false);
        Bitmap bitmap = filter.a(scaledBitmap);
        main_image.setImageBitmap(bitmap);
    }

    /**
     * Row holder for the sticker list; the ButterKnife.bind call in its constructor fills
     * img_thumb and l1 through the matching _ViewBinding class.
     */
    public static class Sticker_Holder extends RecyclerView.ViewHolder
    {
        public ImageView img_thumb;

        public RelativeLayout l1;

        public Sticker_Holder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for the font list; binding fills text_font_style and relative_back.
     */
    public static class Font_Holder extends RecyclerView.ViewHolder
    {
        public TextView text_font_style;

        public RelativeLayout relative_back;

        public Font_Holder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for the blend-type names; binding fills txt_type.
     */
    public static class Overlay_Type_Holder extends RecyclerView.ViewHolder
    {
        public TextView txt_type;

        public Overlay_Type_Holder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for the overlay thumbnails; binding fills img_thumb.
     */
    public static class Overlay_Holder extends RecyclerView.ViewHolder
    {
        public Round_Corner_Image_View img_thumb;

        public Overlay_Holder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * AssetManager taken in onCreate and used to list the all_fonts folder.
     */
    public AssetManager assets;

    static {
        // Runs once, when the class is first loaded and before any instance exists. If the native
        // library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and class
        // initialization fails.
        System.loadLibrary("NativeImageProcessor");
        stickerViews = new ArrayList<>();
    }

    /**
     * Drawable ids for the overlay list, filled in onCreate: 20 entries, R.drawable.none first,
     * then ol6 to ol19, then ol1 to ol5.
     */
    public List<Integer> overlayDrawables = new ArrayList<>();

    /**
     * Both img_select_color and img_selected_color open showColorPicker.
     */
    public ImageView img_select_color;

    public TextView textView_done;

    public RecyclerView recycler_font_list;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static sticker state would otherwise keep this screen's views and bitmaps alive.
        stickerViews.clear();
        currentSticker = null;
    }

    /**
     * Each press closes at most one panel, checked in the order sticker list, text, overlay, then
     * filter (with editFilterLayout), and swaps the toolbar back. Only when every panel is already
     * closed does it build a request, pass it to interstitialAd and register a listener that leads
     * to FACE_Select_Activity.
     */
    @Override
    public void onBackPressed() {

        if (recyler_sticker.getVisibility() == View.VISIBLE)
        {
            AppConstants.hideView(recyler_sticker);

            resetButtonStates();
        }

        else if (relative_add_text.getVisibility() == View.VISIBLE)
        {
            AppConstants.hideView(relative_add_text);

            resetButtonStates();
        }

        else if (relative_overlay_container.getVisibility() == View.VISIBLE)
        {
            AppConstants.hideView(relative_overlay_container);

            resetButtonStates();
        }

        else if (relative_filter_container.getVisibility() == View.VISIBLE)
        {
            if (editFilterLayout.getVisibility() == View.VISIBLE)
            {
                AppConstants.hideView(editFilterLayout);
            }

            AppConstants.hideView(relative_filter_container);

            resetButtonStates();
        }

        else {
            {
                // Not cancelable, so it stays up until a listener callback below dismisses it or
                // the screen finishes.
                final ProgressDialog progressDialog = new ProgressDialog(PORTRAIT_Image_Edit_Activity.this);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Request for Ads
                d.f.b.a.a.d_2 adRequest = new d.f.b.a.a.d_2.a_2().a();

                // Load ads into Interstitial Ads
                interstitialAd.a.a(adRequest.a);
                // d() dismisses the dialog and then calls interstitialAd.a.b(). a() and a(int)
                // both open FACE_Select_Activity and finish this screen, and a(int) dismisses the
                // dialog first.
                interstitialAd.a(new d.f.b.a.a.b_2() {
                    @Override
                    public void d() {
                        if (progressDialog != null && progressDialog.isShowing()) {

                            progressDialog.dismiss();
                        }
                        interstitialAd.a.b();
                    }

                    @Override
                    public void a() {
                        Intent intent = new Intent(PORTRAIT_Image_Edit_Activity.this, FACE_Select_Activity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void a(int errorCode)
                    {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(PORTRAIT_Image_Edit_Activity.this, FACE_Select_Activity.class);
                        startActivity(intent);

                        finish();
                    }
                });
            }
        }
    }
    public Intent intent;
    public String imagePath;

    /**
     * Created at the end of onCreate; onProgressChanged, onStartTrackingTouch and
     * onStopTrackingTouch forward to it when it is set.
     */
    public AdjustListener adjustListener;
    /**
     * The unedited image from AppConstants.editBitmap; onEditCompleted rebuilds workingBitmap from
     * it, so completed adjustments do not compound.
     */
    public Bitmap sourceBitmap;
    /**
     * Mutable ARGB_8888 image holding the last completed brightness, contrast and saturation
     * result; seek bar previews copy it rather than change it.
     */
    public Bitmap workingBitmap;

    /**
     * The order matters. Views are bound before resetButtonStates and resetAdjustments use them,
     * AppConstants.editBitmap is copied right away, and adjustListener is created last, after
     * every list and click listener is wired.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.portrait_image_edit_activity);


        // Created once here and reused by onBackPressed and the save click.
        interstitialAd = new i(this);
        interstitialAd.a(getResources().getString(R.string.Interstitial_ID_Portrait_ImageEdit_Activity));


        activity = PORTRAIT_Image_Edit_Activity.this;

        assets = getAssets();

        // Apart from editFilterLayout, no line in this class assigns the view fields used below,
        // so this bind must come before resetButtonStates and resetAdjustments.
        ButterKnife.bind(activity);

        resetButtonStates();
        // No seek bar listener is registered yet, so setting the bar positions here runs no
        // adjustment.
        resetAdjustments();

        stickerLoader = new FrameRepository(this);

        sourceBitmap = AppConstants.editBitmap;
        // Calling copy on a null editBitmap throws NullPointerException, so it must be set before
        // this screen is created.
        workingBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Shows the original, not the copy; later previews, filters and overlays replace it.
        main_image.setImageBitmap(sourceBitmap);

        // Stored in a static field shared by every instance of the screen.
        editFilterLayout = (LinearLayout) findViewById(R.id.linear_edit_filter);

        ListLayouts.applyLinearLayout(0, false, recyler_overlay);
        ListLayouts.applyLinearLayout(0, false, recyler_sticker);
        ListLayouts.applyLinearLayout(0, false, recycler_font_list);
        ListLayouts.applyLinearLayout(0, false, recyler_filter);
        ListLayouts.applyLinearLayout(0, false, recyler_overlay_type);

        stickerItems = stickerLoader.getStickers();

        BinderAdapter<FrameRepository.FrameItem> adapter = new BinderAdapter<>(stickerItems, R.layout.graphics_sticker);
        adapter.viewFactory = new StickerBinder(this);
        recyler_sticker.setAdapter(adapter);

        // list returns bare names inside all_fonts, so a file all_fonts/x.ttf is listed as x.ttf.
        fontNames.clear();
        try {
            String[] list = this.assets.list("all_fonts");
            Collections.addAll(fontNames, list);
        } catch (IOException e) {
            // On failure the font list stays empty and its adapter shows no rows.
            Log.e("LLLLLL", e.getMessage());
        }
        BinderAdapter<String> fontAdapter = new BinderAdapter<>(fontNames, R.layout.graphics_fonts);
        fontAdapter.viewFactory = new FontBinder(this);
        recycler_font_list.setAdapter(fontAdapter);

        // overlayModeFor follows this position order: 0 Overlay, 1 Screen, 2 Multiply, 3 Darken, 4
        // Lighten, 5 Add.
        ArrayList<String> overlays = new ArrayList<>();

        overlays.add("Overlay");
        overlays.add("Screen");
        overlays.add("Multiply");
        overlays.add("Darken");
        overlays.add("Lighten");
        overlays.add("Add");

        BinderAdapter<String> typeAdapter = new BinderAdapter<>(overlays, R.layout.graphics_overlay_type);
        typeAdapter.viewFactory = new OverlayTypeBinder(this, overlays);
        recyler_overlay_type.setAdapter(typeAdapter);

        // applyOverlay indexes this list by position, except that position 0 decodes R.drawable.ol
        // instead.
        overlayDrawables.clear();

        overlayDrawables.add(R.drawable.none);

        overlayDrawables.add(R.drawable.ol6);
        overlayDrawables.add(R.drawable.ol7);
        overlayDrawables.add(R.drawable.ol8);

        overlayDrawables.add(R.drawable.ol9);
        overlayDrawables.add(R.drawable.ol10);
        overlayDrawables.add(R.drawable.ol11);

        overlayDrawables.add(R.drawable.ol12);
        overlayDrawables.add(R.drawable.ol13);
        overlayDrawables.add(R.drawable.ol14);
        overlayDrawables.add(R.drawable.ol15);
        overlayDrawables.add(R.drawable.ol16);
        overlayDrawables.add(R.drawable.ol17);
        overlayDrawables.add(R.drawable.ol18);
        overlayDrawables.add(R.drawable.ol19);
        overlayDrawables.add(R.drawable.ol1);
        overlayDrawables.add(R.drawable.ol2);
        overlayDrawables.add(R.drawable.ol3);
        overlayDrawables.add(R.drawable.ol4);
        overlayDrawables.add(R.drawable.ol5);


        BinderAdapter<Integer> overlayAdapter = new BinderAdapter<>(overlayDrawables, R.layout.graphics_overlay);
        overlayAdapter.viewFactory = new OverlayBinder(this);
        recyler_overlay.setAdapter(overlayAdapter);


        // Every view registered here reports to onClick, which tells them apart by id.
        btn_filter.setOnClickListener(this);
        btn_filter_select.setOnClickListener(this);

        btn_sticker_select.setOnClickListener(this);
        btn_sticker.setOnClickListener(this);

        relative_main.setOnClickListener(this);
        btn_overlay.setOnClickListener(this);
        btn_text_select.setOnClickListener(this);
        ic_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        btn_overlay_select.setOnClickListener(this);
        btn_text.setOnClickListener(this);
        textView_done.setOnClickListener(this);

        img_selected_color.setOnClickListener(this);
        img_select_color.setOnClickListener(this);

        // Each preview applies only the setting being dragged, to a fresh copy of workingBitmap,
        // and keeps just the value. onEditCompleted applies all three stored values to a copy of
        // sourceBitmap and keeps that result as workingBitmap.
        adjustListener = new AdjustListener() {
            @Override
            public void onEditStarted() {
            }

            @Override
            public void onBrightnessChanged(final int brightness) {
                // Stored so onEditCompleted can apply it again; onProgressChanged sends values
                // from -100 to 100.
                PORTRAIT_Image_Edit_Activity.this.brightness = brightness;
                List<d.l.a.d.b_2> ops = new ArrayList<>();
                ops.add(new d.l.a.d.c.a_2(brightness));
                // A fresh copy each time, so a preview never changes workingBitmap itself.
                Bitmap bitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (bitmap != null) {
                    for (d.l.a.d.b_2 op : ops) {
                        try {
                            // On OutOfMemoryError the call is retried once after System.gc(); if
                            // it fails again, bitmap keeps its previous value and that op is
                            // skipped.
                            bitmap = op.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                            try {
                                bitmap = op.a(bitmap);
                            } catch (OutOfMemoryError e2) {
                                // still out of memory: skip this filter
                            }
                        }
                    }
                }
                main_image.setImageBitmap(bitmap);

                Log.e("onBrightnessChanged", "LLLLLLLLLL");
            }

            @Override
            public void onEditCompleted() {
                // Starts from the untouched source and applies ops built from brightness, contrast
                // and saturation in that order. A bar released at brightness 20 therefore gives
                // the source plus exactly the stored three values, with no earlier brightness
                // stacked underneath.
                Bitmap bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

                List<d.l.a.d.b_2> ops = new ArrayList<>();
                ops.add(new d.l.a.d.c.a_2(brightness));
                ops.add(new d.l.a.d.c.c_2(contrast));
                ops.add(new d.l.a.d.c.d_2(saturation));
                if (bitmap != null) {
                    for (d.l.a.d.b_2 op : ops) {
                        try {
                            bitmap = op.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                            try {
                                bitmap = op.a(bitmap);
                            } catch (OutOfMemoryError e2) {
                                // still out of memory: skip this filter
                            }
                        }
                    }
                }
                workingBitmap = bitmap;
                // Sets the stored filter position to -1 and redraws the filter list; the next
                // initSeekBars leaves editFilterLayout hidden because -1 is not above 0.
                AppConstants.selectedFilterPosition = -1;
                recyler_filter.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onContrastChanged(final float contrast) {
                // onProgressChanged sends values from 1.0 to 3.0.
                PORTRAIT_Image_Edit_Activity.this.contrast = contrast;
                List<d.l.a.d.b_2> ops = new ArrayList<>();
                ops.add(new d.l.a.d.c.c_2(contrast));
                Bitmap bitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (bitmap != null) {
                    for (d.l.a.d.b_2 op : ops) {
                        try {
                            bitmap = op.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                            try {
                                bitmap = op.a(bitmap);
                            } catch (OutOfMemoryError e2) {
                                // still out of memory: skip this filter
                            }
                        }
                    }
                }
                main_image.setImageBitmap(bitmap);
                Log.e("onContrastChanged", "LLLLLLLLLL");



            }

            @Override
            public void onSaturationChanged(final float saturation) {
                // onProgressChanged sends values from 0 to 3.0, and 1.0 is the neutral value set
                // by resetAdjustments.
                PORTRAIT_Image_Edit_Activity.this.saturation = saturation;
                List<d.l.a.d.b_2> ops = new ArrayList<>();
                ops.add(new d.l.a.d.c.d_2(saturation));
                Bitmap bitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (bitmap != null) {
                    for (d.l.a.d.b_2 op : ops) {
                        try {
                            bitmap = op.a(bitmap);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                            try {
                                bitmap = op.a(bitmap);
                            } catch (OutOfMemoryError e2) {
                                // still out of memory: skip this filter
                            }
                        }
                    }
                }
                main_image.setImageBitmap(bitmap);
                Log.e("onSaturationChanged","LLLLLLLLLL");
            }

        };
    }

    /**
     * Ranges are set in initSeekBars, and onProgressChanged maps each bar's progress to its
     * adjustment value.
     */
    public SeekBar seekbar_contrast;

    public SeekBar seekbar_brightness;

    public SeekBar seekbar_saturation;

    public RecyclerView recyler_overlay_type;

    /**
     * Every click first takes the current sticker out of edit mode. Cases that end in return keep
     * the toolbar as it is, and cases that end in break fall through to resetButtonStates at the
     * bottom, which swaps every _select button back.
     */
    @Override
    public void onClick(View v) {

        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }

        switch (v.getId())
        {

            case R.id.ic_back:
                // The back arrow behaves like the system back key, including leaving the screen
                // when no panel is open.
                onBackPressed();
                return;


            case R.id.btn_filter:

                // Closes the other panels first; if filters are already open, nothing more
                // happens.
                if(recyler_sticker.getVisibility() == View.VISIBLE)
                {
                    AppConstants.hideView(recyler_sticker);
                }
                if(relative_add_text.getVisibility() == View.VISIBLE){
                    AppConstants.hideView(relative_add_text);
                }
                if(relative_overlay_container.getVisibility() == View.VISIBLE){
                    AppConstants.hideView(relative_overlay_container);
                }
                if(relative_filter_container.getVisibility() == View.GONE)
                {
                    resetButtonStates();

                    // PortraitFilterLoader runs on a later pass of the main looper, after this
                    // click returns; this case does not make relative_filter_container visible
                    // itself.
                    new Handler().post(new PortraitFilterLoader(this));
                    // The bars return to their neutral positions each time the filter panel opens.
                    initSeekBars();

                    btn_filter.setVisibility(View.GONE);
                    btn_filter_select.setVisibility(View.VISIBLE);

                }
                return;

            case R.id.btn_filter_select:

                // Closing filters also hides editFilterLayout, and break then resets the toolbar.
                if (relative_filter_container.getVisibility() == View.VISIBLE) {

                    AppConstants.hideView(editFilterLayout);

                    AppConstants.hideView(relative_filter_container);

                    break;
                }

                return;

            case R.id.btn_save:

                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                try {

                    // Captures relative_main as drawn on screen, so the file has the view's pixel
                    // size, not the source image's.
                    relative_main.setDrawingCacheEnabled(true);
                    relative_main.buildDrawingCache(true);


                    // createBitmap copies the cache before it is turned off, since turning the
                    // cache off discards the cached bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(relative_main.getDrawingCache());
                    relative_main.setDrawingCacheEnabled(false);

                    // Folder named after the app at the external storage root. If it cannot be
                    // created, the FileOutputStream below throws and the catch skips the rest of
                    // the save, including the dialog and interstitialAd, and tells the user.
                    File direct = new File(Environment.getExternalStorageDirectory() + "/"
                            + getString(R.string.app_name));

                    if (!direct.exists()) {
                        Log.i("LLLLL_C", "CREATE");
                        direct.mkdirs();
                    }
                    String mPath = "IMG_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(direct.getAbsolutePath() + "/" + mPath);
                    Log.i("path...", file.getAbsolutePath() + "");

                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting; JPEG has no alpha, so transparent
                    // pixels are stored as opaque.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                    fileOutputStream.close();

                    // Asks the media scanner to index the new file, and PortraitScanListener
                    // receives the scan callback.
                    MediaScannerConnection.scanFile(
                            PORTRAIT_Image_Edit_Activity.this,
                            new String[]{file.toString()}, null,
                            new PortraitScanListener(this));

                    AppConstants.reset();

                    final ProgressDialog progressDialog = new ProgressDialog(PORTRAIT_Image_Edit_Activity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // Request for Ads
                    d.f.b.a.a.d_2 adRequest = new d.f.b.a.a.d_2.a_2().a();

                    // Load ads into Interstitial Ads
                    interstitialAd.a.a(adRequest.a);
                    // PortraitSaveTask receives the dialog, the folder and the file name, and is
                    // registered with interstitialAd in the place of the anonymous listener used
                    // in onBackPressed.
                    interstitialAd.a(new PortraitSaveTask(this,progressDialog,direct,mPath));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during the save ends here, and the user stays on the screen
                    // with a toast.
                    Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
                }
                return;

            case R.id.btn_sticker:

                if (relative_add_text.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_add_text);
                }
                if (relative_filter_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(editFilterLayout);
                    AppConstants.hideView(relative_filter_container);
                }

                if (relative_overlay_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_overlay_container);
                }
                // Opens only when the list is hidden; tapping the plain button while the list
                // shows does nothing more.
                if (recyler_sticker.getVisibility() == View.GONE) {

                    resetButtonStates();

                    AppConstants.showView(recyler_sticker);

                    // Clears the stored sticker index before the list redraws.
                    AppConstants.selectedStickerIndex = -1;
                    recyler_sticker.getAdapter().notifyDataSetChanged();

                    btn_sticker.setVisibility(View.GONE);
                    btn_sticker_select.setVisibility(View.VISIBLE);
                }

                return;

            case R.id.btn_sticker_select:
                if (recyler_sticker.getVisibility() == View.VISIBLE)
                {
                    AppConstants.hideView(recyler_sticker);
                    // break lets resetButtonStates swap btn_sticker_select back; if the list was
                    // already hidden, return leaves the buttons as they are.
                    break;
                }
                return;

            case R.id.btn_text_select:
                if (relative_add_text.getVisibility() == View.VISIBLE)
                {
                    AppConstants.hideView(relative_add_text);
                    break;
                }

                return;

            case R.id.btn_text:

                if (recyler_sticker.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(recyler_sticker);
                }

                if (relative_overlay_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_overlay_container);
                }

                if (relative_filter_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(editFilterLayout);
                    AppConstants.hideView(relative_filter_container);
                }

                if (relative_add_text.getVisibility() == View.GONE)
                {
                    resetButtonStates();

                    // A new Dialog is built on each opening, and textDialog always refers to the
                    // latest one.
                    textDialog = new Dialog(activity, R.style.CustomDialog);
                    textDialog.setContentView(R.layout.text_dialog);

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // Copies the current window attributes and widens them to full width; they are
                    // applied after show().
                    layoutParams.copyFrom(textDialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    // Not cancelable, so it closes only through ok with non-empty text or through
                    // cancel.
                    textDialog.setCancelable(false);
                    textDialog.show();

                    textDialog.getWindow().setAttributes(layoutParams);

                    textInput = (EditText) textDialog.findViewById(R.id.editText);
                    // Prefills the last confirmed text so editing starts from it.
                    textInput.setText(overlayText);


                    Button ok = (Button) textDialog.findViewById(R.id.btn_ok);
                    // Both dialog buttons come back to this onClick as the btn_ok and btn_cancel
                    // cases.
                    ok.setOnClickListener(this);

                    Button cancel = (Button) textDialog.findViewById(R.id.btn_cancel);
                    cancel.setOnClickListener(this);

                    // The text button shows as selected while relative_add_text is still hidden;
                    // the panel appears only after ok.
                    btn_text.setVisibility(View.GONE);
                    btn_text_select.setVisibility(View.VISIBLE);
                }
                return;


            case R.id.btn_ok:

                String edt_txt = textInput.getText().toString();
                // The check is on the untrimmed text, so input of only spaces passes and sets
                // overlayText to an empty string, while "  hi " becomes "hi".
                if (edt_txt.length() == 0)
                {
                    Toast.makeText(activity, "Please Enter Text", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Shows the preview panel before the dialog closes; because this case returns,
                    // the toolbar keeps its text-selected state.
                    if (relative_add_text.getVisibility() == View.GONE)
                    {
                        AppConstants.showView(relative_add_text);
                    }
                    textDialog.dismiss();
                    overlayText = textInput.getText().toString().trim();
                    Text_txt.setText(overlayText);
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
                }


                return;

            case R.id.btn_cancel:
                // Closes the dialog without touching overlayText or the preview, and break then
                // resets the toolbar.
                if (textDialog != null) {
                    try {
                        textDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                textDialog.dismiss();

                break;


            case R.id.img_select_color:
            case R.id.img_selected_color:
                showColorPicker();
                return;


            case R.id.relative_main:

                // Closes only the first open panel, checked in the same order as onBackPressed,
                // and break then resets the toolbar.
                if(recyler_sticker.getVisibility() == View.VISIBLE)
                {
                    AppConstants.hideView(recyler_sticker);
                }
                else if(relative_add_text.getVisibility() == View.VISIBLE){

                    AppConstants.hideView(relative_add_text);
                }

                else if(relative_overlay_container.getVisibility() == View.VISIBLE){
                    AppConstants.hideView(relative_overlay_container);
                }
                else if(relative_filter_container.getVisibility() == View.VISIBLE){
                    AppConstants.hideView(editFilterLayout);
                    AppConstants.hideView(relative_filter_container);
                }
                break;

            case R.id.btn_overlay:
                if (recyler_sticker.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(recyler_sticker);
                }
                if (relative_add_text.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(relative_add_text);
                }
                if (relative_filter_container.getVisibility() == View.VISIBLE) {
                    AppConstants.hideView(editFilterLayout);
                    AppConstants.hideView(relative_filter_container);
                }
                if (relative_overlay_container.getVisibility() == View.GONE) {
                    resetButtonStates();

                    // Opening the panel does not blend anything; only applyOverlay changes the
                    // image.
                    AppConstants.showView(relative_overlay_container);

                    btn_overlay.setVisibility(View.GONE);
                    btn_overlay_select.setVisibility(View.VISIBLE);
                }
                return;

            case R.id.btn_overlay_select:
                if (relative_overlay_container.getVisibility() == View.VISIBLE)
                {
                    AppConstants.hideView(relative_overlay_container);
                    break;
                }
                return;

            case R.id.textView_done:

                // The rendered bitmap is a snapshot, so later color or text changes do not alter
                // stickers already added.
                if (Text_txt.getText().length() != 0) {

                    if (relative_add_text.getVisibility() == View.VISIBLE) {
                        AppConstants.hideView(relative_add_text);
                    }
                    // Hides the keyboard only when an input is attached to the window.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isAcceptingText()) {
                        imm.hideSoftInputFromWindow(textView_done.getApplicationWindowToken(), 0);
                    }
                    // A fixed file name in app-private storage, overwritten by each tap on done.
                    File file = new File(getFilesDir(), "Text_1.png");
                    Text_frame_layout.setDrawingCacheEnabled(true);
                    // Lays the frame out at its measured size so the drawing cache covers all of
                    // it; PNG keeps the transparent background around the text.
                    Text_frame_layout.layout(0, 0, Text_frame_layout.getMeasuredWidth(), Text_frame_layout.getMeasuredHeight());
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        Text_frame_layout.getDrawingCache(true).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    System.out.println("Alextext_path:" + file.getAbsolutePath());
                    // Reads the file back; if decoding fails, decodeFile returns null and
                    // addSticker does nothing.
                    addSticker(BitmapFactory.decodeFile(file.getAbsolutePath()));
                } else {
                    Toast.makeText(activity, "Please Enter Text", Toast.LENGTH_SHORT).show();
                }


                return;

            default:
                return;
        }


        // Reached only by the cases that break.
        resetButtonStates();
    }

    /**
     * AppConstants.resumeCount is static, so it counts resumes across instances of this screen. On
     * every fifth resume this method configures g with a b_2(1, 3), the dialog_message string and
     * empty callbacks, then calls g.c and g.d with this activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppConstants.resumeCount++;
        // The fourth resume gives 4 % 5 = 4 and skips; the fifth gives 0 and runs.
        if (AppConstants.resumeCount % 5 == 0)

        {

            g.b_2 config = new g.b_2(
                1,
                3
            );
            config.c = R.string.dialog_message;
            g.a = config;
            // All three callbacks have empty bodies.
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

    /**
     * Color picker for the text, starting at colorPrimary. The picked color is applied to both the
     * preview Text_txt and the dialog's textInput. The ok and cancel buttons are set on the dialog
     * builder before the dialog is built.
     */
    public final void showColorPicker() {

        String title = "Choose Color";
        d.e.a.j.c_2 builder = new d.e.a.j.c_2(this);
        builder.a(title);
        int initialColor = getResources().getColor(R.color.colorPrimary);
        builder.n[0] = initialColor;

        // Set a new renderer for the ColorPickerDialog.
        d.e.a.k.c_2 renderer = b.t.y.a(d.e.a.c_2.c_3.FLOWER);
        builder.c.setRenderer(renderer);

        // set new density
        builder.c.setDensity(12);

        // This callback has an empty body; the text colors change in colorListener, which the ok
        // button below is wired to.
        builder.c.a(new e_2() {
            @Override public void a(int color) {
            }
        });
        d.e.a.j.a_2 colorListener = new d.e.a.j.a_2() {
            @Override public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                // Get the user selected color
                Text_txt.setTextColor(selectedColor);
                // overlayText itself is unaffected, and stickers already made keep their pixels.
                textInput.setTextColor(selectedColor);
            }
        };

        // positive button: text and click handler set on the dialog builder
        AlertDialog.Builder dialogBuilder = builder.a;
        // colorListener, wrapped together with the builder, becomes the ok button's handler.
        d.e.a.j.b_2 positiveListener = new d.e.a.j.b_2(builder, colorListener);
        dialogBuilder.setPositiveButton("ok", positiveListener);

        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        // Cancel has an empty handler, so the dialog closes and nothing changes.
        builder.a.setNegativeButton("cancel", negativeListener);

        builder.a().show();
    }

    /**
     * Maps bar progress so that each bar's neutral position gives a neutral value. Brightness
     * progress 100 gives 0, with a range of -100 to 100. Contrast progress 0 gives (0 + 10) * 0.1
     * = 1.0, and 20 gives 3.0. Saturation progress 10 gives 1.0, with a range of 0 to 3.0.
     * fromUser is not checked, so setProgress changes also arrive here once this listener is
     * registered.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (adjustListener != null) {
            if (seekBar.getId() == R.id.seekbar_brightness) {
                adjustListener.onBrightnessChanged(progress - 100);
            }
            if (seekBar.getId() == R.id.seekbar_contrast) {
                adjustListener.onContrastChanged((progress + 10) * 0.1f);
            }

            if (seekBar.getId() == R.id.seekbar_saturation) {
               adjustListener.onSaturationChanged(progress * 0.1f);
            }
        }
    }

    /**
     * onEditStarted has an empty body.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (adjustListener != null) {
            adjustListener.onEditStarted();
        }
    }

    /**
     * Releasing any of the three bars rebuilds workingBitmap with all three stored values.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (adjustListener != null) {
            adjustListener.onEditCompleted();
        }
    }

    /**
     * Sets ranges and neutral positions: contrast 0 of 20, saturation 10 of 30, brightness 100 of
     * 200. Progress is set before the listeners, so the first opening runs no adjustment, while on
     * later openings a changed position calls onProgressChanged. editFilterLayout is shown only
     * when the stored filter position is above 0, so 0 and -1 leave it unchanged.
     */
    public void initSeekBars() {

        seekbar_contrast.setMax(20);
        seekbar_contrast.setProgress(0);

        seekbar_saturation.setMax(30);
        seekbar_saturation.setProgress(10);

        seekbar_brightness.setMax(200);
        seekbar_brightness.setProgress(100);

        seekbar_contrast.setOnSeekBarChangeListener(this);
        seekbar_saturation.setOnSeekBarChangeListener(this);
        seekbar_brightness.setOnSeekBarChangeListener(this);

        if (AppConstants.selectedFilterPosition > 0) {
            if (editFilterLayout.getVisibility() == View.GONE) {
                AppConstants.showView(editFilterLayout);
            }
        }
    }

    /**
     * Shows the plain button for each of the four tools whose _select view is visible. Panels are
     * not touched, so callers hide those separately.
     */
    public final void resetButtonStates()
    {
        if(btn_overlay_select.getVisibility() == View.VISIBLE)
        {
            btn_overlay_select.setVisibility(View.GONE);
            btn_overlay.setVisibility(View.VISIBLE);
        }

        if(btn_filter_select.getVisibility() == View.VISIBLE)
        {
            btn_filter_select.setVisibility(View.GONE);
            btn_filter.setVisibility(View.VISIBLE);
        }

        if(btn_sticker_select.getVisibility() == View.VISIBLE)
        {
            btn_sticker_select.setVisibility(View.GONE);
            btn_sticker.setVisibility(View.VISIBLE);
        }

        if(btn_text_select.getVisibility() == View.VISIBLE)
        {
            btn_text_select.setVisibility(View.GONE);
            btn_text.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Blends the overlay drawable at the given position over the original AppConstants.editBitmap,
     * not workingBitmap, into a new bitmap of the same size. It uses the static overlayMode and
     * shows the result. Filters and adjustments on screen are replaced, and the result is kept in
     * no field.
     */
    public void applyOverlay(final int position) {
        final Bitmap[] rc = {null};
        // Reset first, because postScale multiplies, and the static matrix would otherwise keep
        // and compound the previous call's scale.
        overlayMatrix.reset();

        try {
            Bitmap source = AppConstants.editBitmap;
            Bitmap overlay = null;
            // Position 0 decodes R.drawable.ol, not the list's first entry R.drawable.none; other
            // positions index overlayDrawables directly, so 1 gives ol6.
            if (position == 0)
            {
                overlay = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ol);
            }
            else
            {
                overlay = BitmapFactory.decodeResource(activity.getResources(), overlayDrawables.get(position));
            }

            Bitmap.Config configBmp = source.getConfig();
            // getConfig can return null for some bitmaps, and ARGB_8888 is used then.
            if (configBmp == null) {
                configBmp = Bitmap.Config.ARGB_8888;
            }

            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), configBmp);
            try {
                Canvas canvas = new Canvas(output);
                // The source is drawn first without a paint, then the overlay with the blend mode
                // on top of it.
                canvas.drawBitmap(source, 0, 0, null);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(overlayMode));

                // Scales by the longer side in whole steps of 300 px. A 1920 px side gives a
                // factor of 6, not 6.4. A side under 300 px gives 1, so the overlay keeps its own
                // size. The overlay is anchored at the top-left corner.
                if (source.getHeight() > source.getWidth()) {
                    overlayMatrix.postScale(Math.max(1, source.getHeight() / 300), Math.max(1, source.getHeight() / 300));
                }
                else
                {
                    overlayMatrix.postScale(Math.max(1, source.getWidth() / 300), Math.max(1, source.getWidth() / 300));
                }
                canvas.drawBitmap(overlay, overlayMatrix, paint);
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while drawing still leaves output, which is shown.
                if (output == null) {
                    main_image.setImageBitmap(AppConstants.editBitmap);
                } else {
                    main_image.setImageBitmap(output);
                }
            }
            rc[0] = output;
        } catch (Exception e) {
            e.printStackTrace();
            // Failures before output exists, such as in decoding, leave rc[0] null, so the check
            // below shows editBitmap instead.
            main_image.setImageBitmap(null);
        }
        if (rc[0] == null)
        {
            rc[0] = AppConstants.editBitmap;
        }
        main_image.setImageBitmap(rc[0]);
    }


    /**
     * Static and public, so the blend mode is shared by every instance; applyOverlay reads it on
     * each draw, and it starts as OVERLAY.
     */
    public static PorterDuff.Mode overlayMode = PorterDuff.Mode.OVERLAY;
    /**
     * Shared static matrix, reset at the start of every applyOverlay.
     */
    public static Matrix overlayMatrix = new Matrix();


    /**
     * Follows the order of the type names added in onCreate. Any other position, such as 6 or -1,
     * falls back to OVERLAY, the same as 0. It only returns the mode and assigns nothing.
     */
    public final PorterDuff.Mode overlayModeFor(int position) {

        switch (position) {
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
        return PorterDuff.Mode.OVERLAY;
    }

    /**
     * Neutral values: brightness 0, saturation 1 and contrast 1; onEditCompleted applies all three
     * together.
     */
    public int brightness = 0;
    public float saturation = 1f;
    public float contrast = 1f;

    /**
     * Bar positions contrast 0, saturation 10 and brightness 100 map to 1.0, 1.0 and 0, matching
     * the fields. This does not rebuild workingBitmap.
     */
    public void resetAdjustments() {
        saturation = 1f;
        brightness = 0;
        contrast = 1f;

        seekbar_contrast.setProgress(0);
        seekbar_saturation.setProgress(10);
        seekbar_brightness.setProgress(100);
    }

}
