/*
 * Binds SignInFragment's view fields to views in the inflated layout and connects their listeners
 * to the fragment's handler methods, then undoes all of it in unbind. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it. Views that carry a
 * listener are also kept in this class's View fields, so unbind can detach exactly what was
 * attached. unbind is meant to run once, when the view is discarded; a second call throws.
 */
package uk.org.nt.android.app1.ui.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as used up.
   */
  private SignInFragment target;

  private View view2131362526;

  private View view2131362530;

  /**
   * Kept so that unbind can remove this exact watcher instance; removeTextChangedListener needs
   * the same object that was added.
   */
  private TextWatcher view2131362530TextWatcher;

  private View view2131362532;

  private View view2131362535;

  private TextWatcher view2131362535TextWatcher;

  private View view2131362536;

  private View view2131362537;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with the quoted description when the id is missing from the
    // layout, so a layout change shows up at bind time.
    target.formView = Utils.findRequiredViewAsType(source, R.id.signInForm, "field 'formView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.signInEmailEditText, "field 'emailEditText' and method 'onFieldTextChanged'");
    target.emailEditText = Utils.castView(view, R.id.signInEmailEditText, "field 'emailEditText'", MaterialEditText.class);
    view2131362530 = view;
    // Only onTextChanged is forwarded; the other two callbacks stay empty because the fragment
    // needs just one notification per edit.
    view2131362530TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFieldTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362530TextWatcher);
    view = Utils.findRequiredView(source, R.id.signInPasswordEditText, "field 'passwordEditText', method 'onPasswordEditorAction', and method 'onFieldTextChanged'");
    target.passwordEditText = Utils.castView(view, R.id.signInPasswordEditText, "field 'passwordEditText'", MaterialEditText.class);
    view2131362535 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onPasswordEditorAction(p0, p1, p2);
      }
    });
    // A separate watcher instance for each field, both forwarding to onFieldTextChanged.
    view2131362535TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFieldTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362535TextWatcher);
    target.signInLoadingView = Utils.findRequiredView(source, R.id.signInLoading, "field 'signInLoadingView'");
    view = Utils.findRequiredView(source, R.id.signInSignInButton, "field 'signInButton' and method 'onSignInClick'");
    target.signInButton = Utils.castView(view, R.id.signInSignInButton, "field 'signInButton'", FeatureButton.class);
    view2131362526 = view;
    // DebouncingOnClickListener drops clicks on bound views that arrive before the previous click
    // has been handled on the main thread, so a quick double tap starts only one sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInForgotPasswordButton, "field 'forgotPasswordButton' and method 'onForgottenPasswordClick'");
    target.forgotPasswordButton = Utils.castView(view, R.id.signInForgotPasswordButton, "field 'forgotPasswordButton'", FeatureButton.class);
    view2131362532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgottenPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInSkipButton, "field 'skipButton' and method 'onSkipClick'");
    target.skipButton = Utils.castView(view, R.id.signInSkipButton, "field 'skipButton'", FeatureButton.class);
    view2131362537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInRegisterButton, "field 'registerButton' and method 'onRegisterClick'");
    target.registerButton = Utils.castView(view, R.id.signInRegisterButton, "field 'registerButton'", FeatureButton.class);
    view2131362536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.focusView = Utils.findRequiredView(source, R.id.signInFocusView, "field 'focusView'");
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.ntLoadingTextView, "field 'loadingTextView'", FeatureTextView.class);
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // Nulling target before the clean-up makes a repeated unbind throw here instead of acting on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so they do not outlive the destroyed view.
    target.formView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.signInLoadingView = null;
    target.signInButton = null;
    target.forgotPasswordButton = null;
    target.skipButton = null;
    target.registerButton = null;
    target.focusView = null;
    target.loadingTextView = null;

    ((TextView) view2131362530).removeTextChangedListener(view2131362530TextWatcher);
    view2131362530TextWatcher = null;
    view2131362530 = null;
    ((TextView) view2131362535).setOnEditorActionListener(null);
    ((TextView) view2131362535).removeTextChangedListener(view2131362535TextWatcher);
    view2131362535TextWatcher = null;
    view2131362535 = null;
    // Each click listener is cleared before its reference is dropped, so the view no longer calls
    // into the fragment.
    view2131362526.setOnClickListener(null);
    view2131362526 = null;
    view2131362532.setOnClickListener(null);
    view2131362532 = null;
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
    view2131362536.setOnClickListener(null);
    view2131362536 = null;
  }
}
