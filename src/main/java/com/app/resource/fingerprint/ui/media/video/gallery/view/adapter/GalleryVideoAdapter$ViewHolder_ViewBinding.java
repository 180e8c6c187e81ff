/*
 * Wires a gallery video row's views to its holder: it looks up the thumbnail image and album label
 * by id, stores them into the holder's fields, and routes clicks on the row container to the
 * holder's onClick. unbind undoes all of this and may run only once per binding.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GalleryVideoAdapter.ViewHolder target;
    public View viewContainer;

    public GalleryVideoAdapter$ViewHolder_ViewBinding(final GalleryVideoAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.imgThumb = Utils.findRequiredViewAsType(view, R.id.imv_gallery_left, "field 'imgThumb'", ImageView.class);
        viewHolder.tvAlbums = Utils.findRequiredViewAsType(view, R.id.tv_albums_left, "field 'tvAlbums'", TextView.class);
        View container = Utils.findRequiredView(view, R.id.cv_container, "method 'onClick'");
        this.viewContainer = container;
        // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, so a quick double tap reaches onClick once.
        container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        GalleryVideoAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.imgThumb = null;
            viewHolder.tvAlbums = null;
            this.viewContainer.setOnClickListener(null);
            this.viewContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
