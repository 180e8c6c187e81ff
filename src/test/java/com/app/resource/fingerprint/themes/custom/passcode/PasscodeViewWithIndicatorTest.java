package com.app.resource.fingerprint.themes.custom.passcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;

import com.app.resource.fingerprint.themes.custom.IndicatorView;
import com.obama.applock.fingerprint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultBackground;
import unnamed.PasswordListener;
import unnamed.ThemeSubjectStore;

/** Digits tapped on the real keypad of the lock-screen passcode panel. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeViewWithIndicatorTest {
    private static final int[] DIGITS = {R.id.img_passcode_view_number_0, R.id.img_passcode_view_number_1,
            R.id.img_passcode_view_number_2, R.id.img_passcode_view_number_3, R.id.img_passcode_view_number_4,
            R.id.img_passcode_view_number_5, R.id.img_passcode_view_number_6, R.id.img_passcode_view_number_7,
            R.id.img_passcode_view_number_8, R.id.img_passcode_view_number_9};
    private PasscodeViewWithIndicator panel;
    private final List<String> entered = new ArrayList<>();

    @Before
    public void setUp() {
        ThemeSubjectStore.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel = new PasscodeViewWithIndicator(activity, null);
        panel.setTheme(DefaultBackground.getInstance().getItem(0));
        panel.setOnPasswordListener(new PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                entered.add(password);
            }
        });
    }

    private void tap(int id) {
        panel.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int... digits) {
        for (int d : digits) {
            tap(DIGITS[d]);
        }
    }

    @Test
    public void tappedDigitsAreSubmittedAtTheSavedLength() {
        panel.setPasswordLength(4);
        type(1, 2);
        tap(R.id.img_passcode_view_cancel);
        type(3, 4, 5, 6);
        assertEquals(1, entered.size());
        assertEquals("1,3,4,5", entered.get(0));
    }

    /** Indicator count: the saved length shows that many dots; typed dots take the filled colour. */
    @Test
    public void indicatorShowsOneDotPerSavedDigitAndFillsTyped() {
        panel.setPasswordLength(6);
        IndicatorView indicator = panel.indicator;
        int visible = 0;
        for (int i = 0; i < 12; i++) {
            if (indicator.indicatorViews[i].getVisibility() == View.VISIBLE) {
                visible++;
            }
        }
        assertEquals(6, visible);

        type(5, 5);
        int filled = panel.getResources().getColor(R.color.indicator_filled);
        int empty = panel.getResources().getColor(R.color.indicator_empty);
        assertEquals(new PorterDuffColorFilter(filled, PorterDuff.Mode.SRC_ATOP), indicator.indicatorViews[1].mScaledImv.getColorFilter());
        assertEquals(new PorterDuffColorFilter(empty, PorterDuff.Mode.SRC_ATOP), indicator.indicatorViews[2].mScaledImv.getColorFilter());

        indicator.setIsSettingUpPassword(true);
        type(5);
        assertEquals(View.VISIBLE, indicator.indicatorViews[2].getVisibility());
        assertEquals(View.GONE, indicator.indicatorViews[3].getVisibility());
    }
}
