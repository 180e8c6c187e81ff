/*
 * Puts three photos into the vault, then moves each one out and checks where it lands. The checks
 * cover the media scanner and the .nomedia marker.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.app.resource.fingerprint.ui.media.MediaFixture;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import io.paperdb.Paper;

/** Restore path: the first place; beside it when taken; Pictures/album when the record is lost. */
public class PhotoVaultHelperTest extends MediaFixture {
    @Test
    public void movesOutToTheFirstPlaceOrBesideItOrIntoPictures() {
        File a = add("Camera", "a.jpg", 3);
        File b = add("Camera", "b.jpg", 2);
        File c = add("Camera", "c.jpg", 1);
        VideoAlbum album = vault(PhotoVaultHelper.TYPE_PHOTO, a, b, c);
        assertTrue(inVault(".nomedia").exists());
        // A new file at b's old path makes b's restore land beside it as "b (1).jpg".
        write(b, 0);

        assertTrue(PhotoVaultHelper.moveOut(app(), album.getItems().get(2)));
        assertTrue(PhotoVaultHelper.moveOut(app(), album.getItems().get(1)));
        // Destroying the Paper book before the last move leaves that item with no record. Its
        // restore goes to Pictures/Camera, which is where c is expected.
        Paper.book(PhotoVaultHelper.BOOK).destroy();
        assertTrue(PhotoVaultHelper.moveOut(app(), album.getItems().get(0)));

        File restoredB = new File(b.getParentFile(), "b (1).jpg");
        File restoredC = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera/c.jpg");
        assertTrue(a.exists() && restoredB.exists() && restoredC.exists());
        assertFalse(inVault("Camera/a.jpg").exists() || inVault("Camera/b.jpg").exists() || inVault("Camera/c.jpg").exists());
        // Every restored path must also have been handed to the media scanner, as read from
        // Robolectric's shadow.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(java.util.Arrays.asList(
                a.getPath(), restoredB.getPath(), restoredC.getPath())));
    }
}
