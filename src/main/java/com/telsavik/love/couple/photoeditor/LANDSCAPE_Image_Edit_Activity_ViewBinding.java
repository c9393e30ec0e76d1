/*
 * Finds each widget of the landscape editing screen inside the given root view and stores it in
 * the field of the same name on LANDSCAPE_Image_Edit_Activity, so the activity can use its views
 * as soon as binding returns. All work happens in one pass in the constructor, and the object
 * holds no state of its own. The bound views are the back and save buttons, the tool buttons with
 * their _select counterparts, the main image and sticker layout, and the text, filter and overlay
 * panels with their lists and seek bars. Each target field must be non-private and of a compatible
 * type for these assignments to compile.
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
 * ButterKnife.bind on the activity finds this class by name, the activity's class name plus
 * _ViewBinding, and calls the two-argument constructor with the activity and its window's decor
 * view.
 */
public class LANDSCAPE_Image_Edit_Activity_ViewBinding implements Unbinder {
    /**
     * Every lookup goes through Utils.findRequiredViewAsType, which casts the view to the given
     * class. It throws IllegalStateException, naming the quoted field, when the ID is absent or
     * the view has another type. A layout missing any of these 29 IDs therefore makes binding, and
     * the activity's startup, fail at once.
     */
    public LANDSCAPE_Image_Edit_Activity_ViewBinding(LANDSCAPE_Image_Edit_Activity landscape_image_edit_activity, View view) {
        landscape_image_edit_activity.btn_text = Utils.findRequiredViewAsType(view, R.id.btn_text, "field 'btn_text'", ImageView.class);
        landscape_image_edit_activity.btn_filter = Utils.findRequiredViewAsType(view, R.id.btn_filter, "field 'btn_filter'", ImageView.class);
        landscape_image_edit_activity.btn_filter_select = Utils.findRequiredViewAsType(view, R.id.btn_filter_select, "field 'btn_filter_select'", ImageView.class);
        landscape_image_edit_activity.btn_sticker = Utils.findRequiredViewAsType(view, R.id.btn_sticker, "field 'btn_sticker'", ImageView.class);
        landscape_image_edit_activity.btn_text_select = Utils.findRequiredViewAsType(view, R.id.btn_text_select, "field 'btn_text_select'", ImageView.class);
        // stickerLayout and relative_main are both bound as RelativeLayout, so changing either
        // container's type in the layout means changing the class given here too.
        landscape_image_edit_activity.stickerLayout = Utils.findRequiredViewAsType(view, R.id.stickerLayout, "field 'stickerLayout'", RelativeLayout.class);
        landscape_image_edit_activity.relative_main = Utils.findRequiredViewAsType(view, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
        landscape_image_edit_activity.ic_back = Utils.findRequiredViewAsType(view, R.id.ic_back, "field 'ic_back'", ImageView.class);
        landscape_image_edit_activity.btn_save = Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'btn_save'", ImageView.class);
        // The field is main_image but the layout ID is R.id.image, so renaming either one means
        // editing this line. The quoted text in the error message names the field, not the ID.
        landscape_image_edit_activity.main_image = Utils.findRequiredViewAsType(view, R.id.image, "field 'main_image'", ImageView.class);
        landscape_image_edit_activity.btn_overlay = Utils.findRequiredViewAsType(view, R.id.btn_overlay, "field 'btn_overlay'", ImageView.class);
        landscape_image_edit_activity.btn_overlay_select = Utils.findRequiredViewAsType(view, R.id.btn_overlay_select, "field 'btn_overlay_select'", ImageView.class);
        landscape_image_edit_activity.btn_sticker_select = Utils.findRequiredViewAsType(view, R.id.btn_sticker_select, "field 'btn_sticker_select'", ImageView.class);
        landscape_image_edit_activity.recyler_sticker = Utils.findRequiredViewAsType(view, R.id.recyler_sticker, "field 'recyler_sticker'", RecyclerView.class);
        landscape_image_edit_activity.relative_add_text = Utils.findRequiredViewAsType(view, R.id.relative_add_text, "field 'relative_add_text'", RelativeLayout.class);
        landscape_image_edit_activity.img_selected_color = Utils.findRequiredViewAsType(view, R.id.img_selected_color, "field 'img_selected_color'", ImageView.class);
        landscape_image_edit_activity.recycler_font_list = Utils.findRequiredViewAsType(view, R.id.recycler_font_list, "field 'recycler_font_list'", RecyclerView.class);
        landscape_image_edit_activity.img_select_color = Utils.findRequiredViewAsType(view, R.id.img_select_color, "field 'img_select_color'", ImageView.class);
        landscape_image_edit_activity.textView_done = Utils.findRequiredViewAsType(view, R.id.textView_done, "field 'textView_done'", TextView.class);
        // Text_frame_layout is the only FrameLayout bound here, and the capitalised names of this
        // field and Text_txt must match the activity's fields exactly.
        landscape_image_edit_activity.Text_frame_layout = Utils.findRequiredViewAsType(view, R.id.Text_frame_layout, "field 'Text_frame_layout'", FrameLayout.class);
        landscape_image_edit_activity.Text_txt = Utils.findRequiredViewAsType(view, R.id.Text_txt, "field 'Text_txt'", TextView.class);
        landscape_image_edit_activity.relative_filter_container = Utils.findRequiredViewAsType(view, R.id.relative_filter_container, "field 'relative_filter_container'", RelativeLayout.class);
        // The order of these assignments carries no meaning, since each lookup is independent. A
        // line can be moved, or removed together with its field and layout ID.
        landscape_image_edit_activity.seekbar_contrast = Utils.findRequiredViewAsType(view, R.id.seekbar_contrast, "field 'seekbar_contrast'", SeekBar.class);
        landscape_image_edit_activity.seekbar_saturation = Utils.findRequiredViewAsType(view, R.id.seekbar_saturation, "field 'seekbar_saturation'", SeekBar.class);
        landscape_image_edit_activity.recyler_filter = Utils.findRequiredViewAsType(view, R.id.recyler_filter, "field 'recyler_filter'", RecyclerView.class);
        landscape_image_edit_activity.seekbar_brightness = Utils.findRequiredViewAsType(view, R.id.seekbar_brightness, "field 'seekbar_brightness'", SeekBar.class);
        landscape_image_edit_activity.relative_overlay_container = Utils.findRequiredViewAsType(view, R.id.relative_overlay_container, "field 'relative_overlay_container'", RelativeLayout.class);
        landscape_image_edit_activity.recyler_overlay_type = Utils.findRequiredViewAsType(view, R.id.recyler_overlay_type, "field 'recyler_overlay_type'", RecyclerView.class);
        landscape_image_edit_activity.recyler_overlay = Utils.findRequiredViewAsType(view, R.id.recyler_overlay, "field 'recyler_overlay'", RecyclerView.class);
    }

    /**
     * The activity's fields keep pointing at their views after this call returns; they go away
     * only with the activity.
     */
    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
