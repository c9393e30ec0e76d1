package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import c.b.a_2;

/**
 * ButterKnife.bind locates this by Sticker_Holder's binary name; rename it whenever the holder is
 * renamed.
 */
public class PORTRAIT_Image_Edit_Activity$Sticker_Holder_ViewBinding implements Unbinder {
  public PORTRAIT_Image_Edit_Activity$Sticker_Holder_ViewBinding(PORTRAIT_Image_Edit_Activity.Sticker_Holder holder, View source) {
    holder.img_thumb = a_2.a(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    holder.l1 = a_2.a(source, R.id.l1, "field 'l1'", RelativeLayout.class);
  }
}
