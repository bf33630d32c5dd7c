/*
 * Hosts one place detail screen chosen by the integer "info" extra: directions, map, prices or
 * facilities, each with a matching title. Callers build the intent with getIntent, which copies
 * the place item's bundle and adds the type; the same extras are handed to the chosen fragment.
 * The screen shows a close icon instead of up navigation and plays custom transitions when it
 * opens and when it finishes.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;

public class PlaceInfoActivity extends BaseActivity {

    @BindView(R.id.header_bar_parent)
    protected ViewGroup mHeaderBarView;

    /**
     * Replaces the exit transition on every finish, including the early finish for missing extras.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.post_show_screen, R.anim.exit_pre_post_show_screen);
    }

    @Override
    public ViewGroup getHeaderBar() {
        return mHeaderBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_place_info);
        ButterKnife.bind(this);

        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Timber.w("[PLACE] Invalid extras for activity %s", PlaceInfoActivity.class.getSimpleName());
            finish();
            return;
        }

        // Unboxes the "info" extra, so it must be present; getIntent always supplies it.
        int infoType = (Integer)extras.get("info");

        // Up navigation is turned off and the toolbar shows a close icon instead; the home item
        // handler below still finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        getToolbar().setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.common_header)).mutate());

        // On recreation the fragment manager restores the fragment already added, so a new one is
        // built only on first launch.
        if (savedInstanceState == null) {
            BaseFragment fragment = null;
            // 0 gives directions, 1 map, 2 prices, 3 facilities; each fragment receives the full
            // intent extras.
            switch (infoType) {
                case 0:
                    fragment = PlaceDirectionsFragment.newInstance(getIntent().getExtras());
                    setTitle(getResources().getString(R.string.action_directions));
                    break;
                case 1:
                    fragment = PlaceMapFragment.newInstance(getIntent().getExtras());
                    setTitle(getResources().getString(R.string.place_screen_tab_location));
                    break;
                case 2:
                    fragment = PlacePricesFragment.newInstance(getIntent().getExtras());
                    setTitle(getResources().getString(R.string.action_rates));
                    break;
                case 3:
                    fragment = PlaceFacilitiesFragment.newInstance(getIntent().getExtras());
                    setTitle(getResources().getString(R.string.place_facilities_title));
                    break;
            }

            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }

        // The opening transition is set on every create, including recreation.
        overridePendingTransition(R.anim.pre_show_screen, R.anim.post_show_screen);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The close icon arrives as the home item and finishes with the custom exit
            // transition.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the launch intent from the place item's fields plus the "info" type that onCreate
     * reads.
     */
    public static Intent getIntent(Context context, PlaceItem placeItem, int infoType) {
        Bundle args = new Bundle();
        args.putAll(placeItem.toBundle());
        args.putInt("info", infoType);
        Intent intent = new Intent(context, PlaceInfoActivity.class);
        intent.putExtras(args);
        return intent;
    }
}
