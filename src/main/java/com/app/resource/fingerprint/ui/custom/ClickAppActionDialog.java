/*
 * Full-screen dialog for one app. newInstance stores the app id and its current lock state as
 * arguments, and onCreate reads them back. The action button is labelled unlock or lock from that
 * state, and the app's icon is loaded into the image view. Taps on the action and open buttons
 * pass the app id to an AppActionListener set by the caller, and a tap on the root view closes the
 * dialog.
 */
package com.app.resource.fingerprint.ui.custom;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obama.applock.fingerprint.R;

import unnamed.AppIconUtils;
import unnamed.HideGuideCallback;

public class ClickAppActionDialog extends HideGuideCallback {

    public AppActionListener actionListener;
    /**
     * Lock state at the time the dialog was created. It sets the label only; the same listener
     * callback is used either way.
     */
    public boolean lockedFlag;
    public String appId;

    @BindView(R.id.progressbar)
    public ProgressBar mProgressBar;

    @BindView(R.id.btn_unlock)
    public TextView btnLockUnlock;

    @BindView(R.id.imv_app)
    public ImageView imvApp;

    @Override
    public int getLayoutId() {
        return R.layout.click_app_action_dialog;
    }

    /**
     * Values are kept in the arguments bundle, so they come back when the fragment is re-created.
     */
    public static ClickAppActionDialog newInstance(String appId, boolean mIsLocked) {
        ClickAppActionDialog dialog = new ClickAppActionDialog();
        Bundle args = new Bundle();
        args.putBoolean("CURR_LOCK_FLAG", mIsLocked);
        args.putString("CURR_APP_ID", appId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, lockedFlag stays false and appId stays null.
        if (getArguments() != null) {
            lockedFlag = getArguments().getBoolean("CURR_LOCK_FLAG");
            appId = getArguments().getString("CURR_APP_ID");
        }
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme gives the full-screen look.
        setStyle(0, R.style.DialogFragmentThemeFullScreen);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A locked app shows the unlock label, and an unlocked one shows the lock label.
        btnLockUnlock.setText(lockedFlag ? R.string.action_unlock : R.string.action_lock);
        // When the id counts as empty, the default icon comes from the package manager's loader
        // and Glide is not used.
        if (AppIconUtils.isEmptyAppId(appId)) {
            setAppIcon(imvApp, AppIconUtils.getIconLoader(getContext().getPackageManager())
                    .loadDefaultIcon());
        } else {
            // Glide is given a URI with scheme app-icon and the app id as its scheme-specific
            // part.
            RequestBuilder<Drawable> request = Glide.with(getContext()).load(Uri
                    .fromParts("app-icon", appId, null));
            request.thumbnail(0.3f);
            request.placeholder(R.drawable.app_icon);
            request.into(imvApp);
        }
    }

    @OnClick({R.id.btn_unlock, R.id.view_root, R.id.btn_open})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap outside the card only closes the dialog.
            case R.id.view_root:
                dismiss();
                break;

            case R.id.btn_unlock:
                // The listener is optional. The dialog closes whether or not one is set.
                if (actionListener != null) {
                    actionListener.onUnlockClick(appId);
                }
                dismiss();
                break;

            // Unlike the other two cases, open does not call dismiss.
            case R.id.btn_open:
                if (actionListener != null) {
                    actionListener.onOpenClick(appId);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets the drawable directly, without going through Glide.
     */
    public final void setAppIcon(ImageView targetView, Drawable icon) {
        targetView.setImageDrawable(icon);
    }

    public void setActionListener(AppActionListener listener) {
        this.actionListener = listener;
    }

    public interface AppActionListener {
        void onUnlockClick(String appId);

        void onOpenClick(String appId);
    }
}
