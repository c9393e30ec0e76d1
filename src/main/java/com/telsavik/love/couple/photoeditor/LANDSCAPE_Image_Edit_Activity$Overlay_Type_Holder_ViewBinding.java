package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.a_2;

public class LANDSCAPE_Image_Edit_Activity$Overlay_Type_Holder_ViewBinding implements Unbinder {
  public LANDSCAPE_Image_Edit_Activity$Overlay_Type_Holder_ViewBinding(LANDSCAPE_Image_Edit_Activity.Overlay_Type_Holder target,
      View source) {
    // The overlay type row layout must contain txt_type as a TextView.
    target.txt_type = a_2.a(source, R.id.txt_type, "field 'txt_type'", TextView.class);
  }

}
