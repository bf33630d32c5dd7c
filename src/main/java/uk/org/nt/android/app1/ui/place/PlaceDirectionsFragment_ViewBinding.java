/*
 * Binds the fragment's RecyclerView from the inflated layout by id and nulls it again on unbind. A
 * missing list id throws IllegalStateException, and unbinding twice also throws.
 */
package uk.org.nt.android.app1.ui.place;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class PlaceDirectionsFragment_ViewBinding implements Unbinder {
  private PlaceDirectionsFragment target;

  public PlaceDirectionsFragment_ViewBinding(PlaceDirectionsFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaceDirectionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
