/*
 * Lets the user set a password for a chosen lock theme, reusing the setup screen's base but
 * showing only the password fragment from its own layout. onCreate finds the fragment, reads the
 * theme record and index from the intent, and picks pattern or passcode input from the record's
 * type. It then paints the theme background and fixes the fragment's type and child controls.
 * onResume previews the theme on every return. When the fragment reports completion, goToNextPage
 * saves the record and index and returns RESULT_OK. Completion, confirmed back, pause and destroy
 * each call setPasscode with an empty string.
 */
package com.app.resource.fingerprint.ui.change_theme;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.app.resource.fingerprint.ui.setup.SetupActivity;
import com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.SetupPasswordFragment;
import com.obama.applock.fingerprint.R;

import unnamed.DialogBuilder;
import unnamed.LockRecord;

public class ChangePassThemeActivity extends SetupActivity {

    /**
     * Theme record from the intent. Its type picks the input layout, and it is what gets previewed
     * and saved together with themeIndex.
     */
    public LockRecord lockRecord;
    public int themeIndex;

    public SetupPasswordFragment passwordFragment;

    public void readArguments() {
        // A missing "INDEX_THEME" gives index 0. A missing "THEME_SUBJECT" leaves lockRecord null,
        // and onCreate then throws at getType.
        themeIndex = getIntent().getIntExtra("INDEX_THEME", 0);
        lockRecord = (LockRecord) getIntent().getSerializableExtra("THEME_SUBJECT");
    }

    /**
     * Needs readArguments to have run, because the drawable is built from lockRecord and
     * themeIndex. It also needs passwordFragment to have been found first.
     */
    public void setupThemeView() {
        setBackgroundCompat(findViewById(R.id.activity_change_pass_theme),
                getLockManager().getLockDrawable(this, lockRecord, themeIndex));

        passwordFragment.setPassTypeFixed(true);
        passwordFragment.setChildrenEnabled(false);
    }

    @Override
    public void goToNextPage() {
        // The passcode is set to an empty string before the record is saved, on both branches.
        getLockManager().setPasscode(this, "");

        // Only the presence of the extra is checked, not its value. The secondary branch saves
        // without showing the success toast.
        if (getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            getLockManager().saveLockRecord2nd(this, lockRecord, themeIndex);
        } else {
            showToast(R.string.setup_successful);
            getLockManager().saveLockRecord(this, lockRecord, themeIndex);
        }

        // RESULT_OK is set only on this path. Leaving through the back dialog finishes without a
        // result, so the caller gets the default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back only asks for confirmation. The negative action is null, so declining keeps the
        // screen open.
        DialogBuilder.showConfirmDialog(this, R.string.comfirm_exit_setup_pass,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getLockManager().setPasscode(ChangePassThemeActivity.this, "");
                        finish();
                    }
                }, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pass_theme;
    }

    /**
     * Replaces the setup flow's content hook: this screen has no setup pages, presenter or
     * permission prompts, only the password fragment of its own layout.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The language button from the shared setup layout is hidden here.
        btnLanguage.setVisibility(View.GONE);
    }

    /** The password fragment's "password set" signal. */
    public void onPasswordSetupDone() {
        goToNextPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up by id in this activity's static layout. It must be found before the layout
        // choice below and before setupThemeView.
        passwordFragment = (SetupPasswordFragment) getSupportFragmentManager().findFragmentById(R.id.change_password_frm);
        readArguments();
        // Lock type 0 (pattern) shows the pattern layout. Any other value shows the passcode layout.
        if (lockRecord.getType() == 0) {
            passwordFragment.showPatternLayout();
        } else {
            passwordFragment.showPasscodeLayout();
        }
        setupThemeView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLockManager().setPasscode(this, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only at destroy, so the empty passcode is written as soon as
        // the screen leaves the foreground.
        getLockManager().setPasscode(this, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume, so the theme preview is applied again after the screen returns
        // from the background.
        getLockManager().previewTheme(this, lockRecord, themeIndex);
    }
}
