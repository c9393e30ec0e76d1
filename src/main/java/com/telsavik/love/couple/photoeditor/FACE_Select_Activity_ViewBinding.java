/*
 * Fills the view fields of a FACE_Select_Activity from a view tree that is already inflated. Each
 * of the ten lookups finds a view by its layout id, checks its type and stores it in the matching
 * public field of the target. The binding keeps no reference of its own, so the target owns the
 * views.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FACE_Select_Activity_ViewBinding implements Unbinder {
  /**
   * source must be the root that contains every listed id. findRequiredViewAsType throws when an
   * id is absent or the view has another type, and names the quoted field in its message. A layout
   * change that drops or retypes one of these views therefore fails here at bind time, not later
   * when the field is used.
   */
  public FACE_Select_Activity_ViewBinding(FACE_Select_Activity target, View source) {
    target.img_right_face = Utils.findRequiredViewAsType(source, R.id.img_right_face, "field 'img_right_face'", ImageView.class);
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", ImageView.class);
    target.btn_left_face = Utils.findRequiredViewAsType(source, R.id.btn_left_face, "field 'btn_left_face'", ImageView.class);
    target.btn_right_face = Utils.findRequiredViewAsType(source, R.id.btn_right_face, "field 'btn_right_face'", ImageView.class);
    target.img_main_frame = Utils.findRequiredViewAsType(source, R.id.img_main_frame, "field 'img_main_frame'", ImageView.class);
    target.relative_main = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
    target.txt_left_face = Utils.findRequiredViewAsType(source, R.id.txt_left_face, "field 'txt_left_face'", TextView.class);
    target.txt_right_face = Utils.findRequiredViewAsType(source, R.id.txt_right_face, "field 'txt_right_face'", TextView.class);
    target.img_left_face = Utils.findRequiredViewAsType(source, R.id.img_left_face, "field 'img_left_face'", ImageView.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
