/*
 * Does for PORTRAIT_Image_Edit_Activity what the landscape binding does for its screen: each
 * widget of the portrait editing layout is looked up in the root view and assigned to the activity
 * field of the same name. The same 29 fields are bound, with the same IDs and view types, though
 * in a different order. That shared set lets both activities drive the same text, filter, overlay
 * and sticker panels. Nothing is kept on the binding object itself, so its constructor is the
 * whole job.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind(this) in the portrait activity reaches this class through its name and passes
 * in the activity and the decor view whose hierarchy is searched.
 */
public class PORTRAIT_Image_Edit_Activity_ViewBinding implements Unbinder {
    /**
     * A missing ID, or a view whose type differs from the class argument, makes
     * Utils.findRequiredViewAsType throw IllegalStateException with the quoted field name. Binding
     * then stops at the first failure, and the activity fields after it stay unset.
     */
    public PORTRAIT_Image_Edit_Activity_ViewBinding(PORTRAIT_Image_Edit_Activity portrait_image_edit_activity, View view) {
        portrait_image_edit_activity.btn_filter_select = Utils.findRequiredViewAsType(view, R.id.btn_filter_select, "field 'btn_filter_select'", ImageView.class);
        portrait_image_edit_activity.btn_sticker = Utils.findRequiredViewAsType(view, R.id.btn_sticker, "field 'btn_sticker'", ImageView.class);
        portrait_image_edit_activity.btn_overlay_select = Utils.findRequiredViewAsType(view, R.id.btn_overlay_select, "field 'btn_overlay_select'", ImageView.class);
        portrait_image_edit_activity.btn_text_select = Utils.findRequiredViewAsType(view, R.id.btn_text_select, "field 'btn_text_select'", ImageView.class);
        portrait_image_edit_activity.btn_overlay = Utils.findRequiredViewAsType(view, R.id.btn_overlay, "field 'btn_overlay'", ImageView.class);
        portrait_image_edit_activity.relative_main = Utils.findRequiredViewAsType(view, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
        portrait_image_edit_activity.stickerLayout = Utils.findRequiredViewAsType(view, R.id.stickerLayout, "field 'stickerLayout'", RelativeLayout.class);
        portrait_image_edit_activity.ic_back = Utils.findRequiredViewAsType(view, R.id.ic_back, "field 'ic_back'", ImageView.class);
        portrait_image_edit_activity.btn_text = Utils.findRequiredViewAsType(view, R.id.btn_text, "field 'btn_text'", ImageView.class);
        // As in the landscape binding, main_image is read from R.id.image, so the layout keeps
        // that ID even though the field name differs.
        portrait_image_edit_activity.main_image = Utils.findRequiredViewAsType(view, R.id.image, "field 'main_image'", ImageView.class);
        portrait_image_edit_activity.btn_save = Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'btn_save'", ImageView.class);
        portrait_image_edit_activity.btn_sticker_select = Utils.findRequiredViewAsType(view, R.id.btn_sticker_select, "field 'btn_sticker_select'", ImageView.class);
        portrait_image_edit_activity.btn_filter = Utils.findRequiredViewAsType(view, R.id.btn_filter, "field 'btn_filter'", ImageView.class);
        portrait_image_edit_activity.recyler_sticker = Utils.findRequiredViewAsType(view, R.id.recyler_sticker, "field 'recyler_sticker'", RecyclerView.class);
        portrait_image_edit_activity.textView_done = Utils.findRequiredViewAsType(view, R.id.textView_done, "field 'textView_done'", TextView.class);
        portrait_image_edit_activity.img_selected_color = Utils.findRequiredViewAsType(view, R.id.img_selected_color, "field 'img_selected_color'", ImageView.class);
        portrait_image_edit_activity.recycler_font_list = Utils.findRequiredViewAsType(view, R.id.recycler_font_list, "field 'recycler_font_list'", RecyclerView.class);
        portrait_image_edit_activity.img_select_color = Utils.findRequiredViewAsType(view, R.id.img_select_color, "field 'img_select_color'", ImageView.class);
        portrait_image_edit_activity.relative_add_text = Utils.findRequiredViewAsType(view, R.id.relative_add_text, "field 'relative_add_text'", RelativeLayout.class);
        // Text_frame_layout must be a FrameLayout and Text_txt a TextView in the portrait layout
        // too. A different container type there fails at this call, not later when the activity
        // uses the field.
        portrait_image_edit_activity.Text_frame_layout = Utils.findRequiredViewAsType(view, R.id.Text_frame_layout, "field 'Text_frame_layout'", FrameLayout.class);
        portrait_image_edit_activity.Text_txt = Utils.findRequiredViewAsType(view, R.id.Text_txt, "field 'Text_txt'", TextView.class);
        portrait_image_edit_activity.recyler_filter = Utils.findRequiredViewAsType(view, R.id.recyler_filter, "field 'recyler_filter'", RecyclerView.class);
        // The three seek bars are bound here in the order brightness, saturation and contrast,
        // unlike the landscape order. This is harmless because each lookup stands alone.
        portrait_image_edit_activity.seekbar_brightness = Utils.findRequiredViewAsType(view, R.id.seekbar_brightness, "field 'seekbar_brightness'", SeekBar.class);
        portrait_image_edit_activity.relative_filter_container = Utils.findRequiredViewAsType(view, R.id.relative_filter_container, "field 'relative_filter_container'", RelativeLayout.class);
        portrait_image_edit_activity.seekbar_saturation = Utils.findRequiredViewAsType(view, R.id.seekbar_saturation, "field 'seekbar_saturation'", SeekBar.class);
        portrait_image_edit_activity.seekbar_contrast = Utils.findRequiredViewAsType(view, R.id.seekbar_contrast, "field 'seekbar_contrast'", SeekBar.class);
        portrait_image_edit_activity.relative_overlay_container = Utils.findRequiredViewAsType(view, R.id.relative_overlay_container, "field 'relative_overlay_container'", RelativeLayout.class);
        portrait_image_edit_activity.recyler_overlay_type = Utils.findRequiredViewAsType(view, R.id.recyler_overlay_type, "field 'recyler_overlay_type'", RecyclerView.class);
        portrait_image_edit_activity.recyler_overlay = Utils.findRequiredViewAsType(view, R.id.recyler_overlay, "field 'recyler_overlay'", RecyclerView.class);
    }

    /**
     * Since the constructor stored nothing, the activity's view fields remain set after this
     * returns.
     */
    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
