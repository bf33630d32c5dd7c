/*
 * Binds DiscoverMapFragment's loading view and the center-map button click, both of which are
 * required, and undoes that binding in unbind. A second unbind throws because target is cleared on
 * the first.
 */
package uk.org.nt.android.app1.ui.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;

public class DiscoverMapFragment_ViewBinding implements Unbinder {
  private DiscoverMapFragment target;

  private View view2131361950;

  public DiscoverMapFragment_ViewBinding(final DiscoverMapFragment target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", LoadingLayout.class);
    // findRequiredView throws if center_map_button is absent, so, unlike the list binding, the
    // listener is always attached and needs no null check in unbind.
    View view2131361950 = Utils.findRequiredView(source, R.id.center_map_button, "method 'onCenterMapClicked'");
    this.view2131361950 = view2131361950;
    view2131361950.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCenterMapClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the fragment.
    view2131361950.setOnClickListener(null);
    view2131361950 = null;
  }
}
