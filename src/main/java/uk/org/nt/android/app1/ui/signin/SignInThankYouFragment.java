/*
 * Shows a sign-in thank-you screen that closes itself. Three seconds after the view is created, a
 * delayed task asks the owning SignInActivity to dismiss it. A click on the screen's container
 * dismisses it at once and cancels that task. An analytics event for the success screen is sent on
 * every resume. The dismiss runnable is built in onCreate, so it already exists when onViewCreated
 * posts it.
 */
package uk.org.nt.android.app1.ui.signin;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public class SignInThankYouFragment extends BaseFragment<SignInActivity> {

    private static final long DISMISSAL_DELAY_MS = 3 * 1000;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    /**
     * A no-argument Handler binds to the looper of the thread creating the fragment, so the
     * delayed dismiss runs on that thread.
     */
    private final Handler mHandler = new Handler();
    private Runnable dimissRunnable;

    /**
     * Build instance of ThankYou controlling fragment from bundle.
     *
     * @param bundle - arguments.
     *
     * @return build fragment.
     */
    public static SignInThankYouFragment newInstance(Bundle bundle) {
        SignInThankYouFragment fragment = new SignInThankYouFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the three seconds end, the fragment may no longer be attached, so the checks turn a
        // late run into a no-op.
        dimissRunnable = () -> {
            if (isAdded() && mActivity!=null) {
                mActivity.dismissThankYou();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in_view_thank_yout, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdobeAnalytics.trackSignInSuccessScreen();
    }

    @OnClick(R.id.sign_in_thank_you_container)
    void onViewClick() {
        // The pending runnable is removed first, so the timer cannot call dismissThankYou a second
        // time after this manual dismiss.
        mHandler.removeCallbacks(dimissRunnable);
        mActivity.dismissThankYou();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHandler.postDelayed(dimissRunnable, DISMISSAL_DELAY_MS);
    }

}
