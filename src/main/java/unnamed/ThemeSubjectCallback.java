package unnamed;

import java.util.Vector;

/**
 * Result of SubjectLoaderController.loadSubjects: the vault albums, or nothing to show.
 */
public interface ThemeSubjectCallback {
    void onSubjectsEmpty();

    void onSubjectsLoaded(Vector<? extends VideoAlbum> list);
}
