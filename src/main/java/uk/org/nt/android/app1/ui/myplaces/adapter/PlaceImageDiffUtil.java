/*
 * Tells ListAdapter how rows differ: two rows are the same item when their place ids match, and
 * have the same contents when their selection flags match. A row with the same id is therefore
 * rebound only when its selection changes.
 */
package uk.org.nt.android.app1.ui.myplaces.adapter;

import androidx.recyclerview.widget.DiffUtil;

import uk.org.nt.android.app1.ui.myplaces.adapter.data.SelectablePlaceItem;

public class PlaceImageDiffUtil extends DiffUtil.ItemCallback<SelectablePlaceItem> {

  @Override
  public boolean areItemsTheSame(
      final SelectablePlaceItem oldItem, final SelectablePlaceItem newItem) {
    return oldItem.getPlaceItem().getPlaceId() == newItem.getPlaceItem().getPlaceId();
  }

  @Override
  public boolean areContentsTheSame(
      final SelectablePlaceItem oldItem, final SelectablePlaceItem newItem) {
    return oldItem.isSelected() == newItem.isSelected();
  }
}
