/*
 * Fills a Sticker_Holder from its row view: l1 as a RelativeLayout and img_thumb as an ImageView,
 * both found by id when the holder's constructor calls ButterKnife.bind. Either view being missing
 * or of another type stops binding with an error naming that field.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LANDSCAPE_Image_Edit_Activity$Sticker_Holder_ViewBinding implements Unbinder {
  public LANDSCAPE_Image_Edit_Activity$Sticker_Holder_ViewBinding(LANDSCAPE_Image_Edit_Activity.Sticker_Holder target,
      View source) {
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", RelativeLayout.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
