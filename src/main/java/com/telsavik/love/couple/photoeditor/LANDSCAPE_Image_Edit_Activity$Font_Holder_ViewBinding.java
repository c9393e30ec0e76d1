/*
 * Fills a Font_Holder's two fields, text_font_style and relative_back, from its row view when
 * ButterKnife.bind(this, view) runs in the holder's constructor. findRequiredViewAsType fails with
 * an error naming the field if an id is missing or its view has another type.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LANDSCAPE_Image_Edit_Activity$Font_Holder_ViewBinding implements Unbinder {
  public LANDSCAPE_Image_Edit_Activity$Font_Holder_ViewBinding(LANDSCAPE_Image_Edit_Activity.Font_Holder target,
      View source) {
    target.text_font_style = Utils.findRequiredViewAsType(source, R.id.text_font_style, "field 'text_font_style'", TextView.class);
    target.relative_back = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relative_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
