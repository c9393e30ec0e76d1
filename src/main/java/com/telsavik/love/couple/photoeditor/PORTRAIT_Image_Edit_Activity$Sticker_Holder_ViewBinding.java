/*
 * Sets Sticker_Holder's img_thumb and l1 from the sticker item view by id, as an ImageView and a
 * RelativeLayout. The field-name strings passed along only label the error raised when a required
 * view is missing or has the wrong type.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PORTRAIT_Image_Edit_Activity$Sticker_Holder_ViewBinding implements Unbinder {
  public PORTRAIT_Image_Edit_Activity$Sticker_Holder_ViewBinding(PORTRAIT_Image_Edit_Activity.Sticker_Holder holder, View source) {
    holder.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    holder.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
