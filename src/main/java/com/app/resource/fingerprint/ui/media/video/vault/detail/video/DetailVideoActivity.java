/*
 * Plays one video from a list that a DetailVideoPresenter supplies, and lets the user delete,
 * share, move out or inspect it. initViews builds the presenter, an AlbumPresenter helper, the
 * toolbar and the media controller, then passes the launching intent to the presenter, whose
 * showMedia callback fills mediaList, picks currentItem and calls loadVideo. The toolbar, bottom
 * tabs and controller are shown or hidden together, and a CountDownTimer asks the presenter to
 * toggle them after a delay unless a touch cancels or restarts it. Removal is recorded by
 * removeMedia and reported through setResult when the user goes back, while finishWithResult
 * returns RESULT_OK. At most one confirmation or info dialog is kept open, through the shared
 * dialog field.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail.video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.MyMediaControllerView;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.google.android.utils.MyUtils;
import com.obama.applock.fingerprint.R;

import java.util.Vector;

import unnamed.AlbumPresenter;
import unnamed.DateFormatter;
import unnamed.DetailVideoPresenter;
import unnamed.DetailVideoView;
import unnamed.DialogNavigator;
import unnamed.FileSizeFormatter;
import unnamed.MediaItem;
import unnamed.StringUtils;

public class DetailVideoActivity extends BaseActivity
        implements MyMediaControllerView.MediaControllerListener, ViewToolBar.ToolBarListener,
        DetailVideoView {

    /**
     * Bound views are assigned by DetailVideoActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.view_root)
    public View viewRoot;
    @BindView(R.id.media_controller)
    public View mediaControllerLayout;
    @BindView(R.id.video_view)
    public VideoView videoView;
    @BindView(R.id.bottom_tabs)
    public View viewBottomTabs;

    /**
     * Shared with the presenter through setHelper; the move-out dialog also calls it directly to
     * unlock the current item.
     */
    public AlbumPresenter helper;
    /**
     * Non-null only while a countdown is pending; cancelHideTimer cancels it and sets it to null,
     * so startHideTimer never leaves two timers running.
     */
    public CountDownTimer hideTimer;
    public ViewToolBar toolBar;
    public MyMediaControllerView mediaController;
    /**
     * Private copy of the list given to showMedia, cleared and refilled on each call.
     */
    public Vector<MediaItem> mediaList;
    /**
     * The item that loadVideo plays and that delete, share, move out and info act on.
     */
    public MediaItem currentItem;
    /**
     * The one dialog on screen; each show method dismisses the previous one before building a new
     * one.
     */
    public AlertDialog dialog;
    public DetailVideoPresenter presenter;
    /**
     * Set by removeMedia and read by onBackPressed; pendingResultCode keeps its default 0
     * (RESULT_CANCELED) unless a removal sets it.
     */
    public Intent removeResultIntent;
    public int pendingResultCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_video;
    }

    @Override
    public void showMedia(Vector<MediaItem> mediaItems, int position) {
        // The null check covers a call that arrives before initViews has created the list.
        if (mediaList == null) mediaList = new Vector<>();
        mediaList.clear();
        mediaList.addAll(mediaItems);
        // position must lie in 0..size-1 of the new list, or Vector.get throws
        // ArrayIndexOutOfBoundsException.
        currentItem = mediaList.get(position);
        toolBar.setTitle(currentItem.getTitle());
        loadVideo();
    }

    @Override
    public void removeMedia(MediaItem mediaItem) {
        // A fresh intent each time, so only the path of the most recently removed item reaches the
        // caller.
        removeResultIntent = new Intent();
        removeResultIntent.putExtra("REMOVE_MEDIA_URI", mediaItem.getPath());
        // 2324 tells the caller that a media item was removed
        pendingResultCode = 2324;
    }

    @Override
    public void setControlsHidden(boolean hidden) {
        // Showing the controls restarts the auto-hide countdown; hiding cancels it so a pending
        // onFinish cannot toggle them straight back on.
        DialogNavigator.setVisibility(hidden ? View.GONE : View.VISIBLE, viewBottomTabs, mediaControllerLayout, toolBar.getToolbar());
        if (!hidden) startHideTimer(); else cancelHideTimer();
    }

    @Override
    public void showDeleteConfirm() {
        // Closing any open dialog first keeps the dialog field pointing at the one now shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete));
        builder.setMessage(getString(R.string.msg_confirm_delete_video_action));
        builder.setPositiveButton(getString(com.google.android.utils.R.string.abc_delete),
                (dialog, which) -> {
                    dialog.cancel();
                    presenter.deleteMedia(currentItem);
                });
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        // With cancelable false, back or an outside touch cannot close the dialog, so the user
        // must pick a button.
        builder.setCancelable(false);
        dialog = builder.show();
    }

    @Override
    public void showMoveOutConfirm() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_move_out));
        builder.setMessage(getString(R.string.msg_confirm_move_out));
        builder.setPositiveButton(android.R.string.yes,
                (dialog, which) -> { dialog.cancel(); helper.unlockMedia(currentItem); });
        builder.setNegativeButton(android.R.string.no,
                (dialog, which) -> dialog.cancel());
        builder.setCancelable(false);
        dialog = builder.show();
    }

    @Override
    public void showInfo(MediaItem item) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(item.getTitle());
        // Message is the first label, the formatted size, a line break, the second label, then the
        // formatted date; this dialog stays cancelable.
        builder.setMessage(StringUtils.concat(getString(R.string.info_photo_detail_1),
                FileSizeFormatter.format(item.getSize()),
                "\n" + getString(R.string.info_photo_detail_2),
                DateFormatter.format(item.getDate())));
        builder.setPositiveButton(android.R.string.ok,
                (dialog, which) -> dialog.cancel());
        dialog = builder.show();
    }

    @Override
    public void finishWithResult() {
        // Returns RESULT_OK with no data intent, unlike the back path, which can attach the
        // removed path.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // After removeMedia the caller gets code 2324 plus the intent holding the path; otherwise
        // it gets pendingResultCode with no data. The result is set before super.onBackPressed
        // finishes the activity.
        if (pendingResultCode == 2324) {
            setResult(2324, removeResultIntent);
        } else {
            setResult(pendingResultCode);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.img_trash, R.id.img_share, R.id.img_unlock, R.id.img_detail, R.id.container_video_view})
    public void onClick(View view) {
        // All five ids arrive here through the debouncing listeners set in
        // DetailVideoActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.img_trash:
                presenter.onTrashClick();
                break;
            case R.id.img_share:
                presenter.onShareClick();
                break;
            case R.id.img_unlock:
                presenter.onUnlockClick();
                break;
            case R.id.img_detail:
                presenter.onDetailClick(currentItem);
                break;
            case R.id.container_video_view:
                // Tapping the video area flips control visibility through the presenter.
                presenter.toggleControls();
                break;
        }
    }

    @Override
    public void share() {
        // Nothing is shared while DialogNavigator.isFastClick() returns true.
        if (!DialogNavigator.isFastClick()) {
            Uri uri = MyUtils.d(currentItem.getPath());
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("video/*");
            // The read-grant flag lets the app picked in the chooser open the URI passed as
            // EXTRA_STREAM.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, getString(com.google.android.utils.R.string.abc_share)));
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // handleIntent runs last so that toolBar, mediaController and mediaList already exist if
        // the presenter calls showMedia from it.
        presenter = new DetailVideoPresenter();
        presenter.attachView(this);
        helper = new AlbumPresenter(this);
        presenter.setHelper(helper);

        toolBar = new ViewToolBar(this, viewRoot);
        // The right toolbar button is hidden, matching the empty onRightClick.
        toolBar.setRightVisibility(View.INVISIBLE);
        toolBar.setListener(this);

        mediaList = new Vector<>();
        mediaController = new MyMediaControllerView(this, mediaControllerLayout);
        mediaController.setListener(this);
        mediaController.setVideoView(videoView);

        presenter.handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the presenter is detached so that a later onFinish cannot
        // reach it; playback and controller progress updates stop first.
        super.onDestroy();
        toolBar.setListener(null);
        cancelHideTimer();
        if (videoView != null && videoView.isPlaying()) videoView.stopPlayback();
        mediaController.stopProgressUpdates();
        presenter.detachView();
        presenter.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position in milliseconds is saved before pausing; onResume seeks back to it.
        mediaController.setPosition(videoView.getCurrentPosition());
        if (videoView.isPlaying()) videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // Example: paused at 12000 ms, onPause stores 12000, and here seekTo(12000) then start
            // resumes from that point.
            videoView.seekTo(mediaController.getPosition());
            videoView.start();
        }
    }

    @Override
    public void onLeftClick() {
        // The toolbar's left button acts as back, so it returns the same result.
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onPrevious() {
        // Moving to the previous or next item is left to the presenter.
        presenter.onPrevious();
    }

    @Override
    public void onNext() {
        presenter.onNext();
    }

    @Override
    public void onRewind(int position) {
        // Seeks only while playing; a rewind or fast-forward while paused is ignored.
        // onFastForward below follows the same rule.
        if (videoView != null && videoView.isPlaying()) videoView.seekTo(position);
    }

    @Override
    public void onFastForward(int position) {
        if (videoView != null && videoView.isPlaying()) videoView.seekTo(position);
    }

    @Override
    public void onSeekTouch(boolean released) {
        // Holding the seek bar stops the auto-hide countdown; releasing it starts a full new
        // delay.
        if (!released) cancelHideTimer(); else startHideTimer();
    }

    @Override
    public void onPlayPauseChanged(boolean playing) {
        if (playing) {
            if (videoView != null) videoView.start();
        } else {
            if (videoView != null) videoView.pause();
        }
    }

    @Override
    public void onNearEnd() {
        // Near the end the controls are forced visible and the timer cancelled, so they stay up
        // until the user acts.
        cancelHideTimer();
        DialogNavigator.setVisibility(View.VISIBLE, viewBottomTabs, mediaControllerLayout, toolBar.getToolbar());
    }

    public final void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    public final void loadVideo() {
        // Any video already playing is stopped before the path changes.
        if (videoView != null && videoView.isPlaying()) videoView.stopPlayback();
        videoView.setVideoPath(currentItem.getPath());
        videoView.start();
        // Reset to 0 so that a pause and resume during the new video seeks from its start, not
        // from the old position.
        mediaController.setPosition(0);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The controller starts once the player is prepared, and is reset when playback
                // completes.
                mediaController.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaController.reset();
            }
        });
        startHideTimer();
    }

    // Toggles the controls once the timer runs out
    public final void startHideTimer() {
        // Cancelling first ensures one timer; the tick interval equals the total duration and
        // onTick does nothing, so only onFinish matters.
        cancelHideTimer();
        hideTimer = new CountDownTimer(DateFormatter.toMillis(4),
                DateFormatter.toMillis(4)) {
            @Override
            public void onTick(long millisUntilFinished) { }
            @Override
            public void onFinish() {
                presenter.toggleControls();
            }
        };
        hideTimer.start();
    }
}
