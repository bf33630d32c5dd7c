package uk.org.nt.android.app1.ui.signin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.d_2;

import uk.org.nt.android.app1.R;

public class SignInThankYouFragment_ViewBinding implements Unbinder {

    private SignInThankYouFragment target;

    private View onViewClickView;

    public SignInThankYouFragment_ViewBinding(SignInThankYouFragment target, View source) {
        this.target = target;

        onViewClickView = d_2.d(source, R.id.sign_in_thank_you_container, "method 'onViewClick'");
        // A tap anywhere on this view calls onViewClick, which closes the screen at once.
        onViewClickView.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target also marks whether unbinding has happened, so a second unbind fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Dropping the listener stops the view from keeping the fragment reachable.
        onViewClickView.setOnClickListener(null);
        onViewClickView = null;
    }
}
