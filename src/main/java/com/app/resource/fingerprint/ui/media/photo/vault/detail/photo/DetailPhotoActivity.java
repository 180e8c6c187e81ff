/*
 * Full-screen viewer for a vault album. A presenter does the work and calls back into this
 * activity through the DetailVideoView methods. initViews wires the presenter and the album
 * helper, then hands the intent to the presenter. showMedia fills the pager, and every page change
 * updates currentPhoto, the presenter's index and the toolbar title. Bottom-tab clicks go to the
 * presenter, except rotate, which runs ImageRotateTask here and refreshes the pages. resultCode
 * and resultData collect what happened and are returned both on back and in finishWithResult.
 */
package com.app.resource.fingerprint.ui.media.photo.vault.detail.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.utils.MyUtils;
import com.obama.applock.fingerprint.R;

import java.io.File;
import java.util.Vector;

import unnamed.AlbumPresenter;
import unnamed.DateFormatter;
import unnamed.DetailVideoPresenter;
import unnamed.DetailVideoView;
import unnamed.DialogNavigator;
import unnamed.FileSizeFormatter;
import unnamed.ImageRotateTask;
import unnamed.MediaItem;

/**
 * Swipeable full-size photos of a vault album ("photo_album", opened at "indexFocus"), with
 * delete, share, move out, info and rotate. Result: 2323 with REMOVE_MEDIA_URI once a photo left,
 * else 2322 once one was rotated.
 */
public class DetailPhotoActivity extends BaseActivity implements ViewToolBar.ToolBarListener, DetailVideoView {
    @BindView(R.id.view_root)
    public View viewRoot;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.bottom_tabs)
    public View navBar;

    public ViewToolBar toolBar;
    public DetailVideoPresenter presenter;
    public AlbumPresenter helper;
    /**
     * Replaced by showMedia. The adapter reads this field, so its page count follows the
     * replacement list.
     */
    public Vector<MediaItem> photos = new Vector<>();
    /**
     * The photo on screen. Delete, move-out, info, share and rotate all act on it.
     */
    public MediaItem currentPhoto;
    /**
     * Holds the dialog showing now, so the next confirm or info dialog can dismiss it first.
     */
    public AlertDialog dialog;
    /**
     * Stays RESULT_CANCELED if nothing was removed or rotated.
     */
    public int resultCode = RESULT_CANCELED;
    /**
     * A single intent is reused. removeMedia overwrites the one REMOVE_MEDIA_URI extra, so after
     * several removals it holds only the last path.
     */
    public Intent resultData = new Intent();

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_photo;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The view is attached and the helper set before handleIntent, so the presenter can call
        // back into this activity during that call.
        presenter = new DetailVideoPresenter();
        presenter.attachView(this);
        helper = new AlbumPresenter(this);
        presenter.setHelper(helper);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setListener(this);
        // The toolbar's right action is hidden, which matches the empty onRightClick.
        toolBar.setRightVisibility(View.INVISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrent(position);
            }
        });
        presenter.handleIntent(getIntent());
    }

    public void showCurrent(int position) {
        // position must be a valid index into photos.
        currentPhoto = photos.get(position);
        // Keeps the presenter's index in step with the visible page, so actions started without a
        // photo argument can refer to it.
        presenter.index = position;
        toolBar.setTitle(currentPhoto.getTitle());
    }

    @Override
    public void showMedia(Vector<MediaItem> items, int position) {
        photos = items;
        // A new adapter each time, so the pager builds every page from the new list.
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setCurrentItem(position, false);
        // Called directly so the title and currentPhoto are set even when the pager reports no
        // page change.
        showCurrent(position);
    }

    @Override
    public void removeMedia(MediaItem item) {
        // Removal outranks rotation: once the code is 2323, the rotate listener keeps it.
        resultCode = 2323;
        resultData.putExtra("REMOVE_MEDIA_URI", item.getPath());
    }

    @Override
    public void setControlsHidden(boolean hidden) {
        // GONE rather than INVISIBLE, so the hidden bars give up their space.
        DialogNavigator.setVisibility(hidden ? View.GONE : View.VISIBLE, navBar, toolBar.getToolbar());
    }

    @OnClick({R.id.img_trash, R.id.img_share, R.id.img_unlock, R.id.img_detail, R.id.img_rotate})
    public void onClick(View view) {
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
                presenter.onDetailClick(currentPhoto);
                break;
            case R.id.img_rotate:
                // Each tap turns the current photo by 90 degrees.
                ImageRotateTask task = new ImageRotateTask(this, 90f);
                task.setListener(() -> {
                    // Example: a rotate after a delete keeps 2323, and a rotate with nothing
                    // removed sets 2322.
                    resultCode = resultCode == 2323 ? 2323 : 2322;
                    // Every page is rebuilt because getItemPosition returns POSITION_NONE, so the
                    // rotated file is reloaded.
                    viewPager.getAdapter().notifyDataSetChanged();
                });
                task.execute(currentPhoto);
                break;
        }
    }

    public void confirm(int title, int message, int positive, Runnable action) {
        // Dismissed first so two dialogs never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // The action runs only on the positive button. Cancel just closes the dialog.
        builder.setPositiveButton(positive, (d, which) -> action.run());
        builder.setNegativeButton(android.R.string.cancel, null);
        dialog = builder.show();
    }

    @Override
    public void showDeleteConfirm() {
        // Captured now, so the confirmed action applies to the photo shown when the dialog opened,
        // even if the page changes before the user answers.
        final MediaItem item = currentPhoto;
        confirm(R.string.title_delete, R.string.msg_confirm_delete_photo_action,
                com.google.android.utils.R.string.abc_delete, () -> presenter.deleteMedia(item));
    }

    @Override
    public void showMoveOutConfirm() {
        final MediaItem item = currentPhoto;
        confirm(R.string.title_move_out, R.string.msg_confirm_move_out, android.R.string.yes,
                () -> helper.unlockMedia(item));
    }

    @Override
    public void showInfo(MediaItem item) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(item.getTitle());
        // Two labelled lines: the size from FileSizeFormatter, then the date from DateFormatter.
        builder.setMessage(getString(R.string.info_photo_detail_1) + FileSizeFormatter.format(item.getSize())
                + "\n" + getString(R.string.info_photo_detail_2) + DateFormatter.format(item.getDate()));
        builder.setPositiveButton(android.R.string.ok, null);
        dialog = builder.show();
    }

    @Override
    public void finishWithResult() {
        setResult(resultCode, resultData);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Set again here, so leaving with the back key returns the same result as
        // finishWithResult.
        setResult(resultCode, resultData);
        super.onBackPressed();
    }

    @Override
    public void share() {
        // Taps in quick succession are ignored, so only one chooser opens.
        if (!DialogNavigator.isFastClick()) {
            Uri uri = MyUtils.d(currentPhoto.getPath());
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(com.google.android.utils.R.string.abc_share)));
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the toolbar's and the presenter's references back to this activity.
        toolBar.setListener(null);
        presenter.detachView();
        presenter.release();
    }

    /** One full-size photo a page; a tap shows or hides the bars. */
    public class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads the current photos field, so the count follows showMedia's replacement list.
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setOnClickListener(v -> presenter.toggleControls());
            // Disk and memory caches are skipped, so a photo rewritten by a rotation is decoded
            // afresh instead of being shown from cache.
            Glide.with(DetailPhotoActivity.this).load(new File(photos.get(position).getPath()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of
            // keeping the existing views.
            return POSITION_NONE;
        }
    }
}
