package unnamed;

import android.os.AsyncTask;

/** A background load held by AlbumPresenter so it can be cancelled. */
public abstract class LoadTask<Result> extends AsyncTask<Void, Void, Result> {
}
