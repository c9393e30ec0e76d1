/*
 * Fills the frame row holder's container and image fields from its inflated view. ButterKnife
 * finds this class from the holder's binary name when the holder calls bind.
 */
package com.telsavik.love.couple.photoeditor.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsavik.love.couple.photoeditor.R;

public class Landscape_Fragment$FrameViewHolder_ViewBinding implements Unbinder {
    public Landscape_Fragment$FrameViewHolder_ViewBinding(Landscape_Fragment.FrameViewHolder frameViewHolder, View view) {
        // Each lookup fails at bind time if its id is missing from the layout or the view has
        // another type.
        frameViewHolder.relative_main = Utils.findRequiredViewAsType(view, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
        frameViewHolder.img_frame = Utils.findRequiredViewAsType(view, R.id.img_frame, "field 'img_frame'", ImageView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
