/*
 * Binds the passcode keypad, status view and default icon to SetupPassCodeFragment by resource id
 * and clears those fields again on unbind.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.passcode;

import android.view.View;

import butterknife.Unbinder;

import com.app.resource.fingerprint.themes.custom.passcode.PasscodeStatusView;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;
import com.obama.applock.fingerprint.R;

import butterknife.internal.Utils;

public class SetupPassCodeFragment_ViewBinding implements Unbinder {
  public SetupPassCodeFragment target;

  public SetupPassCodeFragment_ViewBinding(SetupPassCodeFragment target, View source) {
    this.target = target;

    // Each lookup is optional and yields null when the id is missing, which is why setIconVisible
    // retries while mImgDefaultIcon is still null.
    target.passcodeView = Utils.findOptionalViewAsType(source, R.id.pv_setup_passcode, "field 'passcodeView'", PasscodeView.class);
    target.statusView = Utils.findOptionalViewAsType(source, R.id.tv_state_setup_passcode, "field 'statusView'", PasscodeStatusView.class);
    target.mImgDefaultIcon = Utils.findOptionalViewAsType(source, R.id.simg_setup_passcode_default_icon, "field 'mImgDefaultIcon'", ScaledImageView.class);
  }

  @Override
  public void unbind() {
    SetupPassCodeFragment target = this.target;
    // Unbinding twice throws, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passcodeView = null;
    target.statusView = null;
    target.mImgDefaultIcon = null;
  }
}
