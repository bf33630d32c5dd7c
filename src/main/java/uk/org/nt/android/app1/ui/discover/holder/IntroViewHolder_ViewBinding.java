/*
 * Fills IntroViewHolder's title field from the row view and clears it again on unbind, which may
 * be called only once.
 */
package uk.org.nt.android.app1.ui.discover.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class IntroViewHolder_ViewBinding implements Unbinder {

    private IntroViewHolder target;

    public IntroViewHolder_ViewBinding(final IntroViewHolder target, View source) {
        this.target = target;

        // Throws with a message naming the field if the view with this id is missing or is not a
        // TextView.
        target.exploreTitleView = Utils.findRequiredViewAsType(source, R.id.header_explore_title, "field 'exploreTitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        IntroViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.exploreTitleView = null;
    }
}
