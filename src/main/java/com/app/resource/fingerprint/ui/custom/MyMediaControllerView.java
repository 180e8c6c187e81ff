/*
 * Drives a video player's on-screen controls. The constructor binds the buttons and seek bar from
 * rootView, setVideoView attaches the VideoView and the seek-bar listener, and start syncs the bar
 * to the video and begins polling its position. Button clicks and seek gestures are reported
 * through MediaControllerListener, which receives target positions and play state and is left to
 * act on the video; the only seekTo calls here come from dragging the bar. setVideoView must
 * precede start and any click, as both read videoView.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obama.applock.fingerprint.R;

import unnamed.AnimationPresets;
import androidx.core.content.ContextCompat;
import unnamed.DateFormatter;

public class MyMediaControllerView {
    /**
     * Milliseconds between progress polls, used as the delay passed to postDelayed.
     */
    private static final long PROGRESS_UPDATE_INTERVAL = 10;
    public View rootView;
    @BindView(R.id.btn_ffwd) public ImageView btnFfwd;
    @BindView(R.id.btn_next_video) public ImageView btnNext;
    @BindView(R.id.btn_pause) public ImageView btnPause;
    @BindView(R.id.btn_prev_video) public ImageView btnPrev;
    @BindView(R.id.btn_rew) public ImageView btnRew;
    @BindView(R.id.time_progress) public SeekBar mProgress;
    public Context context;
    /**
     * Starts true, so a pause click before start or reset flips it to false.
     */
    public boolean playing = true;
    /**
     * Re-posts itself every PROGRESS_UPDATE_INTERVAL ms (10) until stopProgressUpdates removes it.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mProgress != null) {
                int position = videoView.getCurrentPosition();
                mProgress.setProgress(position);
            }
            mProgress.postDelayed(progressUpdater, PROGRESS_UPDATE_INTERVAL);
        }
    };

    /**
     * Last position computed by a button click or given to setPosition; the poller does not update
     * it.
     */
    public int position;
    /**
     * Set when a drag begins so the next progress change is treated as a user seek.
     */
    public boolean seeking;
    public MediaControllerListener listener;
    public VideoView videoView;

    public MyMediaControllerView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;

        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the first progress change after a drag starts seeks the video, then the
                // flag resets; onStopTrackingTouch seeks again to the final spot.
                if(seeking) {
                    videoView.seekTo(progress);
                    seeking = false;
                }

                // Fires for any change within 300 of the end, including the poller's updates, so
                // it can repeat; with max 10000, progress 9800 triggers it and 9600 does not.
                if (mProgress.getMax() - progress < 300) {
                    if (listener != null) listener.onNearEnd();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                if (listener != null) listener.onSeekTouch(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoView.seekTo(seekBar.getProgress());
                if (listener != null) listener.onSeekTouch(true);
            }
        });
    }

    public int getPosition() {
        return position;
    }

    public void stopProgressUpdates() {
        mProgress.removeCallbacks(progressUpdater);
    }

    public void start() {
        playing = true;
        btnPause.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause_white));

        mProgress.setProgress(videoView.getCurrentPosition());
        // Max is the duration, so bar progress and video position share the same units.
        mProgress.setMax(videoView.getDuration());
        // post rather than postDelayed runs the first poll right away.
        mProgress.post(progressUpdater);
    }

    @OnClick
    public void onClick(View v) {
        // Every bound click plays the click animation, including on media_controller, whose case
        // does nothing else.
        v.startAnimation(AnimationPresets.clickAnimation);
        switch (v.getId()) {
            case R.id.btn_ffwd:
                // Steps from the live position. A result of 12000 with duration 10000 is capped to
                // 10000.
                position = videoView.getCurrentPosition();
                position += DateFormatter.toMillis(15);
                if (position > videoView.getDuration()) position = videoView.getDuration();
                if (listener != null) listener.onFastForward(position);
                break;
            case R.id.btn_next_video:
                if (listener != null) listener.onNext();
                break;
            case R.id.btn_pause:
                // Only the flag and icon change here; the listener decides whether the video
                // pauses.
                playing = !playing;
                position = videoView.getCurrentPosition();
                btnPause.setImageDrawable(ContextCompat.getDrawable(context, playing ? R.drawable.ic_pause_white : R.drawable.ic_play_white));
                if (listener != null) listener.onPlayPauseChanged(playing);
                break;
            case R.id.btn_prev_video:
                if (listener != null) listener.onPrevious();
                break;
            case R.id.btn_rew:
                position = videoView.getCurrentPosition();
                // Rewind clamps at 0: a position of 5000 minus a step larger than 5000 gives 0.
                position -= DateFormatter.toMillis(15);
                if (position < 0) position = 0;
                if (listener != null) listener.onRewind(position);
                break;
            case R.id.media_controller:
                break;
        }
    }

    /**
     * Returns to the play icon and position 0 but leaves any progress polling running;
     * stopProgressUpdates is a separate call.
     */
    public void reset() {
        playing = false;
        btnPause.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play_white));
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(MediaControllerListener listener) {
        this.listener = listener;
    }

    public interface MediaControllerListener {
        void onFastForward(int position);

        void onRewind(int position);

        void onNext();

        void onPrevious();

        void onPlayPauseChanged(boolean playing);

        void onSeekTouch(boolean released);

        void onNearEnd();
    }

}
