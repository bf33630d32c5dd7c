/*
 * Shows the shop screen, whose one button opens the shop web page outside the app with a
 * ShopGeneral tracking code. The click is fired through an AboutSingleEventViewModel as
 * BUTTON_CLICK_LISTENER, and an observer tied to the view lifecycle turns it into the URL launch.
 * onCreateView builds the ShopView, which onActivityCreated later uses to link scrolling with the
 * activity's toolbar and title.
 */
package uk.org.nt.android.app1.ui.about.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.about.base.BaseAboutFragment;
import uk.org.nt.android.app1.ui.about.event.ButtonEventType;
import uk.org.nt.android.app1.ui.about.view.ShopView;
import uk.org.nt.android.app1.ui.about.viewmodel.AboutSingleEventViewModel;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AnalyticsUtils;
import uk.org.nt.android.app1.util.WebUtils;

public class ShopFragment extends BaseAboutFragment {

    @Inject
    AdobeAnalytics mAdobeAnalytics;
    private ShopView mView;

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );

        // Depends on mView from onCreateView, which runs before this callback.
        mView.setupScrollView(mActivity.getToolbar(), mActivity.getTitleView());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // The binding handle is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind( this,view );
        mView = new ShopView( view );

        AboutSingleEventViewModel viewModel = new ViewModelProvider( this ).get( AboutSingleEventViewModel.class );

        viewModel.getAction().observe( getViewLifecycleOwner(), event -> {
            ButtonEventType eventType = (ButtonEventType)event;
            if( eventType == ButtonEventType.BUTTON_CLICK_LISTENER ){
                // The shop URL resource gets the tracking code for ShopGeneral appended before
                // launch.
                String url = AnalyticsUtils.appendTrackingCodeTo( (getString( R.string.shop_url ) ), "ShopGeneral"  );
                WebUtils.openUrlExternally( getContext(), url, ShopFragment.this );
            }
        });

        mView.registerButtonClick( (v) -> viewModel.fireAction( ButtonEventType.BUTTON_CLICK_LISTENER ) );

        mActivity.setActionBarTitle( getResources().getString(R.string.title_shop ) );
        return view;
    }

    @NonNull
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not only on first display, with a null middle argument.
        String[] args= { "Shop", null, "Shop"};
        mAdobeAnalytics.trackScreenWithArgs("Shop Screen",args);
    }
}
