/*
 * Looks up the map fragment's message TextView, the view info messages are shown in, after the
 * base discover-map bindings, and nulls it on unbind.
 */
package uk.org.nt.android.app1.ui.myplaces;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment_ViewBinding;

public class MyPlacesMapFragment_ViewBinding extends DiscoverMapFragment_ViewBinding {
  private MyPlacesMapFragment target;

  public MyPlacesMapFragment_ViewBinding(MyPlacesMapFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mMessageView = Utils.findRequiredViewAsType(source, android.R.id.message, "field 'mMessageView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPlacesMapFragment target = this.target;
    // A second unbind throws; the target is cleared before its field and before the base class
    // unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageView = null;

    super.unbind();
  }
}
