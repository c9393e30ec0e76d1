package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.a_2;

/**
 * Found through Overlay_Type_Holder's binary name plus _ViewBinding; rename the two together.
 */
public class PORTRAIT_Image_Edit_Activity$Overlay_Type_Holder_ViewBinding implements Unbinder {
  public PORTRAIT_Image_Edit_Activity$Overlay_Type_Holder_ViewBinding(PORTRAIT_Image_Edit_Activity.Overlay_Type_Holder holder, View source) {
    holder.txt_type = a_2.a(source, R.id.txt_type, "field 'txt_type'", TextView.class);
  }
}
