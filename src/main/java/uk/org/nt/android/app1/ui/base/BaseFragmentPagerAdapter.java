package uk.org.nt.android.app1.ui.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A {@link FragmentStatePagerAdapter} base class that includes the ability to
 * keep references to all of its children.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    // ----------------------------------------------------------------------------------------
    // Member Variables

    private final SparseArray<BaseFragment> mFragments = new SparseArray<>();

    // ----------------------------------------------------------------------------------------
    // Public Constructor

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        // Keeps a position → fragment map of the fragments the pager currently holds.
        super(fragmentManager, 1);
    }

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    /**
     * Removes the reference to the {@link BaseFragment}.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before the superclass destroys the item, so lookups at this
        // position return null from now on.
        mFragments.remove(position);

        super.destroyItem(container, position, object);
    }

    /**
     * @return The {@link BaseFragment} that is registered at the given position or NULL if not registered.
     */
    public BaseFragment getRegisteredFragment(int position) {
        return mFragments.get(position);
    }

    /**
     * @return A map of registered {@link BaseFragment}s.
     */
    public SparseArray<BaseFragment> getRegisteredFragments() {
        // Returns the live array, not a copy. Changes made by the caller affect this adapter.
        return mFragments;
    }

    /**
     * Called at the point of {@link BaseFragment} creation.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {
        // Every page must be a BaseFragment, or the cast throws. A fragment that already exists at
        // a position replaces the entry stored there.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);

        mFragments.put(position, fragment);

        return fragment;
    }
}
