/*
 * Sets Font_Holder's text_font_style and relative_back from the item view by id, and
 * Utils.findRequiredViewAsType checks each one's type. ButterKnife.bind in the holder's
 * constructor finds this class from the holder's binary name plus _ViewBinding, so renaming either
 * one breaks the link.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PORTRAIT_Image_Edit_Activity$Font_Holder_ViewBinding implements Unbinder {
    public PORTRAIT_Image_Edit_Activity$Font_Holder_ViewBinding(PORTRAIT_Image_Edit_Activity.Font_Holder holder, View source) {
        holder.text_font_style = Utils.findRequiredViewAsType(source, R.id.text_font_style, "field 'text_font_style'", TextView.class);
        holder.relative_back = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relative_back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
