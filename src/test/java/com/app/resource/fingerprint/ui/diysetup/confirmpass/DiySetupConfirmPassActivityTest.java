/*
 * Drives the final DIY step with ten photos as keys. A passcode is typed, corrected, retyped
 * wrongly and then confirmed, and the saved lock is checked in AppPrefs and ThemeRepository. A
 * fresh UnlockAppView is then built to show that the same photo keypad rejects a wrong code and
 * accepts the saved one. Keys are pressed through LockTaps with the PHOTOS key set.
 */
package com.app.resource.fingerprint.ui.diysetup.confirmpass;

import static com.app.resource.fingerprint.themes.custom.LockTaps.PHOTOS;
import static com.app.resource.fingerprint.themes.custom.LockTaps.keys;
import static com.app.resource.fingerprint.themes.custom.LockTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.LockTaps;
import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.MediaItem;
import unnamed.ThemeRepository;
import unnamed.ThemeSubjectStore;

/** DIY step 4: a photo-key passcode entered twice becomes the lock, and that photo keypad then unlocks. */
@RunWith(RobolectricTestRunner.class)
public class DiySetupConfirmPassActivityTest {

    @Test
    public void photoPasscodeConfirmedTwiceIsSavedAsTheDiyLockAndUnlocks() {
        ThemeSubjectStore.instance = null;
        ArrayList<MediaItem> photos = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        // Ten photos fill the keypad, and their paths are kept to compare with the list that gets
        // stored.
        for (int i = 0; i < 10; i++) {
            paths.add("/sdcard/DCIM/p" + i + ".jpg");
            photos.add(new MediaItem(i, paths.get(i), null, MediaItem.TYPE_PHOTO, 1, 1));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiySetupConfirmPassActivity.class)
                .putExtra("EXTRA_SELECTED_PHOTOS", photos).putExtra("INDEX_THEME", 1);
        DiySetupConfirmPassActivity activity = Robolectric.buildActivity(DiySetupConfirmPassActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.view_root);
        View confirm = activity.findViewById(R.id.btn_diy_setup_confirm);
        TextView status = (TextView) activity.findViewById(R.id.tv_diy_status);

        // Typing 7,3,9 and deleting leaves 7,3; adding 3,1 completes the code 7,3,3,1 and moves to
        // re-entry.
        keys(root, PHOTOS, 7, 3, 9);
        tap(root, R.id.img_indicator_delete);
        keys(root, PHOTOS, 3, 1);
        assertEquals(activity.getString(R.string.enter_passcode_again), status.getText().toString());
        // 7,3,3,2 differs in the last key, so the status reports a mismatch and confirm stays
        // disabled.
        keys(root, PHOTOS, 7, 3, 3, 2);
        assertEquals(activity.getString(R.string.passcode_not_match), status.getText().toString());
        assertFalse(confirm.isEnabled());
        // After a mismatch the code starts over, so it is typed twice more before confirm is
        // enabled.
        keys(root, PHOTOS, 7, 3, 3, 1, 7, 3, 3, 1);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        assertTrue(activity.isFinishing());
        // The first broadcast sent is the finish signal that closes the earlier DIY screens.
        assertEquals("INTENT_FILTER_FINISH_ACTIVITY",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        AppPrefs prefs = AppPrefs.getInstance();
        assertEquals("7,3,3,1", prefs.getUnlockPassword(activity));
        // After a DIY setup the stored style is 2, and the theme index 1 comes from the start
        // intent.
        assertEquals(2, prefs.getCurrentThemeStyle(activity));
        assertEquals(1, prefs.getThemeIndexDiySelected(activity));
        // The stored photo list must match the paths in key order, since the lock keypad is
        // rebuilt from it.
        assertEquals(paths, ThemeRepository.getInstance(activity).getListPhotos(activity));

        UnlockAppView lock = new UnlockAppView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        LockTaps.Host host = new LockTaps.Host();
        lock.setOnPasswordCheckListener(host);
        assertEquals(View.VISIBLE, lock.diyView.getVisibility());
        // The wrong code is rejected before the right one, so the listener records wrong and then
        // ok.
        keys(lock, PHOTOS, 7, 3, 3, 2, 7, 3, 3, 1);
        assertEquals("[wrong, ok]", host.events.toString());
    }
}
