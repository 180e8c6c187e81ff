/*
 * Binds the four setup-screen views to SetupPasswordFragment by resource id and clears those
 * fields again on unbind.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.ui.custom.LockedSwipeViewpager;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class SetupPasswordFragment_ViewBinding implements Unbinder {
  public SetupPasswordFragment target;

  public SetupPasswordFragment_ViewBinding(SetupPasswordFragment target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its view is absent from the layout, which is why
    // the fragment null-checks these views before use.
    target.mImgChangePassType = Utils.findOptionalViewAsType(source, R.id.img_change_pass_type, "field 'mImgChangePassType'", ImageView.class);
    target.mLayoutChangePassType = Utils.findOptionalViewAsType(source, R.id.layout_change_pass_type, "field 'mLayoutChangePassType'", LinearLayout.class);
    target.mTvChangePassType = Utils.findOptionalViewAsType(source, R.id.tv_change_pass_type, "field 'mTvChangePassType'", TextView.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.vp_setup_password, "field 'mViewPager'", LockedSwipeViewpager.class);
  }

  @Override
  public void unbind() {
    SetupPasswordFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgChangePassType = null;
    target.mLayoutChangePassType = null;
    target.mTvChangePassType = null;
    target.mViewPager = null;
  }
}
