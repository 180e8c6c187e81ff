package com.app.resource.fingerprint.themes.custom.diy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.PasswordListener;
import unnamed.ThemeManager2;
import unnamed.ThemeSubjectStore;

/** The DIY photo keypad: photo i is key i; the indicator's delete key removes the last key. */
@RunWith(RobolectricTestRunner.class)
public class DiyViewWithIndicatorTest {

    @Test
    public void photoKeysTappedGiveTheirIndexesAndDeleteRemovesTheLast() {
        ThemeSubjectStore.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DiyViewWithIndicator panel = new DiyViewWithIndicator(activity, null);
        panel.setTheme(ThemeManager2.getInstance(activity).getTheme(2, 0));
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            photos.add("/sdcard/DCIM/p" + i + ".jpg");
        }
        panel.setListPhotos(photos);
        final List<String> entered = new ArrayList<>();
        panel.setOnPasswordListener(new PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                entered.add(password);
            }
        });

        int[] keys = {R.id.img_diy_key_3, R.id.img_diy_key_7, R.id.img_indicator_delete, R.id.img_diy_key_0,
                R.id.img_diy_key_9, R.id.img_diy_key_3};
        for (int id : keys) {
            panel.findViewById(id).performClick();
        }
        assertEquals("[3,0,9,3]", entered.toString());
    }
}
