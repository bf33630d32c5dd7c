package uk.org.nt.android.app1.ui.discover;

import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link AbsListView.OnScrollListener wrapper} that keeps track of a
 * {@link RecyclerView}'s visible child count, scroll state, etc. and
 * sends them to the supplied {@code onScroll} listener.
 */
public class PreloaderScrollListener extends RecyclerView.OnScrollListener {

    private final AbsListView.OnScrollListener mListener;

    /**
     * Adapts RecyclerView scroll callbacks to the AbsListView listener interface. The listener is
     * required because every callback forwards to it.
     */
    public PreloaderScrollListener(AbsListView.OnScrollListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("OnScrollListener can't be null.");
        }
        mListener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        AbsListView view = null; // ignored, useless or never seen in our case.
        // The AbsListView argument is always passed as null, so the listener must not use it.
        mListener.onScrollStateChanged(view, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The RecyclerView must use a LinearLayoutManager. Any other manager makes this cast throw
        // a ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // This is the difference between the last and first visible positions. For example,
        // positions 3 to 7 give 4. Math.abs keeps the result non-negative.
        int visibleItemCount = layoutManager.findLastVisibleItemPosition() - firstVisibleItem;
        visibleItemCount = Math.abs(visibleItemCount);
        int totalItemCount = layoutManager.getItemCount();
        AbsListView view = null;
        mListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

}
