/*
 * Entry screen of the DIY theme setup. It shows the DIY keypad preview over the current theme
 * background, and its custom-DIY action opens the gallery photo picker, carrying the theme index
 * and the secondary-password flag forward. initViews builds the toolbar and preview before wiring
 * them, then registers commandReceiver for the finish broadcast, and onDestroy unregisters it.
 * When handleCommandIntent sees the finish extra, the screen closes with RESULT_OK, so it ends
 * together with the later setup steps.
 */
package com.app.resource.fingerprint.ui.diysetup;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.app.resource.fingerprint.themes.custom.diy.DiyViewWithIndicator;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.diysetup.selectphotos.GalleryPhotoDiyActivity;
import com.obama.applock.fingerprint.R;

public class DiySetupActivity extends BaseActivity implements ViewToolBar.ToolBarListener{

    @BindView(R.id.view_root)
    public View viewRoot;
    public DiyViewWithIndicator diyView;
    public ViewToolBar toolBar;


    @Override
    public void onRightClick() {

    }

    @Override
    public void handleCommandIntent(Intent intent) {
        // Only the presence of the key matters, not its value, which matches the broadcast sent
        // when the confirm step saves the theme.
        if(intent.getExtras() != null && intent.getExtras().containsKey("EXTRA_KEY_FINISH_ACTIVITY")) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diy_setup;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        // setupViews must run first because it creates toolBar and looks up diyView. initToolBar
        // and initDiyView then use those fields and would hit null without it.
        setupViews();
        initToolBar();
        initDiyView();
        IntentFilter intentFilter = new IntentFilter("INTENT_FILTER_FINISH_ACTIVITY");
        // From Android 13 (TIRAMISU) the receiver is registered as not exported, so other apps'
        // broadcasts cannot reach it. Older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(commandReceiver, intentFilter, RECEIVER_NOT_EXPORTED); else registerReceiver(commandReceiver, intentFilter);

    }



    public final void initDiyView() {
        diyView.setupView();
    }

    public final void initToolBar() {
        toolBar.setListener(this);
    }

    public void onClickCustomDiy(View view) {

        Intent intent = new Intent(this, GalleryPhotoDiyActivity.class);
        int currThemeIndex = getLockManager().getThemeIndexDiySelected(this);

        // An INDEX_THEME passed in by the caller wins, and the lock manager's saved DIY theme
        // index is only the fallback.
        intent.putExtra("INDEX_THEME", getIntent().getIntExtra("INDEX_THEME", currThemeIndex));
        intent.putExtra("TYPE", "GET_GALLERY_PHOTO");
        if(getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        startActivityForResult(intent, 9999);
    }


    public final void setupViews() {
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setTitle(getResources().getString(R.string.diy_theme));
        diyView = findViewById(R.id.diy_view_with_indicator);
        diyView.setupView();
        diyView.setBackgroundCurrTheme();

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initViews, so the receiver does not outlive the activity.
        unregisterReceiver(commandReceiver);
        super.onDestroy();
    }
}
