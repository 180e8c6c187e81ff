/*
 * Wraps a toolbar layout. The constructor binds the annotated views from the given view with
 * ButterKnife, and the setters then change the right icon, the background and the title. A tap on
 * either icon plays the click animation and calls the matching ToolBarListener method.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obama.applock.fingerprint.R;

import unnamed.AnimationPresets;
import androidx.core.content.ContextCompat;

public class ViewToolBar {
  @BindView(R.id.tool_bar)
  public Toolbar toolbar;
  @BindView(R.id.img_left)
  public ImageView imgLeft;
  @BindView(R.id.img_right)
  public ImageView imgRight;
  @BindView(R.id.tv_title)
  public TextView tvTitle;

  public Context context;
  public ToolBarListener listener;
  public View view;

  public ViewToolBar(Context context, View view) {
    this.context = context;
    this.view = view;
    // Binding fills the four view fields, so it must run before any setter; tool_bar and tv_title
    // may stay null where the layout lacks them.
    ButterKnife.bind(this, view);
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  public void setRightImageResource(int resId) {
    imgRight.setImageResource(resId);
  }

  public void setRightVisibility(int visibility) {
    imgRight.setVisibility(visibility);
  }

  @OnClick({ R.id.img_left, R.id.img_right })
  public void onClick(View v) {
    // The animation plays on every tap, even when no listener is set and the tap does nothing
    // else.
    v.startAnimation(AnimationPresets.clickAnimation);

    if (v.getId() == R.id.img_left) {
      if (listener != null) {
        listener.onLeftClick();
      }
    } else if (v.getId() == R.id.img_right) {
      if (listener != null) {
        listener.onRightClick();
      }
    }
  }

  public void setToolbarBackground(int resId) {
    toolbar.setBackground(ContextCompat.getDrawable(context, resId));
  }

  public void setListener(ToolBarListener listener) {
    this.listener = listener;
  }

  public void setTitle(String title) {
    if (toolbar != null) {
      tvTitle.setText(title);
    }
  }

  public interface ToolBarListener {
    void onLeftClick();

    void onRightClick();
  }
}
