/*
 * Binds the save screen's rate, share and home buttons and its preview image into SAVE_Activity's
 * fields in the constructor. Utils.findRequiredViewAsType throws if any ID is missing or has
 * another type. The image field is read from R.id.image, the same ID the editor screens use for
 * their main image.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SAVE_Activity_ViewBinding implements Unbinder {
    public SAVE_Activity_ViewBinding(SAVE_Activity save_activity, View view) {
        save_activity.btn_rate = Utils.findRequiredViewAsType(view, R.id.btn_rate, "field 'btn_rate'", ImageView.class);
        save_activity.btn_share = Utils.findRequiredViewAsType(view, R.id.btn_share, "field 'btn_share'", ImageView.class);
        save_activity.btn_home = Utils.findRequiredViewAsType(view, R.id.btn_home, "field 'btn_home'", ImageView.class);
        save_activity.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
