/*
 * Shows a place's image gallery by hosting a PlaceGalleryFragment built from the launching
 * intent's extras. Callers should start it through makeIntent, which copies a Bundle into those
 * extras; the constants name keys that callers and the fragment use.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;

public class PlaceGalleryActivity extends BaseActivity {

    public static final String ARG_IMAGES = "images";
    public static final String ARG_CURRENT_POSITION = "selected_position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateLayout(R.layout.activity_place_gallery);
        ButterKnife.bind(this);

        setUpActionBar();

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame_main, PlaceGalleryFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }

        setTitle(getResources().getString(R.string.title_place_gallery));
    }

    private void setUpActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        // mutate gives the toolbar its own copy of the background, so setting alpha to zero does
        // not change other users of the same drawable.
        mToolbar.getBackground().mutate().setAlpha(0);

        mToolbar.setNavigationIcon(R.drawable.ic_close);
    }

    /**
     * The arguments Bundle becomes the intent extras that onCreate later hands to the fragment.
     */
    public static Intent makeIntent(Context context, Bundle arguments) {
        return new Intent(context, PlaceGalleryActivity.class).putExtras(arguments);
    }
}
