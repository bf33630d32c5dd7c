/*
 * Connects an IntroViewHolder to its layout: the constructor finds the explore_title view in
 * source as a TextView and stores it in exploreTitleView, and unbind clears that field and the
 * target.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class WhatsOnAdapter$IntroViewHolder_ViewBinding implements Unbinder {
  private WhatsOnAdapter.IntroViewHolder target;

  public WhatsOnAdapter$IntroViewHolder_ViewBinding(WhatsOnAdapter.IntroViewHolder target,
      View source) {
    this.target = target;

    target.exploreTitleView = (TextView) Utils.findRequiredViewAsType(source, R.id.explore_title, "field 'exploreTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    WhatsOnAdapter.IntroViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exploreTitleView = null;
  }
}
