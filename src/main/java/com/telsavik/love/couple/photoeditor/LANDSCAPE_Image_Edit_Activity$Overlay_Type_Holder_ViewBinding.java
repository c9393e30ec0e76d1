/*
 * Looks up the TextView with id txt_type in an overlay type row and stores it in the holder when
 * its constructor binds. A missing or mistyped view makes binding fail with the field named.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LANDSCAPE_Image_Edit_Activity$Overlay_Type_Holder_ViewBinding implements Unbinder {
  public LANDSCAPE_Image_Edit_Activity$Overlay_Type_Holder_ViewBinding(LANDSCAPE_Image_Edit_Activity.Overlay_Type_Holder target,
      View source) {
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
