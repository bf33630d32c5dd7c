package uk.org.nt.android.app1.ui.myplaces.adapter.listener;

import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;
import uk.org.nt.android.app1.ui.myplaces.adapter.data.SelectablePlaceItem;

/**
 * Listener for handling interaction with Place items in the MyPlaces list
 */
public interface PlaceHolderListener {

    /**
     * May return null; MyPlacesHolder then leaves the selection icon unchanged.
     */
    MyPlacesListFragment.EditMode getEditMode();
    /**
     * Decides whether a tap on a place toggles selection or opens the place.
     */
    boolean isEditing();
    void toogleSelection(SelectablePlaceItem placeItem);
}
