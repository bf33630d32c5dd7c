/*
 * Keeps the My Places tab state in a ViewModel: the place list, the selected spinner position and
 * a loading flag, each as LiveData. setPlacesData skips updates that PlaceItemUtil.isEqual finds
 * equal to the current list, so observers are not re-notified for the same places.
 */
package uk.org.nt.android.app1.ui.myplaces.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.myplaces.adapter.PlaceItemUtil;

public class MyPlacesTabViewModel extends ViewModel {

    public MyPlacesTabViewModel() {
        // -1 means no spinner position has been chosen yet.
        currentSpinnerPositionData.setValue(-1);
    }

    private final MutableLiveData<List<PlaceItem>> placesData = new MutableLiveData<>();
    private final MutableLiveData<Integer> currentSpinnerPositionData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isLoadingData = new MutableLiveData<>();

    public LiveData<Integer> getCurrentSpinnerPositionData() {
        return currentSpinnerPositionData;
    }

    public LiveData<Boolean> getIsLoadingData() {
        return isLoadingData;
    }

    public LiveData<List<PlaceItem>> getPlacesData() {
        return placesData;
    }

    public void setCurrentSpinnerPositionData(int currentSpinnerPosition) {
        currentSpinnerPositionData.setValue(currentSpinnerPosition);
    }

    public void setIsLoadingData(boolean isLoading) {
        // Posted so a background loader can call it; the value reaches observers later on the main
        // thread.
        isLoadingData.postValue(isLoading);
    }

    public void setPlacesData(List<PlaceItem> places) {
        // The first call always sets the value, because the current value is still null; after
        // that, a list PlaceItemUtil.isEqual finds equal to the current one is ignored.
        if (placesData.getValue() != null &&
                PlaceItemUtil.isEqual(places,
                        (List<PlaceItem>)placesData.getValue())) {
            return;
        }
        placesData.setValue(places);
    }
}
