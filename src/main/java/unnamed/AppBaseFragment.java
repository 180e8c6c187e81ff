package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.google.android.utils.base.LBaseFragment;

public abstract class AppBaseFragment extends LBaseFragment implements BaseView {

    public Context context;

    public AppBaseFragment() {
        getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Casts the stored context, so it must already be set by onAttach and must be a
     * BaseActivity.
     */
    public AppSettings getAppSettings() {
        return ((BaseActivity) context).getPreferenceHelper();
    }

    public AppPrefs getSettings() {
        return AppPrefs.getInstance();
    }

    @Override
    public void startActivity(Intent intent) {
        // The intent is dropped silently when getActivity() is not a BaseActivity,
        // including when it is null.
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            activity.startActivity(intent);
        }
    }

    public void onRefresh() {

    }

    public boolean allowsBackPress() {
        return false;
    }

}
