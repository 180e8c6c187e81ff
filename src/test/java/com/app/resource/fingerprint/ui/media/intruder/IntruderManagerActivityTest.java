/*
 * Checks the intruder screen against files written straight into the intruder folder, with no
 * MediaStore rows. The first test lists two shots, opens the tapped one and deletes a long-pressed
 * one. The second saves a shot to the gallery twice, once normally and once after its file has
 * been removed.
 */
package com.app.resource.fingerprint.ui.media.intruder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.resource.fingerprint.ui.media.MediaFixture;
import com.app.resource.fingerprint.ui.media.intruder.detail.ViewIntruderImageActivity;
import com.obama.applock.fingerprint.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.PhotoVaultHelper;
import unnamed.VideoAlbum;

public class IntruderManagerActivityTest extends MediaFixture {
    @Test
    public void listsOpensAndDeletesIntruderPhotos() {
        // older is 5 minutes old and newer 1, so the list is expected to put newer at position 0.
        File older = write(new File(PhotoVaultHelper.getIntruderDir(app()), "intruder_1.jpg"), 5);
        File newer = write(new File(PhotoVaultHelper.getIntruderDir(app()), "intruder_2.jpg"), 1);
        IntruderManagerActivity activity = Robolectric.buildActivity(IntruderManagerActivity.class).setup().get();
        settle();

        assertEquals(2, count(activity.recyclerView));
        click(item(activity.recyclerView, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewIntruderImageActivity.class.getName(), next.getComponent().getClassName());
        // The viewer is expected to get an album that starts with the tapped shot.
        assertEquals(newer.getPath(), ((VideoAlbum) next.getSerializableExtra("photo_album")).getItems().get(0).getPath());

        // A long press on position 1, the older shot, is expected to start selection and show the
        // bottom bar.
        item(activity.recyclerView, 1).performLongClick();
        settle();
        assertEquals(View.VISIBLE, activity.llBottomNavContainer.getVisibility());
        click(activity.findViewById(R.id.tv_delete));
        confirm();
        // Only the selected shot is removed. With the selection used up, the bar is hidden again.
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(1, count(activity.recyclerView));
        assertEquals(View.GONE, activity.llBottomNavContainer.getVisibility());
    }

    @Test
    public void savingToTheGalleryReportsAFailedCopy() {
        File shot = write(new File(PhotoVaultHelper.getIntruderDir(app()), "intruder_1.jpg"), 1);
        IntruderManagerActivity activity = Robolectric.buildActivity(IntruderManagerActivity.class).setup().get();
        settle();

        // Selects the only shot before save is offered.
        item(activity.recyclerView, 0).performLongClick();
        click(activity.findViewById(R.id.tv_save_to_gallery));
        confirm();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // The photo is gone from storage by the time it is saved.
        item(activity.recyclerView, 0).performLongClick();
        // The file goes after it has been selected but before it is saved, so the copy has nothing
        // to read and "Failed" is shown.
        shot.delete();
        click(activity.findViewById(R.id.tv_save_to_gallery));
        confirm();
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
    }
}
