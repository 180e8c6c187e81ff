/*
 * Checks the manage-space screen against a real file in the app cache directory. The screen
 * reports sizes after setup, deletes the cache on a tap, and closes itself if the user leaves
 * while the clear-data confirm is open. Texts and button states are polled with TestApps.await
 * because the screen fills them in after setup returns.
 */
package com.app.resource.fingerprint.ui.clear_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.resource.fingerprint.ui.main.TestApps;
import com.obama.applock.fingerprint.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The manage-space screen shows the cache size and clears the cache; leaving it closes it. */
@RunWith(RobolectricTestRunner.class)
public class MyClearDataAndCacheActivityTest {

    @Test
    public void showsSizesAndClearsTheCache() throws IOException {
        // 2048 bytes are expected to show as 2.0 KB, and an emptied cache as 0 B.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumb.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MyClearDataAndCacheActivity activity = Robolectric.buildActivity(MyClearDataAndCacheActivity.class).setup().get();
        TextView cache = activity.findViewById(R.id.tv_cache);
        TextView data = activity.findViewById(R.id.tv_data);
        // Waits until the label holds a computed value starting with Cache:, since the size is
        // filled in after setup.
        TestApps.await(() -> cache.getText().toString().startsWith("Cache:"));
        assertEquals("Cache: 2.0 KB", cache.getText().toString());
        // Only the prefix of the data size is checked, because that number depends on whatever
        // else the app has stored.
        assertEquals(true, data.getText().toString().startsWith("Data: "));

        TestApps.click(activity.findViewById(R.id.lnl_clear_cache));
        // The clear row turning disabled signals that clearing has finished, so the file and label
        // checks come after it.
        TestApps.await(() -> !activity.findViewById(R.id.lnl_clear_cache).isEnabled());
        assertFalse(cached.exists());
        assertEquals("Cache: 0 B", cache.getText().toString());
    }

    @Test
    public void leavingWithTheDeleteConfirmOpenClosesItWithTheScreen() {
        ActivityController<MyClearDataAndCacheActivity> controller =
                Robolectric.buildActivity(MyClearDataAndCacheActivity.class).setup();
        MyClearDataAndCacheActivity activity = controller.get();
        TestApps.click(activity.findViewById(R.id.lnl_clear_data));
        assertTrue(activity.confirmDialog.isShowing());

        // A full pause, stop, restart cycle with the dialog open makes the screen finish itself
        // instead of staying behind the dialog.
        controller.pause().stop().restart().start().resume();
        assertTrue(activity.isFinishing());
        // Destroying the finished activity must also dismiss the dialog, so it is not left on a
        // dead window.
        controller.pause().stop().destroy();
        assertFalse(activity.confirmDialog.isShowing());
    }
}
