/*
 * Assigns the ViewPager and TabLayout of FRAMES_Activity from the inflated layout when
 * ButterKnife.bind runs in its onCreate. Each lookup throws if its id is missing or of the wrong
 * type. The layout id tabLayout_frame feeds the field tablayout_frame.
 */
package com.telsavik.love.couple.photoeditor;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class FRAMES_Activity_ViewBinding implements Unbinder {
  public FRAMES_Activity_ViewBinding(FRAMES_Activity target, View source) {
    target.viewPager_frame = Utils.findRequiredViewAsType(source, R.id.viewPager_frame, "field 'viewPager_frame'", ViewPager.class);
    target.tablayout_frame = Utils.findRequiredViewAsType(source, R.id.tabLayout_frame, "field 'tablayout_frame'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
