package unnamed;

/** FileListInteractor's answers, on the main thread. */
public interface FileListCallbacks {
    void setFileList(VideoAlbum files);

    void setTitle(String name);

    /** The delete of the selection is done. */
    void onPause();

    /** The move out of the selection is done. */
    void onStop();
}
