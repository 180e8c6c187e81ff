/*
 * A RelativeLayout that shows up to twelve password indicator dots plus confirm and delete
 * buttons. The constructor inflates the layout, finds the views, loads the current theme and wires
 * the clicks. passwordLength decides how many dots are visible. onPasswordLengthChanged tints the
 * dots as input grows, and while a password is being set up it also resizes the row.
 * setupWithPasscodeView and setupWithDiyView link this view both ways; confirm submits to the
 * passcode view and delete removes the last entry from the DIY view.
 */
package com.app.resource.fingerprint.themes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.resource.fingerprint.themes.custom.diy.DiyView;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;
import com.obama.applock.fingerprint.R;

import unnamed.Anims;
import unnamed.PasswordListener;
import unnamed.LockItem;
import unnamed.ThemeRepository;

/**
 * Custom View for displaying password indicators.
 */
public class IndicatorView extends RelativeLayout implements PasswordListener {
    public ScaledImageView confirmButton;
    public ScaledImageView deleteButton;
    public ScaledImageView[] indicatorViews;
    /**
     * Position in this array is the indicator index, so the IDs must stay in display order and
     * match the twelve-slot array.
     */
    public int[] indicatorIds = {R.id.img_item_indicator_0, R.id.img_item_indicator_1, R.id
            .img_item_indicator_2, R.id.img_item_indicator_3, R.id
            .img_item_indicator_4, R.id.img_item_indicator_5, R.id.img_item_indicator_6, R.id
            .img_item_indicator_7, R.id.img_item_indicator_8, R.id
            .img_item_indicator_9, R.id.img_item_indicator_10, R.id.img_item_indicator_11};

    public PasscodeView passcodeView;
    public DiyView diyView;

    public LockItem theme;
    public boolean settingUpPassword = false;
    /**
     * Indicators at an index at or above this value are hidden.
     */
    public int passwordLength = 4;


    //--------------------------------------------------------------------------
    // Constructors and public controllers
    //--------------------------------------------------------------------------

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array must exist before findViews fills it.
        indicatorViews = new ScaledImageView[12];
        // Called from the constructor so a subclass override chooses the layout before findViews
        // looks up IDs in it.
        inflateLayout();
        findViews();
        setupClickListeners();
    }

    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_password_indicator, this);
    }

    public final void findViews() {

        // The current theme is loaded here and used until setTheme replaces it.
        theme = ThemeRepository.getInstance(getContext()).getCurrentTheme(getContext());

        for (int i = 0; i < 12; i++)
            indicatorViews[i] = (ScaledImageView) findViewById(indicatorIds[i]);

        confirmButton = (ScaledImageView) findViewById(R.id.img_indicator_confirm);
        // Runs with the default length of 4, leaving indicators 0–3 visible.
        updateVisibility();

        deleteButton = (ScaledImageView) findViewById(R.id.img_indicator_delete);
    }

    public final void setupClickListeners() {
        // The confirm button may be absent from a layout; the delete button is used without a
        // check.
        if (confirmButton != null)
            confirmButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (passcodeView != null)
                        passcodeView.submit();
                }
            });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shake plays on every tap, even with no DIY view linked.
                view.startAnimation(Anims.shake);
                if (diyView != null) {
                    diyView.deleteLast();
                }
            }
        });
    }

    public void refreshIndicators() {
        // Passing 12 tints every visible indicator, because tintIndicators also stops at
        // passwordLength.
        tintIndicators(theme.getActiveColor(), 12);
    }

    public final void updateVisibility() {
        try {
            for (int i = 0; i < 12; i++) {
                ScaledImageView indicator = indicatorViews[i];
                if (indicator != null) {
                    // Example: passwordLength 6 shows indices 0–5 and hides 6–11.
                    indicator.setVisibility(i < passwordLength ? VISIBLE : GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setConfirmButtonVisible(boolean isVisible) {
        if (confirmButton != null) { // Check for null pointers
            confirmButton.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setDeleteButtonVisible(boolean isVisible) {
        deleteButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setIsSettingUpPassword(boolean isSettingUpPassword) {
        // When true, the entered length also sets how many indicators are visible.
        this.settingUpPassword = isSettingUpPassword;
    }

    public void setLength(int length) {
        this.passwordLength = length;
        updateVisibility();
    }

    public void setTheme(LockItem theme) {
        this.theme = theme;
        // The theme must be non-null; its active color is applied to all visible indicators at
        // once.
        tintIndicators(theme.getActiveColor(), 12);
    }

    public void setupWithDiyView(DiyView diyView) {
        this.diyView = diyView;
        // The link goes both ways so the DIY view can report length changes back here.
        diyView.setIndicator(this);
    }

    public void setupWithPasscodeView(PasscodeView pCVIew) {

        this.passcodeView = pCVIew;
        pCVIew.setIndicator(this);
    }

    //--------------------------------------------------------------------------
    //  Password Listener
    //--------------------------------------------------------------------------

    @Override
    public void onPasswordEntered(String password) {

    }

    @Override
    public void onPasswordReset() {

    }

    @Override
    public void onPasswordLengthChanged(int currentLength) {

        if (settingUpPassword) {
            // While setting up, the row grows with input: three characters give three visible
            // dots.
            this.passwordLength = currentLength;
            updateVisibility();
        }

        // The theme's inactive color is passed first, so the first currentLength dots get the
        // inactive color and the remaining visible ones the active color.
        this.tintIndicatorsWithFallback(theme.getInactiveColor(), theme.getActiveColor(), currentLength);
    }

    /**
     * Colors are resource IDs resolved on each call. Trace with length 2 and passwordLength 4:
     * indices 0–1 take the first color and 2–3 the second. When length is at least passwordLength,
     * the second loop does nothing.
     */
    public final void tintIndicatorsWithFallback(int activeState, int inactiveState, int length) {

        for (int i = 0; i < length && i < passwordLength; i++) {
            if (indicatorViews[i] != null) {
                indicatorViews[i].setColorFilter(getResources().getColor(activeState));
            }
        }

        //After 'length' of indicators must be grayed out
        for (int i = length; i < passwordLength; i++) {
            if (indicatorViews[i] != null) {
                indicatorViews[i].setColorFilter(getResources().getColor(inactiveState));
            }
        }
    }


    public final void tintIndicators(int activeState, int length) {

        // Indicators from length onward keep whatever color filter they already had.
        for (int i = 0; i < length && i < passwordLength; i++) {
            if (indicatorViews[i] != null) {
                indicatorViews[i].setColorFilter(getResources().getColor(activeState));
            }
        }
    }

}
