/*
 * Sets an Overlay_Holder's img_thumb to the Round_Corner_Image_View with id img_thumb in its row,
 * during ButterKnife.bind in the holder's constructor. Binding fails, naming the field, if that
 * view is absent or of another type.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telsavik.love.couple.photoeditor.Common.Round_Corner_Image_View;

public class LANDSCAPE_Image_Edit_Activity$Overlay_Holder_ViewBinding implements Unbinder {
  public LANDSCAPE_Image_Edit_Activity$Overlay_Holder_ViewBinding(LANDSCAPE_Image_Edit_Activity.Overlay_Holder target,
      View source) {
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", Round_Corner_Image_View.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
