/*
 * Binds MainHomeActivity's layout: the constructor looks up six buttons in the source view, stores
 * the enable-service button in the activity's field, and gives every button a debouncing click
 * listener that calls the matching activity method. Each looked-up view is kept in its own field
 * so unbind can detach its listener later. unbind clears the activity field and all six listeners
 * and references, then lets the base class unbind. A second call throws.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class MainHomeActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public MainHomeActivity target;

    public View viewEnableBkgService;
    public View viewApplications;
    public View viewThemes;
    public View viewPrivatePhoto;
    public View viewPrivateVideo;
    public View viewSettings;

    public MainHomeActivity_ViewBinding(final MainHomeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is absent, so every id
        // used here must exist in the layout passed as source.
        view = Utils.findRequiredView(source, R.id.btn_enable_backgroud_service, "field 'btnEnableBkgService' and method 'enableBackgroundService'");
        // The same view is both the field value and the click target; castView checks that it
        // really is an ImageButton before assigning it.
        target.btnEnableBkgService = Utils.castView(view, R.id.btn_enable_backgroud_service, "field 'btnEnableBkgService'", ImageButton.class);
        viewEnableBkgService = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.enableBackgroundService();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_applications, "method 'allApps'");
        viewApplications = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.allApps();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_themes, "method 'changeThemes'");
        viewThemes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeThemes();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_private_photo, "method 'privatePhoto'");
        viewPrivatePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.privatePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_private_video, "method 'privateVideo'");
        viewPrivateVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.privateVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings, "method 'settings'");
        viewSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.settings();
            }
        });
    }

    @Override
    public void unbind() {
        MainHomeActivity target = this.target;
        // target is cleared first, so a repeated unbind fails at once instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnEnableBkgService = null;

        // Removing the listeners stops the views from holding a path back to the activity after
        // unbind.
        viewEnableBkgService.setOnClickListener(null);
        viewEnableBkgService = null;
        viewApplications.setOnClickListener(null);
        viewApplications = null;
        viewThemes.setOnClickListener(null);
        viewThemes = null;
        viewPrivatePhoto.setOnClickListener(null);
        viewPrivatePhoto = null;
        viewPrivateVideo.setOnClickListener(null);
        viewPrivateVideo = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;

        super.unbind();
    }
}
