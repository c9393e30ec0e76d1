package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.a_2;

/**
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding; rename it
 * together with Font_Holder.
 */
public class PORTRAIT_Image_Edit_Activity$Font_Holder_ViewBinding implements Unbinder {
    public PORTRAIT_Image_Edit_Activity$Font_Holder_ViewBinding(PORTRAIT_Image_Edit_Activity.Font_Holder holder, View source) {
        holder.text_font_style = a_2.a(source, R.id.text_font_style, "field 'text_font_style'", TextView.class);
        holder.relative_back = a_2.a(source, R.id.relative_back, "field 'relative_back'", RelativeLayout.class);
    }
}
