/*
 * Keeps the state of one My Places list in a ViewModel: the favourite type it shows, whether its
 * menu is visible, its places, a loaded flag and the current edit mode. Places and the loaded flag
 * are set with postValue, so loaders may update them from any thread. The edit mode is set with
 * setValue and must be set on the main thread.
 */
package uk.org.nt.android.app1.ui.myplaces.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesLoader;

public class MyPlacesListViewModel extends ViewModel {

    public MyPlacesListViewModel() {
        // Before the first load, observers receive false and a null list.
        isPlacesLoadedData.setValue(false);
        placesData.setValue(null);
    }

    private boolean isMenuVisible;
    /**
     * Plain field, so a change to it notifies no observer.
     */
    private MyPlacesLoader.FavouriteType favouriteType;

    private final MutableLiveData<Boolean> isPlacesLoadedData = new MutableLiveData<>();

    private final MutableLiveData<List<PlaceItem>> placesData = new MutableLiveData<>();

    /**
     * Has no value until setEditMode is first called, so its observers get nothing before then.
     */
    private final MutableLiveData<MyPlacesListFragment.EditMode> editModeData = new MutableLiveData<>();

    public LiveData<MyPlacesListFragment.EditMode> getEditModeData() {
        return editModeData;
    }

    public MyPlacesLoader.FavouriteType getFavouriteType() {
        return favouriteType;
    }

    public LiveData<Boolean> getIsPlacesLoadedData() {
        return isPlacesLoadedData;
    }

    public LiveData<List<PlaceItem>> getPlacesData() {
        return placesData;
    }

    public boolean isMenuVisible() {
        return isMenuVisible;
    }

    // region  Setters

    public void setEditMode(MyPlacesListFragment.EditMode editMode) {
        editModeData.setValue(editMode);
    }

    public void setFavouriteType(MyPlacesLoader.FavouriteType type) {
        this.favouriteType = type;
    }

    public void setIsPlacesLoadedData(boolean isLoaded) {
        // postValue hands the value to the main thread later. If several values are posted before
        // it is delivered, observers see only the last one.
        isPlacesLoadedData.postValue(isLoaded);
    }

    public void setMenuVisible(boolean isMenuVisible) {
        this.isMenuVisible = isMenuVisible;
    }

    public void setPlaces(List<PlaceItem> places) {
        // Also posted, so getPlacesData().getValue() may still return the old list right after
        // this call.
        placesData.postValue(places);
    }
    // endregion
}
