package uk.org.nt.android.app1.ui.place;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Loader callbacks whose result and reset handlers do nothing, so a subclass overrides only what
 * it needs besides onCreateLoader.
 */
public abstract class LoaderCallbacksAdapter<T> implements LoaderManager.LoaderCallbacks<T> {

    @Override
    public void onLoadFinished(@NonNull Loader<T> loader, T data) {
    }

    @Override
    public void onLoaderReset(@NonNull Loader<T> loader) {
    }
}
