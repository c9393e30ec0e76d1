/*
 * Fills the thumbnail row holder's image field from its inflated view. ButterKnife finds this
 * class from the holder's binary name plus the _ViewBinding suffix when the holder calls bind.
 */
package com.telsavik.love.couple.photoeditor.ALL_Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsavik.love.couple.photoeditor.Common.Round_Corner_Image_View;
import com.telsavik.love.couple.photoeditor.R;

public class Thumbnail_Adapter$ThumbnailsViewHolder_ViewBinding implements Unbinder {
  public Thumbnail_Adapter$ThumbnailsViewHolder_ViewBinding(Thumbnail_Adapter.ThumbnailsViewHolder thumbnailsViewHolder, View view) {
    // Fails at bind time if the layout has no img_thumb or that view is not a
    // Round_Corner_Image_View.
    thumbnailsViewHolder.img_thumb = Utils.findRequiredViewAsType(view, R.id.img_thumb, "field 'img_thumb'", Round_Corner_Image_View.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
