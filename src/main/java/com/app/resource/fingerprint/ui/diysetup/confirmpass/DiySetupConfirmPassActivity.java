/*
 * Final DIY setup step: it shows the selected photos on the DIY keypad, takes a passcode through
 * PasscodeSetupPresenter and saves the theme. The presenter receives the launching intent and each
 * entered passcode, and it answers through the PasscodeSetupView callbacks. Mismatch and retry
 * clear the input and show a prompt, while a saved passcode enables the confirm button. Confirming
 * saves the photos with the theme index, broadcasts the finish action so earlier setup screens
 * registered for it close, then finishes this screen.
 */
package com.app.resource.fingerprint.ui.diysetup.confirmpass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.app.resource.fingerprint.themes.custom.diy.DiyViewWithIndicator;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.MediaItem;
import unnamed.PasscodeSetupPresenter;
import unnamed.PasscodeSetupView;
import unnamed.PasswordListener;
import unnamed.ToastUtils;

public class DiySetupConfirmPassActivity extends BaseActivity implements PasscodeSetupView,
        ViewToolBar.ToolBarListener {

    @BindView(R.id.view_root)
    public View viewRoot;
    @BindView(R.id.btn_diy_setup_confirm)
    public CustomButton mBtnConfirm;
    @BindView(R.id.diy_view_with_indicator)
    public DiyViewWithIndicator mDiyViewWithIndicator;
    public PasscodeSetupPresenter passwordSetup;
    public ViewToolBar toolBar;
    public ArrayList<MediaItem> selectedPhotos;

    @Override
    public void onRightClick() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_diy_setup_confirm_pass;
    }



    @Override
    public void initViews(Bundle savedInstanceState) {


        // The view is attached before the presenter reads the intent, so any callback it makes
        // while doing so has a view to reach.
        passwordSetup = new PasscodeSetupPresenter();
        passwordSetup.attachView(this);
        passwordSetup.handleIntent(getIntent());
        mDiyViewWithIndicator.setupView();
        mDiyViewWithIndicator.setBackgroundCurrTheme();
        mBtnConfirm.setText(getResources().getString(R.string.confirm));
        // Stays disabled until onPasscodeSaved enables it, so the theme cannot be saved before a
        // passcode is accepted.
        mBtnConfirm.setEnabled(false);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setTitle(getResources().getString(R.string.diy_theme));
        // Runs after the DIY view is set up, since it hands that view the photo paths.
        // setupListeners comes last because it needs toolBar.
        loadSelectedPhotos();
        setupListeners();

    }

    /**
     * Keeps the order of selectedPhotos. It requires loadSelectedPhotos to have set the list
     * first, or the loop throws NullPointerException.
     */
    public final ArrayList<String> getPhotoPaths() {
        ArrayList<String>  paths = new ArrayList<String>();
        for(MediaItem item : selectedPhotos) {
            paths.add(item.getPath());
        }
        return paths;
    }

    public final void loadSelectedPhotos() {
        // The list arrives as a Serializable extra under the same key GalleryPhotoDiyActivity
        // uses, and it is cast back without a type check.
        selectedPhotos = (ArrayList<MediaItem>)getIntent().getExtras().getSerializable("EXTRA_SELECTED_PHOTOS");
        mDiyViewWithIndicator.setPhotoPaths(getPhotoPaths());

    }


    public final void setupListeners() {

        mDiyViewWithIndicator.setOnPasswordListener(new PasswordListener() {
            @Override
            public void onPasswordEntered(String passcode) {
                passwordSetup.onPasscodeInput(passcode);
            }

            @Override
            public void onInputStarted() {
                // Clears any earlier mismatch or retry message as soon as typing begins.
                mDiyViewWithIndicator.setText("");
            }

            @Override
            public void onPasswordLengthChanged(int lengthPass) {

            }

        });
        toolBar.setListener(this);
        mBtnConfirm.setOnClickListener(view -> {

            confirmSetup();

        });
    }

    public void confirmSetup() {
        // Falls back to theme index 0 when INDEX_THEME is missing.
        passwordSetup.saveDiyTheme(selectedPhotos, getIntent().getIntExtra("INDEX_THEME", 0));
        // Tells the previous setup screens to close as well
        Intent intent = new Intent("INTENT_FILTER_FINISH_ACTIVITY");
        intent.putExtra("EXTRA_KEY_FINISH_ACTIVITY", "EXTRA_KEY_FINISH_ACTIVITY");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onPasscodeSaved(String passcodeNewSetup) {
         ToastUtils.show(R.string.setup_successful);
         mBtnConfirm.setEnabled(true);
    }

    @Override
    public void onPasscodeMismatch() {
        // Empties the entered digits so the user starts the passcode again from nothing.
        mDiyViewWithIndicator.clearPasscode();
        mDiyViewWithIndicator.setText(getResources().getString(R.string.passcode_not_match));

    }

    @Override
    public void onPasscodeRetry() {
        mDiyViewWithIndicator.clearPasscode();
        mDiyViewWithIndicator.setText(getResources().getString(R.string.enter_passcode_again));


    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }
}
