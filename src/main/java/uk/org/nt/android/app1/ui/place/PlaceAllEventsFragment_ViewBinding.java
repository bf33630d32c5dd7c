/*
 * Binds the fragment's recycler view, empty view and progress bar from its inflated layout, and
 * sets them back to null on unbind. The fragment keeps this object as the unbinder returned by
 * ButterKnife.bind.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlaceAllEventsFragment_ViewBinding implements Unbinder {
  private PlaceAllEventsFragment target;

  /**
   * Each lookup is required, so a layout missing any of the three ids fails here rather than
   * leaving a null field.
   */
  public PlaceAllEventsFragment_ViewBinding(PlaceAllEventsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEventsEmptyView = Utils.findRequiredView(source, R.id.events_empty_view, "field 'mEventsEmptyView'");
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override
  public void unbind() {
    PlaceAllEventsFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEventsEmptyView = null;
    target.mProgressBar = null;
  }
}
