/*
 * Credits screen that reuses HelpFragment's layout, content and lifecycle and changes only the
 * title, which HelpFragment applies in onActivityCreated through getActionBarTitle.
 */
package uk.org.nt.android.app1.ui.about.component;

import androidx.lifecycle.viewmodel.CreationExtras;

import uk.org.nt.android.app1.R;

public class CreditsFragment extends HelpFragment {

    public static CreditsFragment newInstance() {
        return new CreditsFragment();
    }

    @Override
    protected String getActionBarTitle () {
        return getResources().getString(R.string.credits_title);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

}
