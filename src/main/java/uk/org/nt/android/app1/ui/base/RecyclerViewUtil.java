/*
 * Reads visible adapter positions from a RecyclerView by casting its layout manager to
 * LinearLayoutManager and delegating the query to it.
 */
package uk.org.nt.android.app1.ui.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {
    public static int findFirstCompletelyVisibleItemPosition(RecyclerView rv){
        // A layout manager that is not a LinearLayoutManager or a subclass throws
        // ClassCastException. A missing one casts to null and throws NullPointerException on the
        // next line.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        // Returns RecyclerView.NO_POSITION, which is -1, when no item qualifies, for example when
        // the list is empty.
        return layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    public static int findFirstVisibleItemPosition(RecyclerView rv){
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    public static int findLastVisibleItemPosition(RecyclerView rv){
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        return layoutManager.findLastVisibleItemPosition();
    }
}
