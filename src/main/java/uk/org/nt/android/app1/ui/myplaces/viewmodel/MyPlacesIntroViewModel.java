/*
 * Keeps the My Places intro screen's state in a ViewModel, so it outlives configuration changes.
 * Loading and transition flags are plain booleans that callers read and set directly. The view
 * state, the first place of each list and both list counts are LiveData, so observers are told
 * when they change. All LiveData setters here use setValue, which must be called on the main
 * thread.
 */
package uk.org.nt.android.app1.ui.myplaces.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

public class MyPlacesIntroViewModel extends ViewModel {

    // Loading flags for the visited and want-to-go lists
    private boolean isBeenThereLoaded;
    private boolean isWantToGoLoaded = false;
    /**
     * Two separate flags that callers set on their own; nothing in this class keeps "happening"
     * and "happened" consistent with each other.
     */
    private boolean isTransitionHappening = false;
    private boolean isTransitionHappened;
    private boolean isViewRendered;

    /**
     * Observers get an Integer for the view state and counts, a PlaceItem for the first
     * places.
     */
    private final MutableLiveData<Integer> viewStateData = new MutableLiveData<>();

    /**
     * First place of the visited list; it has no value until setFirstVisitedPlaces is called.
     */
    private final MutableLiveData<PlaceItem> firstVisitedPlacesData = new MutableLiveData<>();

    /**
     * First place of the want-to-go list; it starts with no value and may be set to null.
     */
    private final MutableLiveData<PlaceItem> firstWannaGoPlaceData = new MutableLiveData<>();

    /**
     * Starts at -1, which an observer can tell apart from a real count of zero.
     */
    private final MutableLiveData<Integer> visitedCountData = new MutableLiveData<>();

    private final MutableLiveData<Integer> wannaGoCountData = new MutableLiveData<>();

    // -------------------------------------------------------------------------
    // region  Public methods

    public MyPlacesIntroViewModel() {
        // Both counts hold -1 until a real count is set, so an observer attached before loading
        // sees -1 at once.
        visitedCountData.setValue(-1);
        wannaGoCountData.setValue(-1);
    }

    public LiveData<PlaceItem> getFirstVisitedPlacesData() {
        return firstVisitedPlacesData;
    }

    public LiveData<PlaceItem> getFirstWannaGoPlaceData() {
        return firstWannaGoPlaceData;
    }

    public LiveData<Integer> getViewState() {
        return viewStateData;
    }

    public LiveData<Integer> getVisitedCountData() {
        return visitedCountData;
    }

    public LiveData<Integer> getWannaGoCountData() {
        return wannaGoCountData;
    }

    public boolean isBeenThereLoaded() {
        return isBeenThereLoaded;
    }

    public boolean isTransitionHappened() {
        return isTransitionHappened;
    }

    public boolean isTransitionHappening() {
        return isTransitionHappening;
    }

    public boolean isViewRendered() {
        return isViewRendered;
    }

    public boolean isWantToGoLoaded() {
        return isWantToGoLoaded;
    }

    /**
     * Plain field write with no notification; readers must poll isBeenThereLoaded.
     */
    public void setBeenThereLoaded(boolean beenThereLoaded) {
        this.isBeenThereLoaded = beenThereLoaded;
    }

    // region  Setters

    public void setFirstVisitedPlaces(PlaceItem firstPlace) {
        firstVisitedPlacesData.setValue(firstPlace);
    }

    public void setFirstWannaGoPlace(PlaceItem firstPlace) {
        firstWannaGoPlaceData.setValue(firstPlace);
    }

    public void setTransitionHappened(boolean isHappened) {
        isTransitionHappened = isHappened;
    }

    public void setTransitionHappening(boolean isHappening) {
        isTransitionHappening = isHappening;
    }

    public void setViewRendered(boolean isViewRendered) {
        this.isViewRendered = isViewRendered;
    }

    /**
     * Accepts null, which observers then receive as the view state.
     */
    public void setViewState(Integer state) {
        viewStateData.setValue(state);
    }

    public void setVisitedCount(int count) {
        visitedCountData.setValue(count);
    }

    public void setWannaGoCount(int count) {
        wannaGoCountData.setValue(count);
    }

    public void setWantToGoLoaded(boolean wantToGoLoaded) {
        this.isWantToGoLoaded = wantToGoLoaded;
    }
    // endregion
    // endregion

}
