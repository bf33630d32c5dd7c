/*
 * Pairs a place item with a selection flag that starts false. Both copy methods wrap the same
 * PlaceItem object in a new wrapper: one keeps the flag and one takes it as an argument. This lets
 * adapters submit changed lists without touching items the old list still holds.
 */
package uk.org.nt.android.app1.ui.myplaces.adapter.data;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

public class SelectablePlaceItem {
  private PlaceItem placeItem;
  private boolean selected;

  public SelectablePlaceItem(PlaceItem placeItem) {
    this.placeItem = placeItem;
    this.selected = false;
  }

  public SelectablePlaceItem createCopy() {
    SelectablePlaceItem newItem = new SelectablePlaceItem(this.placeItem);
    newItem.selected = this.selected;
    return newItem;
  }

  public PlaceItem getPlaceItem() {
    return placeItem;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setPlaceItem(PlaceItem placeItem) {
    this.placeItem = placeItem;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public SelectablePlaceItem createCopy(boolean selected) {
    SelectablePlaceItem newItem = new SelectablePlaceItem(this.placeItem);
    newItem.selected = selected;
    return newItem;
  }
}
