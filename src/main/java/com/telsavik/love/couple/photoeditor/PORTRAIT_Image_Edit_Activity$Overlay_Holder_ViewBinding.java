/*
 * Sets Overlay_Holder's img_thumb to the item's R.id.img_thumb view as a Round_Corner_Image_View.
 * The ButterKnife.bind call in that holder's constructor creates this class when each list row is
 * built.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telsavik.love.couple.photoeditor.Common.Round_Corner_Image_View;

public class PORTRAIT_Image_Edit_Activity$Overlay_Holder_ViewBinding implements Unbinder {
  public PORTRAIT_Image_Edit_Activity$Overlay_Holder_ViewBinding(PORTRAIT_Image_Edit_Activity.Overlay_Holder holder, View source) {
    holder.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", Round_Corner_Image_View.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
