/*
 * Lists subject themes in a three-column grid fed by the hosting ThemeStoreActivity rather than by
 * a presenter. The theme type given to newInstance travels in the arguments Bundle and selects the
 * list: 1 reads the installed themes and 0 reads the store themes. A tap applies an installed
 * theme, previews one whose unlock key is still locked, or else installs it through AppLockPrefs.
 * On each resume, applyDefaultTheme checks the saved selection before the grid is redrawn.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter.SubjectThemeAdapter;
import com.obama.applock.fingerprint.R;

import unnamed.AppBaseFragment;
import unnamed.AppIconHelper;
import unnamed.AppLockPrefs;
import unnamed.LockRecord;

public class StoreSubjectThemeFragment extends AppBaseFragment implements SubjectThemeAdapter.OnThemeClickListener {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public SubjectThemeAdapter adapter;

    public int themeType;

    public static StoreSubjectThemeFragment newInstance(int themeType) {
        StoreSubjectThemeFragment fragment = new StoreSubjectThemeFragment();
        Bundle bundle = new Bundle();
        // The int is autoboxed to an Integer and stored as Serializable, and initViews casts it
        // back.
        bundle.putSerializable("typeTheme", themeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_theme_store;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // getArguments is only filled when the fragment is built through newInstance. The cast
        // then unboxes the value to an int.
        themeType = (Integer) getArguments().getSerializable("typeTheme");
        mRecyclerView.setNestedScrollingEnabled(true);
        adapter = new SubjectThemeAdapter(getContext(), themeType);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Must run after the adapter is assigned, because loadThemes does nothing while adapter is
        // null.
        loadThemes();
    }

    public void loadThemes() {
        // Needs the context to be a ThemeStoreActivity. A themeType other than 0 or 1 leaves the
        // adapter's items unchanged.
        if (adapter != null && context instanceof ThemeStoreActivity) {
            if (themeType == 1) {
                adapter.setItems(((ThemeStoreActivity) context).getInstalledThemes());
            } else {
                if (themeType == 0) {
                    adapter.setItems(((ThemeStoreActivity) context).getStoreThemes());
                }
                adapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reset runs before the redraw so that isChecked in each cell sees the reset settings.
        applyDefaultTheme();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeClick(LockRecord item) {
        handleThemeClick(item);
    }

    public final void handleThemeClick(LockRecord item) {
        // Traced cases: an installed package calls openSubject(item, true). An uninstalled package
        // with a locked key calls openSubject(item, false). An uninstalled package with an
        // unlocked key calls installTheme(context, item, 0).
        if (AppIconHelper.isAppInstalled(item.getPackageName())) {
            useTheme(item);
        } else {
            final boolean needShowRewardDialog = !AppLockPrefs.isUnlocked(item.getUnlockKey());
            if (needShowRewardDialog) {
                previewTheme(item);
            } else {
                AppLockPrefs.installTheme(getContext(), item, 0);
            }
        }
    }

    /**
     * Casts context, so it requires a ThemeStoreActivity host.
     */
    public final void useTheme(LockRecord item) {
        ((ThemeStoreActivity) context).openSubject(item, true);
    }

    public final void previewTheme(LockRecord item) {
        ((ThemeStoreActivity) context).openSubject(item, false);
    }

    // Falls back to the default theme when the selected theme package is no longer available.
    public void applyDefaultTheme() {
        // All three conditions must hold: the default subject is not in use, the style is not 2,
        // and the selected package is not installed. Any exception from the settings calls is
        // caught, so onResume continues.
        try {
            boolean needToResetTheme = !getSettings().isUseThemeSubjectDefault(getContext())
                    && getSettings().getCurrentThemeStyle(context) != 2
                    && !AppIconHelper.isAppInstalled(getSettings().getAppThemeIdSelected(context));
            if (needToResetTheme) {
                getSettings().setUseThemeSubjectDefault(context, true);
                // The type stays: it is also the type of the saved password, which the lock screen asks for.
                getSettings().setAppThemeIdSelected(context, "");
            }
        } catch (Exception e) {
        }
    }
}
