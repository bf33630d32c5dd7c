/*
 * Hosts either the help or the credits fragment, chosen by an integer extra, and is also the
 * target of the help and credits deep-link routes. getFragment sets the activity title and three
 * analytics names as a side effect, and onResume reports those names. It is therefore called on
 * every creation, even when the fragment manager restores the fragment itself.
 */
package uk.org.nt.android.app1.ui.about.component;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.util.AdobeAnalytics;

@DeepLink({DispatcherActivity.ROUTE_HELP,
           DispatcherActivity.ROUTE_CREDITS})
public class SimpleMarkUpContentActivity extends BaseActivity {

    // Intent extra holding HELP or CREDITS; getFragment throws IllegalArgumentException when it is
    // absent.
    public static final String ARG_FRAGMENT = "args_fragment";

    public static final int HELP = 10;
    public static final int CREDITS = 11;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    private String mStateName;
    private String mScreenName;
    private String mSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        inflateLayout( R.layout.activity_base );
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A deep-link launch flagged this way always shows help, overwriting any ARG_FRAGMENT
        // already in the intent.
        if( intent.getBooleanExtra("is_deep_link_flag",false) ){
            intent.putExtra(ARG_FRAGMENT,HELP);
        }
        // The fragment is added only on first creation. After recreation getFragment is still
        // called so the title and analytics names it sets are restored.
        if( savedInstanceState == null ){
            getSupportFragmentManager().beginTransaction()
                    .replace( R.id.main_content, getFragment( intent.getExtras() ) )
                .commit();
        } else {
            getFragment( intent.getExtras() );
        }
    }

    public Fragment getFragment(Bundle args){
        if( args == null || !args.containsKey( ARG_FRAGMENT )) {
            throw new IllegalArgumentException( ARG_FRAGMENT + " is required" );
        }
        // For example, a value of 11 selects CREDITS: the title from credits_title, a
        // CreditsFragment, and the names "Credits Screen", "Credits" and "About this app".
        int input = args.getInt( ARG_FRAGMENT );

        Fragment returnedFragment = null;
        switch( input ){
           case HELP:
               this.setTitle( getResources().getString( R.string.help_title) );
                returnedFragment = HelpFragment.newInstance();
                mStateName = "Help Screen";
                mScreenName = "Help";
                mSection = "Help and settings";
                break;
        case CREDITS:
            this.setTitle( getResources().getString( R.string.credits_title) );
            returnedFragment = CreditsFragment.newInstance();
                mStateName = "Credits Screen";
                mScreenName = "Credits";
                mSection = "About this app";
            break;
        }
        return returnedFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdobeAnalytics.trackScreenNameWithSection(mStateName,mScreenName,mSection);
    }

}
