/*
 * Sets Overlay_Type_Holder's txt_type to the item's R.id.txt_type TextView. The holder's
 * ButterKnife.bind call creates this class, which it finds from the holder's binary name with
 * _ViewBinding appended.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PORTRAIT_Image_Edit_Activity$Overlay_Type_Holder_ViewBinding implements Unbinder {
  public PORTRAIT_Image_Edit_Activity$Overlay_Type_Holder_ViewBinding(PORTRAIT_Image_Edit_Activity.Overlay_Type_Holder holder, View source) {
    holder.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
