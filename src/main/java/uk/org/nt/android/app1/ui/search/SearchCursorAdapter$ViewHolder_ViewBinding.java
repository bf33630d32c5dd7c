/*
 * Connects a search-row holder to the views inside one row. The constructor fills the thumbnail
 * and text fields through required lookups, which fail if the view is missing. The favourite icon
 * uses an optional lookup and the overlay a plain findViewById, so either may stay null. unbind
 * clears all four fields and may run only once per binding.
 */
package uk.org.nt.android.app1.ui.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class SearchCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchCursorAdapter.ViewHolder target;

    @UiThread
    public SearchCursorAdapter$ViewHolder_ViewBinding(SearchCursorAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.feature_thumbnail_image_view, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.feature_text_view, "field 'textView'", FeatureTextView.class);
        target.favouriteIcon = Utils.findOptionalViewAsType(source, R.id.favoured_icon, "field 'favouriteIcon'", ImageView.class);
        target.favouriteOverlay = source.findViewById(R.id.visited);
    }

    public void unbind() {
        SearchCursorAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.textView = null;
        target.favouriteIcon = null;
        target.favouriteOverlay = null;
    }
}
