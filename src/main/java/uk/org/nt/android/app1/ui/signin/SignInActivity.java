/*
 * Hosts the sign-in screen, swaps in a thank-you screen after login, and listens for the error
 * dialogs that the sign-in fragment raises through showErrorDialog. The activity result starts as
 * cancelled and becomes OK only when dismissThankYou runs. A thank-you requested while the
 * activity is not resumed is held in mPendingThankYou and shown on the next resume. Positive
 * dialog taps route, by the NetworkError in the returned Bundle, to an in-app web page.
 */
package uk.org.nt.android.app1.ui.signin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.util.WebUtils;

public class SignInActivity extends BaseActivity implements NTAlertDialogFragment.OnNTAlertDialogClickListener {

    /**
     * A new instance is made on every onCreate but is added only on a fresh start, so after
     * recreation this reference can point to an unattached fragment; callers check isAdded.
     */
    private SignInFragment fragment;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default result, so backing out or skipping reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);

        Bundle extras = getIntent().getExtras();
        fragment = SignInFragment.newInstance(extras);

        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }

        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    private boolean mPendingThankYou = false;

    /**
     * Marked for ON_RESUME; replays a thank-you screen that showThankYou had to defer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void showPendingThankYou() {
        if (mPendingThankYou) {
            showThankYou();
        }
    }

    public void showThankYou() {
        // A fragment transaction committed after state is saved throws, so the swap runs only
        // while resumed and is otherwise deferred through the flag.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            mPendingThankYou = false;
            SignInThankYouFragment thankYouFragment = SignInThankYouFragment.newInstance(null);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, thankYouFragment).commit();
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        } else {
            mPendingThankYou = true;
        }
    }

    public void dismissThankYou() {
        // Only path here that reports RESULT_OK before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPositiveClick(@NonNull Bundle arguments) {
        NetworkError error = (NetworkError) arguments.getSerializable(NTAlertDialogFragment.ERROR_ARG);

        // A dialog without an error, or with an error not listed below, does nothing on the
        // positive tap.
        if (error == null)  {
            return;
        }

        switch (error) {
            case ACCOUNT_LOCKED:
                WebUtils.openUrlInAppWebView(this, "https://secure.example/account/request-password-reset", R.string.reset_password_url_title_android);
                break;
            case ACCOUNT_INACTIVE:
                String title = getString(R.string.sign_in_inactive_url_title_android);
                // The email field is read only while the fragment is attached, because its views
                // are bound only then; otherwise the username is empty.
                String email = fragment != null && fragment.isAdded() ? fragment.emailEditText.getText().toString() : "";
                WebUtils.openUrlInAppWebView(this, "https://secure.example/account/sign-in/inactive", String.format("%s&username=%s", title, email));
                break;
        }
    }

    @Override
    public void onNegativeClick(Bundle arguments) {
            // do nothing
    }


    /**
     * Shows a dialog modal displaying an error message and buttons for the user to choose from
     * @param error The {@link NetworkError} returned by the server
     * @param titleRes The title resource of the dialog
     * @param bodyRes The body resource of the dialog
     * @param positiveButtonRes The resource to be displayed on the positive button
     * @param negativeButtonRes The resource to be displayed on the negative button
     */
    public void showErrorDialog(NetworkError error, @StringRes int titleRes, @StringRes int bodyRes,
            @StringRes int positiveButtonRes, @StringRes int negativeButtonRes) {
        // The error is merged into the dialog arguments and comes back in the Bundle passed to
        // onPositiveClick.
        Bundle bundle = new Bundle();
        bundle.putSerializable(NTAlertDialogFragment.ERROR_ARG, error);

        NTAlertDialogFragment serverErrorDialog = NTAlertDialogFragment.newInstance(titleRes, bodyRes,
                positiveButtonRes, negativeButtonRes, bundle);
        serverErrorDialog.setListener(this);
        serverErrorDialog.show(getSupportFragmentManager(), "server-dialog");
    }
}
