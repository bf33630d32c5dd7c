/*
 * Fills ActionSheetFragment's mContent and mItemsArea from the inflated layout and clears them
 * again. The constructor looks up both views as required, the second cast to LinearLayout. unbind
 * nulls both fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class ActionSheetFragment_ViewBinding implements Unbinder {
    private ActionSheetFragment target;

    public ActionSheetFragment_ViewBinding(ActionSheetFragment target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mItemsArea = Utils.findRequiredViewAsType(source, R.id.content_fragment_action_sheet_items, "field 'mItemsArea'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActionSheetFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mItemsArea = null;
    }
}
