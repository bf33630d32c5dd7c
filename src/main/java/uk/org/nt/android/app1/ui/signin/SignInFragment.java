/*
 * Drives the email/password sign-in form: it checks the input lightly, disables the form, shows a
 * loading view, then calls LoginManager with itself as the callback. onSuccess asks the host
 * activity for the thank-you screen. onFailure restores the form and then shows an inline
 * credentials error, asks the activity for a dialog, or falls back to handleNetworkError. Skip and
 * back both record that sign-in was skipped and close the activity, while forgot-password and
 * register open in-app web pages. Views are bound by ButterKnife in onCreateView, so callbacks
 * that touch views check isAdded first.
 */
package uk.org.nt.android.app1.ui.signin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.api.auth.OnTokenAuthRequestSuccessListener;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AdobeConstants;
import uk.org.nt.android.app1.util.WebUtils;

public class SignInFragment extends BaseFragment<SignInActivity> implements OnTokenAuthRequestSuccessListener {

    /**
     * Alpha for controls while usable; ALPHA_DISABLED dims them to 65% while a login request is in
     * flight.
     */
    private static final float ALPHA_ENABLED = 1f;

    private static final float ALPHA_DISABLED = 0.65f;

    protected @Inject PreferenceManager mPreferenceManager;

    @BindView(R.id.signInForm) LinearLayout formView;

    @BindView(R.id.signInEmailEditText) MaterialEditText emailEditText;

    @BindView(R.id.signInPasswordEditText) MaterialEditText passwordEditText;

    @BindView(R.id.signInLoading) View signInLoadingView;

    @BindView(R.id.signInSignInButton) FeatureButton signInButton;

    @BindView(R.id.signInForgotPasswordButton) FeatureButton forgotPasswordButton;

    @BindView(R.id.signInSkipButton) FeatureButton skipButton;

    @BindView(R.id.signInRegisterButton) FeatureButton registerButton;

    @BindView(R.id.signInFocusView) View focusView;

    @Inject UserPlaceManager userPlaceManager;

    @BindView(R.id.ntLoadingTextView) FeatureTextView loadingTextView;

    @Inject AdobeAnalytics mAdobeAnalytics;

    public static SignInFragment newInstance(Bundle bundle) {
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View signInView = inflater.inflate(R.layout.fragment_sign_in, container, false);
        unbinder = ButterKnife.bind(this, signInView);

        // Make sure the email field is not in focus when the activity is first opened.
        emailEditText.clearFocus();
        focusView.requestFocus();

        return signInView;
    }

    /**
     * The sign-in button is left out because showLoading hides it outright.
     */
    private void setViewsEnabled(boolean enabled) {
        emailEditText.setAlpha(enabled ? ALPHA_ENABLED : ALPHA_DISABLED);
        emailEditText.setEnabled(enabled);
        passwordEditText.setAlpha(enabled ? ALPHA_ENABLED : ALPHA_DISABLED);
        passwordEditText.setEnabled(enabled);
        forgotPasswordButton.setAlpha(enabled ? ALPHA_ENABLED : ALPHA_DISABLED);
        forgotPasswordButton.setEnabled(enabled);
        forgotPasswordButton.setClickable(enabled);
        skipButton.setAlpha(enabled ? ALPHA_ENABLED : ALPHA_DISABLED);
        skipButton.setEnabled(enabled);
        skipButton.setClickable(enabled);
        registerButton.setAlpha(enabled ? ALPHA_ENABLED : ALPHA_DISABLED);
        registerButton.setEnabled(enabled);
        registerButton.setClickable(enabled);
    }

    /**
     * A null or empty message clears both fields; otherwise the email field gets an empty error,
     * so the message text appears only under the password field.
     */
    private void showError(@Nullable String errorMessage) {
        boolean noError = TextUtils.isEmpty(errorMessage);
        emailEditText.setError(noError ? null : "");
        passwordEditText.setError(noError ? null : errorMessage);
    }

    /**
     * Swaps the sign-in button for the loading view and disables the rest of the form, so the user
     * cannot edit or navigate away while the request runs.
     */
    private void showLoading(final boolean show) {
        setViewsEnabled(!show);

        signInButton.setVisibility(show ? View.GONE : View.VISIBLE);
        signInLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void signIn() {
        // The email is trimmed but the password is sent as typed, so any spaces in it are kept.
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();

        // Only input where both fields are empty is skipped; a single empty field still triggers a
        // login request.
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(password)) {
            Timber.d("[LOGIN] Login with empty user/pass bypassed");
            return;
        }

        // The merge wording is shown when userPlaceManager.requiresMerge() is true, and the plain
        // loading text otherwise.
        loadingTextView.setText(userPlaceManager.requiresMerge()
            ? R.string.sign_in_loading_merge : R.string.sign_in_loading);
        showLoading(true);
        // The result comes back through onSuccess or onFailure on this fragment, which may be
        // detached by then.
        LoginManager.getInstance().loginWithCredentials(email, password, this);
    }

    @OnTextChanged({R.id.signInEmailEditText, R.id.signInPasswordEditText})
    void onFieldTextChanged(CharSequence text, int start, int before, int count) {
        showError(null);
    }

    @OnEditorAction({R.id.signInPasswordEditText})
    boolean onPasswordEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        // Fires on a hardware Enter key or the keyboard's Done action; returning false leaves the
        // event unconsumed, so the default handling still runs.
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || action == EditorInfo.IME_ACTION_DONE) {
            signIn();
        }
        return false;
    }

    @OnClick(R.id.signInSignInButton)
    void onSignInClick() {
    	signIn();
    }

    @OnClick(R.id.signInForgotPasswordButton)
    void onForgottenPasswordClick() {
        WebUtils.openUrlInAppWebView(getActivity(), "https://secure.example/account/request-password-reset", R.string.reset_password_url_title_android);
    }

    @OnClick(R.id.signInSkipButton)
    void onSkipClick() {
        // Marks sign-in as skipped; the result stays RESULT_CANCELED as the activity set it.
        mPreferenceManager.setSignInSkipped();
        mActivity.finish();
    }

    @OnClick(R.id.signInRegisterButton)
    void onRegisterClick() {
        WebUtils.openUrlInAppWebView(getActivity(), "https://secure.example/account/register", R.string.register_url_title_android);
    }

    @Override
    public void onSuccess() {
        // Recorded before the isAdded check, so the preference is saved even when the fragment has
        // been detached.
        mPreferenceManager.setSignInSkipped();

        if (!isAdded()) {
            return;
        }

        // The activity defers the swap if it is not resumed.
        mActivity.showThankYou();
    }

    @Override
    public void onFailure(NetworkError error) {
        if (!isAdded()) {
            return;
        }

        showLoading(false);

        // Bad credentials and unauthorized show the inline error. Locked and inactive accounts get
        // two-button dialogs handled by SignInActivity.onPositiveClick. A server error passes 0
        // for the title and the positive button, so only the body and a negative button appear.
        // Anything else goes to handleNetworkError with a generic message.
        switch (error) {
            case BAD_CREDENTIALS:
            case UNAUTHORIZED:
                showError(getString(R.string.sign_in_bad_credentials));
                break;
            case ACCOUNT_LOCKED:
                mActivity.showErrorDialog(error, R.string.error_account_locked_title, R.string.error_account_locked_body,
                    R.string.error_account_locked_positive, R.string.error_account_locked_negative);
                break;
            case ACCOUNT_INACTIVE:
                mActivity.showErrorDialog(error, R.string.error_account_inactive_title, R.string.error_account_inactive_body,
                    R.string.error_account_inactive_positive, R.string.error_account_inactive_negative);
                break;
            case SERVER_ERROR:
                mActivity.showErrorDialog(error, 0, R.string.error_server_body, 0, R.string.error_server_negative);
                break;
            default:
                handleNetworkError(error, R.string.sign_in_error);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back behaves as Skip; returning true marks the press as handled.
        onSkipClick();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only the first.
        mAdobeAnalytics.trackScreenWithArgs("Sign In", "MyAccount", null, AdobeConstants.getScreenName("%s|Sign In"));
    }
}
