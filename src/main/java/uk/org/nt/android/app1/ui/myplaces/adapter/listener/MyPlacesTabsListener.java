/*
 * Callback a tab uses to report its current fragment and an integer type.
 */
package uk.org.nt.android.app1.ui.myplaces.adapter.listener;

import uk.org.nt.android.app1.ui.base.BaseFragment;

public interface MyPlacesTabsListener {
    void updateCurrentFragment(BaseFragment fragment, int type);
}
