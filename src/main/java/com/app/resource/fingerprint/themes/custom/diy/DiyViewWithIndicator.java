package com.app.resource.fingerprint.themes.custom.diy;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.IndicatorView;
import com.app.resource.fingerprint.themes.custom.LockInputPanel;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.CompatUtils;
import unnamed.PasswordListener;
import unnamed.Theme;
import unnamed.ThemeRepository;

/**
 * DIY panel: a status line, the dot indicator with its delete key, the photo keypad, the
 * forgot-password button and the fingerprint guide. Used by the lock screen and by DIY setup.
 */
public class DiyViewWithIndicator extends LockInputPanel {
    public DiyView diyView;
    public IndicatorView indicator;
    public TextView tvStatus;

    public DiyViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.layout_diy_with_indicator);
        diyView = (DiyView) findViewById(R.id.diy_view);
        indicator = (IndicatorView) findViewById(R.id.indicator_diy);
        tvStatus = (TextView) findViewById(R.id.tv_diy_status);
        setupView();
    }

    /** Links the indicator to the keypad; the delete key works, confirm is not needed. */
    public void setupView() {
        indicator.setupWithDiyView(diyView);
        indicator.setConfirmButtonVisible(false);
        indicator.setDeleteButtonVisible(true);
    }

    /** The DIY theme selected in the store, as the background of this panel (setup screens). */
    public void setBackgroundCurrTheme() {
        Theme theme = ThemeRepository.getInstance(getContext()).getTheme(2, AppPrefs.getInstance().getThemeIndexDiySelected(getContext()));
        setBackground(CompatUtils.getThemeDrawable(getContext(), theme.getBackgroundKey()));
        setTheme(theme);
    }

    public void setTheme(Theme theme) {
        indicator.setTheme(theme);
        tvStatus.setTextColor(ContextCompat.getColor(getContext(), theme.getColorKey()));
    }

    public void setListPhotos(ArrayList<String> paths) {
        diyView.setPhotos(paths);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        setListPhotos(paths);
    }

    public void setOnPasswordListener(PasswordListener listener) {
        diyView.setPasswordListener(listener);
    }

    public void resetDiyInput() {
        diyView.clear();
    }

    public void clearPasscode() {
        resetDiyInput();
    }

    /** The status line (prompt or mismatch message). */
    public void setText(String text) {
        tvStatus.setText(text);
    }
}
