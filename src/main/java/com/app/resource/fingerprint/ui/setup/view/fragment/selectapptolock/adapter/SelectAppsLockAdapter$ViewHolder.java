/*
 * Holds one app row's views, which SelectAppsLockAdapter$ViewHolder_ViewBinding fills in: a card
 * with a thumbnail, a name, a note and a lock check box.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.selectapptolock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obama.applock.fingerprint.R;

public class SelectAppsLockAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.cv_container)
  public CardView cvContainer;

  @BindView(R.id.imv_thumbnail)
  public ImageView imvThumbnail;

  @BindView(R.id.switch_lock)
  public AppCompatCheckBox switchLock;

  @BindView(R.id.tv_name)
  public TextView tvName;

  @BindView(R.id.tv_note)
  public TextView tvNote;

  protected SelectAppsLockAdapter$ViewHolder() {
    super(null);
  }

  /**
   * Clicks on the card and on the check box both arrive at this one method, with a separate
   * listener registered for each view.
   */
  @OnClick({
      R.id.cv_container, R.id.switch_lock
  })
  public void onClick(View view) {
    throw null;
  }
}
