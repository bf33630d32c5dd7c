/*
 * Supplies shared behaviour for fragments hosted by a BaseActivity subclass: field injection,
 * header-bar show and hide animation, a toolbar progress spinner, network-error handling, and
 * forwarding of back presses and activity results to child fragments. The host activity is cached
 * in mActivity from onAttach until onDetach, and every header operation goes through it. When
 * toolbar management is on, onActivityCreated applies the initial header state and colours. A
 * scroll listener on the view from getScrollableView then calls checkToolbarVisibility on each
 * scroll change. Subclasses steer this by overriding getScrollableView, shouldShowToolbar,
 * getToolbarDrawable and getWindowColor.
 */
package uk.org.nt.android.app1.ui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.location.LocationMonitorListener;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.about.base.BaseAboutFragment;
import uk.org.nt.android.app1.ui.search.SearchActivity;
import uk.org.nt.android.app1.ui.signin.NTAlertDialogFragment;
import uk.org.nt.android.app1.util.Utils;
import uk.org.nt.android.app1.util.WebUtils;

public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements LocationMonitorListener, OnBackPressedListener, WebUtils.OnNoBrowserAvailableListener {

    // ----------------------------------------------------------------------------------------
    // Private Constants

    private static final int HEADER_HIDE_ANIM_DURATION = 300;

    /**
     * Bundle key under which mManageToolbar survives recreation; it is written in
     * onSaveInstanceState and read back in onCreate.
     */
    private static final String SAVED_TOOLBAR_AUTO_HIDE_ENABLED = "toolbar_auto_hide_enabled";

    // ----------------------------------------------------------------------------------------
    // Private Member Variables

    @Inject protected AbstractLogger mLogger;

    /**
     * Only set and read through setFragmentSelected and isFragmentSelected; nothing in this class
     * acts on it.
     */
    private boolean isFragmentSelected;

    /**
     * While false, onActivityCreated and checkToolbarVisibility leave the header bar untouched.
     */
    private boolean mManageToolbar;

    /**
     * Looked up lazily by setUpProgressBar; until that lookup succeeds it stays null, and
     * start/stopToolBarProgress do nothing.
     */
    private ProgressBar mProgressBar;

    /**
     * Created once by getHeaderAnimationListener and shared by the show and hide animations;
     * cleared in onDetach.
     */
    private Animator.AnimatorListener mHeaderAnimationListener;
    /**
     * Kept so that onDestroyView can remove the same listener instance that onViewCreated added.
     */
    private View mScrollableView;
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    // ----------------------------------------------------------------------------------------
    // Protected Member Variables

    protected Unbinder unbinder;

    /**
     * Set only between onAttach and onDetach; methods that dereference it without a null check
     * must not run outside that window.
     */
    protected A mActivity;

    // ----------------------------------------------------------------------------------------
    // Public Methods

    /**
     * Shows a network connection problem crouton if there is no connection and the list is empty.
     */
    public void checkForConnectivityProblems(boolean isListEmpty, String errorMessage) {
        // Does nothing when the fragment is detached or the device is online; with no connection,
        // a non-empty list still suppresses the message.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null && !Utils.isNetworkConnected(activity)) {
            if (isListEmpty) {
                showNetworkConnectionProblemCrouton(errorMessage);
            }
        }
    }

    public void checkToolbarVisibility() {
        if (mManageToolbar) {
            // animateToolbar returns early when the header already matches, so frequent scroll
            // callbacks start an animation only when shouldShowToolbar changes its answer.
            animateToolbar(shouldShowToolbar());
        }
    }

    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    // ----------------------------------------------------------------------------------------
    // Public Methods setFragmentSelected and isFragmentSelected are used to know which
    // fragment is currently selected.

    public boolean isFragmentSelected() {
        return isFragmentSelected;
    }

    /**
     * View models built through the default factory receive no creation extras from this fragment.
     */
    @Override public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Handles the network error appropriately.
     *
     * @param error   The error to handle.
     * @param message The message to display if this is an internet problem.
     */
    public void handleNetworkError(NetworkError error, int message) {
        switch (error) {
            // Both cases show the same crouton; message is a string resource id that is resolved
            // here.
            case NO_INTERNET:
            case GENERIC:
                showNetworkConnectionProblemCrouton(getString(message));
                break;

            case UNAUTHORIZED:
                // CLEAR_TOP with NEW_TASK brings an existing HomeActivity forward and finishes the
                // activities above it.
                Intent relogin = new Intent(getContext(), HomeActivity.class);
                relogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(relogin);
                break;

            case SERVER_ERROR:
                Bundle extras = new Bundle();
                // The error enum travels in the dialog's extras under the key "error".
                extras.putSerializable("error", error);

                NTAlertDialogFragment.newInstance(0, R.string.alert_sorry_oops,
                                0, R.string.alert_trouble_server,
                                extras)
                        .show(getActivity().getSupportFragmentManager(), "server-dialog");
                break;

            default:
                // Any other NetworkError value is only logged; nothing is shown to the user.
                Timber.w("[APP] Experienced error - %s", error.toString());
                break;
        }
    }

    /**
     * Called after the activity is created.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Header setup runs only when toolbar management is on, either by setManagesToolbar(true)
        // or by restoration in onCreate.
        if (mManageToolbar) {
            if (shouldShowToolbar()) {
                mActivity.getHeaderBar().setVisibility(View.VISIBLE);
                mActivity.getHeaderBar().setAlpha(1f);

                // The header was just made visible with alpha 1, so animateToolbar returns early
                // here unless isToolbarDisplayed reports false, as it does for BaseAboutFragment.
                if (mActivity.getHeaderBar().getTranslationY() != 0f) {
                    animateToolbar(true);
                }
            } else {
                // The hide animation is started first, when the header counts as displayed. Alpha
                // and visibility are then set at once, so the header disappears immediately rather
                // than after the 300 ms fade.
                animateToolbar(false);

                mActivity.getHeaderBar().setAlpha(0f);
                mActivity.getHeaderBar().setVisibility(View.INVISIBLE);
            }

            // Each fragment that manages the toolbar repaints the shared toolbar and the window
            // background with its own overrides whenever its activity is created.
            mActivity.getToolbar().setBackground(getToolbarDrawable());
            mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(getWindowColor()).mutate());
        }
    }

    /**
     * Propagates the {@link #onActivityResult} call to children.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Children are not otherwise told of results delivered here; only non-null children that
        // are still added receive the forwarded call.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Called when an activity is attached - this allows us to update
     * the current activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The unchecked cast is checked only against BaseActivity at run time, so a host that is
        // not a BaseActivity throws ClassCastException here.
        mActivity = (A) activity;
    }

    /**
     * Called when a context is attached - this allows us to update
     * the current activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (A) context;
    }

    /**
     * Propagates the {@link #onBackPressed} call to children.
     */
    @Override public boolean onBackPressed() {
        // Children implementing OnBackPressedListener are visited in the order the child fragment
        // manager returns them.
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        boolean handled = false;
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof OnBackPressedListener) {
                    if (!handled) {
                        // The child call sits left of ||, so it runs only while no child has
                        // handled the press. Once one child returns true, later children are
                        // skipped and the result stays true. Example: children answering false,
                        // true, then a third one give true after two calls, and the third child is
                        // never asked.
                        handled = ((OnBackPressedListener) fragment).onBackPressed() || handled; // This order is important!
                    } else {
                        handled = true;
                    }
                }
            }
        }

        return handled;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so mLogger is null before this point, including in
        // onAttach.
        AndroidSupportInjection.inject(this);

        if (savedInstanceState != null) {
            // Restored only when saved state exists; a new fragment keeps whatever value
            // setManagesToolbar set before onCreate.
            mManageToolbar = savedInstanceState.getBoolean(SAVED_TOOLBAR_AUTO_HIDE_ENABLED);
        }
    }

    @Override public void onDestroyView() {
        if (mScrollableView != null) {
            // Removing the listener before the view is torn down stops scroll callbacks from
            // reaching this fragment once its view is gone.
            mScrollableView.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        }

        super.onDestroyView();

        if (unbinder != null) {
            // Unbinding runs after super; unbinder is never assigned in this class, so it may be
            // null.
            unbinder.unbind();
        }
    }

    /**
     * Called when an activity is detached.
     */
    @Override public void onDetach() {
        super.onDetach();
        // With the host cleared, the null checks in animateToolbar and setHeaderViewEnabled make
        // late animation callbacks return without touching a detached activity.
        mActivity = null;
        mHeaderAnimationListener = null;
    }

    @Override public void onNoBrowserAvailable(Throwable throwable, String url) {
        // getParentFragmentManager needs an attached fragment, so a callback that arrives after
        // removal is dropped.
        if (!isAdded()) {
            return;
        }

        Timber.w("[BROWSER] No browser available for url %s - showing dialog", url);
        WebUtils.showNoBrowserDialog(getParentFragmentManager());
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SAVED_TOOLBAR_AUTO_HIDE_ENABLED, mManageToolbar);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mScrollableView = getScrollableView();
        if (this.mScrollableView != null) {
            // Every scroll change re-evaluates the header; when getScrollableView returns null, as
            // it does by default, no listener is added and scrolling never moves the header.
            this.mOnScrollChangedListener = () -> checkToolbarVisibility();
            this.mScrollableView.getViewTreeObserver().addOnScrollChangedListener(this.mOnScrollChangedListener);
        }
    }

    /**
     * Declares whether or not this fragment is the one currently being viewed
     * by the user.
     *
     * @param isFragmentSelected true if the fragment is selected; FALSE otherwise.
     */
    public void setFragmentSelected(boolean isFragmentSelected) {
        this.isFragmentSelected = isFragmentSelected;
    }

    /**
     * Declares whether or not we should show or hide the toolbar depending
     * on user scrolling.
     */
    public void setManagesToolbar(boolean manageToolbar) {
        Timber.v("[TOOLBAR] setting manages toolbar to:%s class:%s", manageToolbar, getClass().getSimpleName());
        mManageToolbar = manageToolbar;
    }

    /**
     * Shows a network connection problem crouton.
     */
    public void showNetworkConnectionProblemCrouton(String errorMessage) {
        if (errorMessage == null) {
            // A null message falls back to the generic connection-trouble string.
            errorMessage = getString(R.string.alert_generic_trouble_connecting);
        }

        ((BaseActivity) getActivity()).showNetworkConnectionProblemCrouton(true,
                                                                           errorMessage,
                                                                           true);
    }

    public void startFilterDiscoverActivity(int requestCode) {
        mActivity.startFilterDiscoverActivityForResult(requestCode);
    }

    public void startFilterWhatsOnActivity(int requestCode) {
        mActivity.startFilterWhatsOnActivityForResult(requestCode);
    }

    public void startSearchDiscoverActivity(int requestCode) {
        // Search is started through SearchActivity with a fixed first value; the caller's
        // requestCode is passed on unchanged.
        SearchActivity.startForResult(mActivity, 102, requestCode);
    }

    public void startSearchWhatsOnActivity(int requestCode) {
        SearchActivity.startForResult(mActivity, 105, requestCode);
    }

    // ----------------------------------------------------------------------------------------
    // LocationMonitorListener Methods

    @Override public void onLocationRequestTimeout(LatLng location) {
    }

    /**
     * The location callbacks are empty here; subclasses override the ones they need.
     */
    @Override public void onLocationRequested() {
    }

    @Override public void onLocationUpdated(LatLng location) {
    }

    // ----------------------------------------------------------------------------------------
    // Protected Methods

    protected View getScrollableView() {
        // Override to supply the view whose scrolling should show or hide the header.
        return null;
    }

    protected Drawable getToolbarDrawable() {
        // Default toolbar background applied by onActivityCreated; subclasses override it for a
        // different colour.
        return new ColorDrawable(ContextCompat.getColor(getContext(), R.color.header_blue)).mutate();
    }

    protected int getWindowColor() {
        return ContextCompat.getColor(getContext(), R.color.header_dark_grey);
    }

    protected void setUpProgressBar() {
        if (mProgressBar != null) {
            return;
        }
        // The spinner sits in the activity's toolbar, so mActivity must be set. A miss leaves the
        // field null, and the next call searches again.
        mProgressBar = mActivity.getToolbar().findViewById(R.id.refreshProgress);

        if (mProgressBar != null) {
            // The white tint is applied once, on the first successful lookup.
            mProgressBar.getIndeterminateDrawable().setTint(Color.WHITE);
        }
    }

    protected void startToolBarProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    protected void stopToolBarProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * @return TRUE if the toolbar should be shown for this fragment; FALSE otherwise.
     */
    protected boolean shouldShowToolbar() {
        // With toolbar management on, an override whose answer depends on scroll position drives
        // the header through checkToolbarVisibility.
        return true;
    }

    // ----------------------------------------------------------------------------------------
    // Private Methods

    private void animateToolbar(boolean show) {
        // Returns when the header already matches the request or no host is attached, so repeated
        // calls for the same state start no new animation.
        if (isToolbarDisplayed() == show || mActivity == null) {
            return;
        }

        if (show) {
            Timber.d("[HEADER] Animating header SHOWN");

            // Visibility is set before the fade-in so that the animation can be seen; the hide
            // branch leaves visibility alone and relies on alpha 0 and the translation.
            mActivity.getHeaderBar()
                     .setVisibility(View.VISIBLE);

            mActivity.getHeaderBar()
                     .animate()
                     .translationY(0f)
                     .alpha(1f)
                     .setDuration(HEADER_HIDE_ANIM_DURATION)
                     .setInterpolator(new DecelerateInterpolator())
                     .setListener(getHeaderAnimationListener());

        } else {
            Timber.d("[HEADER] Animating header HIDDEN");

            mActivity.getHeaderBar()
                     .animate()
                     .translationY(-(mActivity.getHeaderBar().getBottom()))
                     .alpha(0f)
                     .setDuration(HEADER_HIDE_ANIM_DURATION)
                     .setInterpolator(new AccelerateInterpolator())
                     .setListener(getHeaderAnimationListener());
        }
    }

    private Animator.AnimatorListener getHeaderAnimationListener() {
        if (mHeaderAnimationListener == null) {
            // Header children are disabled while either animation runs and re-enabled when it
            // ends, including after a hide.
            mHeaderAnimationListener = new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    setHeaderViewEnabled(true);
                }

                @Override public void onAnimationStart(Animator animation) {
                    setHeaderViewEnabled(false);
                }
            };
        }

        return mHeaderAnimationListener;
    }

    /**
     * @return TRUE if the header bar is currently visible; FALSE otherwise.
     */
    private boolean isToolbarDisplayed() {
        if (mActivity != null && mActivity.getHeaderBar() != null) {
            // For BaseAboutFragment the header never counts as displayed, so animateToolbar always
            // proceeds with a show request and always skips a hide request.
            if (this instanceof BaseAboutFragment) {
                return false;
            }

            // Any alpha above 0 counts, so a visible header in the middle of a fade still reads as
            // displayed.
            return (mActivity.getHeaderBar().getVisibility() == View.VISIBLE && mActivity.getHeaderBar().getAlpha() > 0f);
        }

        return false;
    }

    private void setHeaderViewEnabled(boolean enabled) {
        if (mActivity == null) {
            Timber.w("[HEADER] Failed to set header view enabled (value: %b): Activity is null", enabled);
            return;
        }

        ViewGroup view = mActivity.getHeaderBar();

        if (view == null) {
            Timber.w("[HEADER] Failed to set header view enabled (value: %b): View is null", enabled);
            return;
        }

        // Only direct children of the header bar are toggled.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            child.setClickable(enabled);
            child.setEnabled(enabled);
        }
    }
}
