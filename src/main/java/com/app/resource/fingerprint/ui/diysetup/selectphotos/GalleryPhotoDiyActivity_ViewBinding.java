/*
 * Butter Knife binding for GalleryPhotoDiyActivity. The superclass binding handles the shared
 * gallery views, and this one adds the required confirm button, type-checked as CustomButton.
 * unbind nulls only that field, throws on a second call, then lets the superclass clear its own
 * bindings.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos;

import android.view.View;

import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class GalleryPhotoDiyActivity_ViewBinding extends GalleryMediaActivity_ViewBinding {
  public GalleryPhotoDiyActivity target;

  public GalleryPhotoDiyActivity_ViewBinding(GalleryPhotoDiyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_diy_confirm, "field 'mBtnConfirm'", CustomButton.class);
  }

  @Override
  public void unbind() {
    GalleryPhotoDiyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;

    super.unbind();
  }
}
