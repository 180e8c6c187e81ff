/*
 * Supplies the second-password variant of the unlock view. Each override sends one of the base
 * view's lookups to a second-password getter: the theme, theme style, background drawable, saved
 * password and default-subject flag.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.app.resource.fingerprint.themes.custom.UnlockAppView;

import unnamed.AppPrefs;
import unnamed.LockItem;
import unnamed.ThemeRepository;

public class UnlockAppView2ndPass<T extends LockItem> extends UnlockAppView {
  public UnlockAppView2ndPass(Context context) {
    super(context);
  }

  public UnlockAppView2ndPass(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The cast to T is unchecked and erased, so a theme of another type only fails where a caller
   * uses it as T.
   */
  @Override
  public T getCurrentTheme() {
    return (T) ThemeRepository.getInstance(getContext()).getCurrentTheme(getContext());
  }

  @Override
  public int getCurrentTypeTheme() {
    return getThemeModules().getCurrentThemeStyle2nd(getContext());
  }

  @Override
  public Drawable getBkgApkThemeApplied() {
    LockItem theme;
    // themeType is inherited; 1 takes the second pattern item, any other value the second pattern
    // theme, and that item's package name and background key then pick the drawable.
    if (themeType == 1) {
      theme = getThemeModules().getSecondPatternItem(getContext());
    } else {
      theme = getThemeModules().getSecondPatternTheme(getContext());
    }

    return getThemeModules().getThemeDrawable(
        getContext(), theme.getPackageName(), theme.getBackgroundKey());
  }

  @Override
  public String getSavedPassword() {
    return AppPrefs.getInstance().getPassword2nd(getContext());
  }

  @Override
  public boolean isUseThemeSubjectDefault() {
    return getThemeModules().isUseThemeSubjectDefault2nd(getContext());
  }
}
