package uk.org.nt.android.app1.ui.about.component;

import Q.a_2;

import uk.org.nt.android.app1.R;

/**
 * Reuses HelpFragment's layout and content; only the action bar title differs.
 */
public class CreditsFragment extends HelpFragment {

    public static CreditsFragment newInstance() {
        return new CreditsFragment();
    }

    @Override
    protected String getActionBarTitle () {
        return getResources().getString(R.string.credits_title);
    }

    @Override
    public a_2 getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.e_2.a(this);
    }

}
