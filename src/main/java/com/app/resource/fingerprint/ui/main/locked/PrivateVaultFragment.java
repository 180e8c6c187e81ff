/*
 * Shows the private vault's photos and videos in a recycler list, filled by a
 * SubjectLoaderController that reports back through onSubjectsLoaded and onSubjectsEmpty.
 * initViews builds the adapter over mediaList, creates the loader and then asks for storage
 * permission, and a grant triggers the first load. onResume and onEvent reload whenever LockConfig
 * reports storage permission. Item taps and add requests go to the host through VaultCallback,
 * which is held between onAttach and onDetach.
 */
package com.app.resource.fingerprint.ui.main.locked;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.media.GalleryMediaAdapter;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.AppBaseFragment;
import unnamed.DialogNavigator;
import unnamed.LockConfig;
import unnamed.PermissionRequest;
import unnamed.SettingsChangedEvent;
import unnamed.SubjectLoaderController;
import unnamed.ThemeSubjectCallback;
import unnamed.ToastUtils;
import unnamed.VideoAlbum;

public class PrivateVaultFragment extends AppBaseFragment implements GalleryMediaAdapter.OnItemClickListener, ThemeSubjectCallback {

    @BindView(R.id.rv_vault)
    public EmptyRecyclerView rvVault;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressBar;
    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    public GalleryMediaAdapter mediaAdapter;
    /**
     * Created once in setupRecycler and handed to the adapter; the loader callbacks clear and
     * refill this same instance before notifying the adapter.
     */
    public ArrayList<VideoAlbum> mediaList;
    public SubjectLoaderController mediaLoader;
    /**
     * Set in onAttach only when the host implements VaultCallback, otherwise it stays null; every
     * use below is guarded by a null check.
     */
    public VaultCallback callback;

    /**
     * Stores the type string in the arguments Bundle under ARG_TYPE, so Android restores it with
     * the fragment after recreation.
     */
    public static PrivateVaultFragment newInstance(String type) {
        PrivateVaultFragment privateVaultFragment = new PrivateVaultFragment();
        Bundle args = new Bundle();
        args.putString("ARG_TYPE", type);
        privateVaultFragment.setArguments(args);
        return privateVaultFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vault;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // setupRecycler must come first because it creates mediaList and the adapter that the
        // loader callbacks write to, and the listener is set before the permission request because
        // a grant starts a load.
        setupRecycler();
        mediaLoader = new SubjectLoaderController(getContext());
        mediaLoader.setListener(this);
        requestStoragePermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("ARG_TYPE", "GET_PRIVATE_VIDEO_AND_PHOTO");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VaultCallback) {
            callback = (VaultCallback) context;
        }
    }

    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {
        // Asks for the STORAGE permission, and both outcomes go to onPermissionResult, which loads
        // on a grant and shows a toast on a denial.
        PermissionRequest permissionRequest = PermissionRequest.create(new String[]{"STORAGE"});
        permissionRequest.setCallback(new PermissionRequest.PermissionCallback() {

            @Override
            public void onGranted() {
                onPermissionResult(true);
            }

            @Override
            public void onDenied() {
                onPermissionResult(false);
            }
        });
        permissionRequest.start();
    }

    /**
     * Update UI after permission request result
     *
     * @param granted true if granted
     */
    public final void onPermissionResult(Boolean granted) {
        // The Boolean is unboxed here, so a null argument would throw a NullPointerException; the
        // permission callbacks pass only true or false.
        if (granted) {
            mediaLoader.loadSubjects("GET_PRIVATE_VIDEO_AND_PHOTO", false);
        } else {
            ToastUtils.show(R.string.msg_alert_not_grant_storage_permissions);
        }
    }

    public final void setupRecycler() {
        mediaList = new ArrayList<>();
        mediaAdapter = new GalleryMediaAdapter(getContext(), mediaList);
        mediaAdapter.setClickListener(this);
        rvVault.setAdapter(mediaAdapter);
        rvVault.setEmptyView(emptyView);
    }


    public void checkEmptyState() {
        // Needs the host to be MainActivity. With no items and the vault tab selected, the app bar
        // is expanded; in every other case the empty view's center ad view is hidden.
        if (mediaList.isEmpty() && ((MainActivity) activityRef.get()).isVaultTabSelected()) {
            ((MainActivity) activityRef.get()).expandAppBar();
        } else {
            emptyView.getViewCenterAd().setVisibility(View.GONE);
        }
    }

    public void requestAddMedia() {
        if (callback != null) {
            callback.onAddMediaRequested();
        }
    }

    @Override
    public void onItemClick(VideoAlbum item) {
        if (callback != null) {
            callback.onMediaPicked(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on mediaLoader from initViews, which the fragment lifecycle runs before
        // onResume. The list only reloads while the lock is enabled.
        if (LockConfig.getInstance().hasStoragePermission(getContext())) {
            mediaLoader.loadSubjects("GET_PRIVATE_VIDEO_AND_PHOTO", false);
        }
    }

    /**
     * Reaches mediaLoader, so the event must not arrive before initViews has run.
     */
    public void onEvent(SettingsChangedEvent event) {
        if (LockConfig.getInstance().hasStoragePermission(getContext())) {
            mediaLoader.loadSubjects("GET_PRIVATE_VIDEO_AND_PHOTO", false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared when the host goes, the counterpart of onAttach; a recreated view keeps it.
        callback = null;
    }

    @Override
    public void onSubjectsEmpty() {
        mediaList.clear();
        mediaAdapter.notifyDataSetChanged();
        DialogNavigator.setVisibility(View.GONE, new View[]{mProgressBar});
        // The empty message is the first string, then a quoted plus sign between spaces, then the
        // second string.
        emptyView.setTextTop(getString(R.string.title_no_media_yet_1) + " \"+\" " + getString(R.string.title_no_media_yet_2));
        // The Handler binds to the calling thread's Looper, and posting delays checkEmptyState
        // until the current message finishes, which is after the adapter has been told of the
        // cleared list.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                checkEmptyState();
            }
        });
    }


    @Override
    public void onSubjectsLoaded(Vector<? extends VideoAlbum> list) {
        // The contents are replaced in place rather than appended to, so a reload from onResume or
        // a settings event does not stack new rows on top of earlier ones.
        mediaList.clear();
        mediaList.addAll(list);
        mediaAdapter.notifyDataSetChanged();
        DialogNavigator.setVisibility(View.GONE, new View[]{mProgressBar});
    }


    public void setImageLoadPending(boolean pending) {
        // Forwards to the adapter, so it can only be called after initViews has built
        // mediaAdapter.
        mediaAdapter.setImageLoadPending(pending);
    }

    /**
     * Implemented by the host activity to receive item taps and add-media requests; the fragment
     * only forwards them.
     */
    public interface VaultCallback {
        void onMediaPicked(VideoAlbum album);

        void onAddMediaRequested();
    }

}
