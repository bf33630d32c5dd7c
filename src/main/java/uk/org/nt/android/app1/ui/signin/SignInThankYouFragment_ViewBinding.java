/*
 * Wires a click on the sign_in_thank_you_container view to the fragment's onViewClick and undoes
 * that wiring on unbind. The constructor requires the view to be present. unbind clears the
 * listener and both references.
 */
package uk.org.nt.android.app1.ui.signin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class SignInThankYouFragment_ViewBinding implements Unbinder {

    private SignInThankYouFragment target;

    private View onViewClickView;

    public SignInThankYouFragment_ViewBinding(SignInThankYouFragment target, View source) {
        this.target = target;

        // findRequiredView fails with the given description when the layout lacks this id.
        onViewClickView = Utils.findRequiredView(source, R.id.sign_in_thank_you_container, "method 'onViewClick'");
        onViewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        onViewClickView.setOnClickListener(null);
        onViewClickView = null;
    }
}
