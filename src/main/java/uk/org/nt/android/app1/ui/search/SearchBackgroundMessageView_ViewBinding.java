/*
 * Binds the four view fields of SearchBackgroundMessageView by id and clears them again in unbind.
 * Every lookup is optional, so a missing id leaves its field null instead of failing. Each binding
 * instance can be unbound only once.
 */
package uk.org.nt.android.app1.ui.search;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;

public class SearchBackgroundMessageView_ViewBinding implements Unbinder {
  private SearchBackgroundMessageView target;

  public SearchBackgroundMessageView_ViewBinding(SearchBackgroundMessageView target) {
    // Uses the view itself as the source in which the ids are searched.
    this(target, target);
  }

  public SearchBackgroundMessageView_ViewBinding(SearchBackgroundMessageView target, View source) {
    this.target = target;

    target.mHeading = Utils.findOptionalViewAsType(source, R.id.heading, "field 'mHeading'", FeatureTextView.class);
    target.mDescription = Utils.findOptionalViewAsType(source, R.id.description, "field 'mDescription'", FeatureTextView.class);
    target.mBgImageView = Utils.findOptionalViewAsType(source, R.id.background_image, "field 'mBgImageView'", ImageView.class);
    target.mInternalToolbar = Utils.findOptionalViewAsType(source, R.id.internal_toolbar, "field 'mInternalToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchBackgroundMessageView target = this.target;
    // A second unbind throws IllegalStateException because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeading = null;
    target.mDescription = null;
    target.mBgImageView = null;
    target.mInternalToolbar = null;
  }
}
