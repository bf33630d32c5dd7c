/*
 * Caches child-view lookups per view in a SparseArray kept as the view's tag, so repeated get
 * calls for the same id skip findViewById.
 */
package uk.org.nt.android.app1.ui.widget;

import android.util.SparseArray;
import android.view.View;

public abstract class ViewHolder
{
    // Utility class
    private ViewHolder()
    {
    }

    public static <T extends View> T get(View view, int id)
    {
        SparseArray<View> viewHolder = init(view);
        View childView = viewHolder.get(id);
        // A null entry, including a cached miss, triggers a fresh findViewById.
        if (childView == null)
        {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        // Unchecked cast: a wrong T fails only where the result is used.
        return (T) childView;
    }

    public static SparseArray<View> init(View view)
    {
        // Assumes the tag is either unset or this cache; any other tag object makes the cast
        // throw.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null)
        {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        return viewHolder;
    }
}
