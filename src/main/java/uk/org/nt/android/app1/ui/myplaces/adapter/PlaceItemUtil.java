/*
 * Treats two place lists as equal when their sizes match and the first contains every item of the
 * second, so [a, a, b] and [a, b, b] pass.
 */
package uk.org.nt.android.app1.ui.myplaces.adapter;

import java.util.List;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

public class PlaceItemUtil {
  public static boolean isEqual(List<PlaceItem> placeItems, List<PlaceItem> placeItems2) {
    if (placeItems.size() == placeItems2.size()) {
      return placeItems.containsAll(placeItems2);
    }
    return false;
  }
}
