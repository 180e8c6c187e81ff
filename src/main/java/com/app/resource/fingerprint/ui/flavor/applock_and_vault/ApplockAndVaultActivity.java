/*
 * Reuses the main screen as a child screen: the drawer is off, the toolbar shows a back arrow that
 * acts as back, ad scheduling does nothing, and back closes an open search before it finishes the
 * activity.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import com.app.resource.fingerprint.ui.main.MainActivity;
import com.obama.applock.fingerprint.R;

public class ApplockAndVaultActivity extends MainActivity {
    @Override
    public void setupViews() {
        super.setupViews();
        setDrawerEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void scheduleAd() {

    }

    @Override
    public void onBackPressed() {
        if (searchView.isSearchVisible()) {
            searchView.closeSearch();
            onSearchCleared();
        }else{
            finish();
        }
    }

}
