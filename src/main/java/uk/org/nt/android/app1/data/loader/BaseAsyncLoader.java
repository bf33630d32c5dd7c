package uk.org.nt.android.app1.data.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loads once in the background and keeps the result, so a restarted loader delivers it again
 * without loading anew. Subclasses only implement loadInBackground.
 */
public abstract class BaseAsyncLoader<T> extends AsyncTaskLoader<T> {

    private T mData;

    public BaseAsyncLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T data) {
        if (isReset()) {
            // the loader was reset while loading, so nobody wants the result
            return;
        }
        mData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (mData != null) {
            deliverResult(mData);
        }
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mData = null;
    }
}
