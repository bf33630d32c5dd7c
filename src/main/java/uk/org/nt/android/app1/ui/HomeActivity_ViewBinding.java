/*
 * Looks up HomeActivity's drawer, navigation list and optional overlay from a root view and
 * attaches a debounced click handler to the overlay. unbind later clears those references and
 * detaches the handler.
 */
package uk.org.nt.android.app1.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f0a025e;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this constructor runs.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, so the layout
    // must contain both views.
    target.mNavdrawerView = Utils.findRequiredViewAsType(source, R.id.navdrawer, "field 'mNavdrawerView'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The overlay is optional: when it is absent, mOverlay stays null and no listener is attached.
    view = source.findViewById(R.id.overlay);
    target.mOverlay = Utils.findOptionalViewAsType(view, R.id.overlay, "field 'mOverlay'", ImageView.class);
    if (view != null) {
      // Kept so unbind can remove exactly the listener it added.
      view7f0a025e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOverlayClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavdrawerView = null;
    target.mDrawerLayout = null;
    target.mOverlay = null;

    // Only non-null when the overlay existed at bind time.
    if (view7f0a025e != null) {
      view7f0a025e.setOnClickListener(null);
      view7f0a025e = null;
    }
  }
}
