/*
 * Copies six views of FREE_Crop_Activity out of the inflated layout when ButterKnife.bind runs in
 * its onCreate: four ImageView buttons and two RelativeLayout containers. Each lookup throws an
 * exception naming the field if its id is missing or of another type, so the layout must keep all
 * six ids.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FREE_Crop_Activity_ViewBinding implements Unbinder {
  public FREE_Crop_Activity_ViewBinding(FREE_Crop_Activity target, View source) {
    target.btn_rotate = Utils.findRequiredViewAsType(source, R.id.btn_rotate, "field 'btn_rotate'", ImageView.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", ImageView.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.relative_crop = Utils.findRequiredViewAsType(source, R.id.relative_crop, "field 'relative_crop'", RelativeLayout.class);
    target.relative_free_crop = Utils.findRequiredViewAsType(source, R.id.relative_free_crop, "field 'relative_free_crop'", RelativeLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", ImageView.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
