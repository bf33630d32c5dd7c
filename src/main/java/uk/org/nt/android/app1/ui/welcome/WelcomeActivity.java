/*
 * Hosts the welcome flow. On first creation it places a WelcomeFragment built from the launching
 * intent's extras into the fragment container. Pressing back ends this activity together with the
 * activities below it in the task.
 */
package uk.org.nt.android.app1.ui.welcome;

import android.os.Bundle;

import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one that share its affinity, so
        // back does not return to earlier screens.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_welcome);
        ButterKnife.bind(this);

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, WelcomeFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
