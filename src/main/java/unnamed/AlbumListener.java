/*
 * Callbacks for opening a video album at a list position and for a media item that was unlocked.
 */
package unnamed;

public interface AlbumListener {
    void showAlbum(VideoAlbum album, int position);

    void onMediaUnlocked(MediaItem item);
}
