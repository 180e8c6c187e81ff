package com.app.resource.fingerprint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.resource.fingerprint.ui.main.TestApps;
import com.app.resource.fingerprint.ui.settings.SettingsFixture;
import com.obama.applock.fingerprint.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoManager;
import unnamed.AppPrefs;
import unnamed.DatabaseHelper;
import unnamed.ThemeRepository;

/** A fresh install for each start and setup test, and the passcode keys their screens share. */
public final class FreshInstall {
    private static final int[] KEYS = {R.id.img_passcode_view_number_0, R.id.img_passcode_view_number_1,
            R.id.img_passcode_view_number_2, R.id.img_passcode_view_number_3, R.id.img_passcode_view_number_4,
            R.id.img_passcode_view_number_5, R.id.img_passcode_view_number_6, R.id.img_passcode_view_number_7,
            R.id.img_passcode_view_number_8, R.id.img_passcode_view_number_9};

    private FreshInstall() {
    }

    /**
     * Statics outlive Robolectric's per-test application: singletons built over an earlier test's
     * application would read its preference files and fill its app lists.
     */
    public static void reset() {
        SettingsFixture.freshSingletons();
        AppPrefs.instance = null;
        ThemeRepository.instance = null;
        try {
            for (Class<?> owner : new Class<?>[]{AppInfoManager.class, DatabaseHelper.class}) {
                Field field = owner.getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps these digit keys of the passcode keypad under root. */
    public static void type(View root, int... digits) {
        for (int digit : digits) {
            TestApps.click(root.findViewById(KEYS[digit]));
        }
    }

    /** The screens this activity has opened since the last call, as class names or actions. */
    public static List<String> started(Activity activity) {
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        return started;
    }

    /** Lets the main looper's clock run on by this many milliseconds. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
