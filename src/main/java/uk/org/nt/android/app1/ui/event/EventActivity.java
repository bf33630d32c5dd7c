/*
 * Hosts the event detail fragment, passing it the place item's bundle received as intent extras,
 * and shows a warning when no network is connected.
 */
package uk.org.nt.android.app1.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.util.Utils;

public class EventActivity extends BaseActivity {
    /**
     * The item's bundle becomes the intent extras, which onCreate later hands unchanged to the
     * fragment.
     */
    public static Intent makeIntent(Context context, PlaceItem item) {

        Intent intent = new Intent(context, EventActivity.class);
        intent.putExtras(item.toBundle());
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_content);
        ButterKnife.bind(this);
        setActionBarTitle(getString(R.string.event_activity_title));
        // The fragment is added only on a first start. On recreation the fragment manager restores
        // the existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, EventFragment.newInstance(getIntent().getExtras())).commit();
        }
        setTitle(getResources().getString(R.string.screen_event));
        if (!Utils.isNetworkConnected(this)) {
            showNetworkConnectionProblemCrouton(false, null, false);
        }
    }
}
