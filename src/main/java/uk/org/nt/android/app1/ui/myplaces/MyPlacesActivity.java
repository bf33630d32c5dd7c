/*
 * Hosts the My Places tabs screen: inflates a single-fragment container and, on first creation
 * only, puts in a MyPlacesTabsFragment built from the launching intent's extras.
 */
package uk.org.nt.android.app1.ui.myplaces;

import android.os.Bundle;

import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;

public class MyPlacesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.mb_activity_fragment_container);
        ButterKnife.bind(this);
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, MyPlacesTabsFragment.newInstance(getIntent().getExtras())).commit();
        }
    }
}
