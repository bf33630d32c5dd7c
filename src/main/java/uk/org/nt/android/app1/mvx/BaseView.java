package uk.org.nt.android.app1.mvx;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * A base view class wrapping a root view and giving access to its child views, context and
 * resources.
 * <p/>
 * For example, a view component can be implemented as a sub Fragment within a Fragment, in which
 * case the rootView argument would be the view of the sub Fragment. Another implementation could be
 * as a sub Activity, in which case the parent would pass in the contentView of the sub Activity.
 */
public class BaseView {
    /**
     * Every lookup, resource and context here comes from this view.
     */
    private final View mRootView;

    public BaseView(View rootView) {
        mRootView = rootView;
    }

    /**
     * The generic return type lets callers assign without a cast. A wrong target type fails with
     * ClassCastException at the assignment, and an id not in the tree gives null.
     */
    public final <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public String getString(int id) {
        return getContext().getString(id);
    }

    public Resources getResources() {
        return mRootView.getResources();
    }

    public Context getContext() {
        return mRootView.getContext();
    }

    public Context getApplicationContext() {
        // This gives the application context rather than the view's own context.
        return mRootView.getContext().getApplicationContext();
    }
}
