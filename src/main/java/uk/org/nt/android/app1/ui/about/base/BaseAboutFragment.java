/*
 * Base for the about screens hosted by HomeActivity. It turns on toolbar management in onCreate
 * and clears the action bar subtitle once the activity is created, so subclasses must call through
 * to super.
 */
package uk.org.nt.android.app1.ui.about.base;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;

import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;

public class BaseAboutFragment extends BaseFragment<HomeActivity> {

    /**
     * Returns the inherited extras unchanged.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setActionBarSubtitle(null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before any subclass builds its view in onCreateView.
        setManagesToolbar(true);
    }

}
