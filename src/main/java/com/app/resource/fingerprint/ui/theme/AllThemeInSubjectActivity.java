/*
 * Lists every theme of one subject, a LockRecord passed in the intent, and reacts when the user
 * picks one. Picking a theme either opens the preview and ChangePassThemeActivity, or asks for a
 * download and stops there. The change screen is started for result, and a successful result
 * finishes this activity with RESULT_OK as well, so the success passes back up to whoever opened
 * the list.
 */
package com.app.resource.fingerprint.ui.theme;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.change_theme.ChangePassThemeActivity;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter.ThemeAdapter;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AppIconHelper;
import unnamed.AppLockItem;
import unnamed.AppLockPrefs;
import unnamed.LockRecord;
import unnamed.ThemeManager;

public class AllThemeInSubjectActivity extends BaseActivity implements ThemeAdapter.OnThemeClickListener {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_themes)
    public RecyclerView rvThemes;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;

    public ArrayList<AppLockItem> themes;
    public LockRecord themeSubject;
    public ThemeAdapter themeAdapter;
    public boolean isAppThemeInstalled;

    @OnClick(R.id.imv_back)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_theme_in_subject;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the flag from whether the subject's package is installed, replacing the value
        // from the intent extra, so an install or removal made while away is seen on return.
        // themeSubject must already be set, or getPackageName fails.
        isAppThemeInstalled = AppIconHelper.isAppInstalled(themeSubject.getPackageName());

    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must come first: every following line uses themeSubject.
        readIntentExtras();
        tvSubject.setText(ThemeManager.getInstance().getSubjectName(this, themeSubject));
        loadThemes();
        themeAdapter = new ThemeAdapter(this, themes,themeSubject);
        themeAdapter.setListener(this);
        rvThemes.setAdapter(themeAdapter);
        mSwipeRefresh.setColorSchemeResources(R.color.blue, R.color.purple, R.color.green, R.color.orange);
        // Refreshing does not reload themes. It only stops the spinner and rebinds the same list.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AllThemeInSubjectActivity.this.mSwipeRefresh.setRefreshing(false);
                themeAdapter.notifyDataSetChanged();

            }
        });
    }

    public final void loadThemes() {
        // An installed subject's items are built by the lock manager; otherwise the themes stored
        // in the record itself are shown.
        if (AppIconHelper.isAppInstalled(themeSubject.getPackageName())) {
            themes = getLockManager().buildLockItems(this,themeSubject);
        } else {
            themes = themeSubject.getThemes();
        }
    }


    public final void readIntentExtras() {
        themeSubject = (LockRecord) getIntent().getSerializableExtra("THEME_SUBJECT");
        isAppThemeInstalled = getIntent().getBooleanExtra("IS_APP_THEM_INSTALLED",false);
    }

    @Override
    public void onThemeSelected(AppLockItem theme) {
        // indexOf matches by equals and gives -1 if the theme is not in the list. That -1 is then
        // passed on unchanged.
        int indexTheme = themes.indexOf(theme);
        // Installed: preview, then open the change screen. Not installed and not available: show
        // the download dialog and return. Not installed but available: go straight to the change
        // screen.
        if (isAppThemeInstalled) {
            getLockManager().previewTheme(this,themeSubject,indexTheme);

        } else {
            if (!themeSubject.isAvailable()) {
                AppLockPrefs.showThemeDownload(this, themeSubject, indexTheme);
                return;
            }
        }
        startChangeTheme(themeSubject, indexTheme);
    }

    public final void startChangeTheme(LockRecord subject, int indexTheme) {
        Intent intent = new Intent(this, ChangePassThemeActivity.class);
        intent.putExtra("INDEX_THEME", indexTheme);
        intent.putExtra("THEME_SUBJECT", subject);
        // Passes the secondary-password flag along so the next screen knows which password is
        // being set up.
        if(getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")){
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD",true);
        }
        startActivityForResult(intent, 9023);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 9023, the one used by startChangeTheme, with RESULT_OK ends this screen. Any
        // other result leaves the list open.
        if (requestCode == 9023 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
