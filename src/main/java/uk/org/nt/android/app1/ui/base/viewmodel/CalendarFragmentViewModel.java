/*
 * Keeps a disabled-days list and an end date as observable LiveData for a calendar fragment. Both
 * start unset until they are first posted.
 */
package uk.org.nt.android.app1.ui.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;
import java.util.List;

public class CalendarFragmentViewModel extends ViewModel {
    private final MutableLiveData<List<Integer>> disabledDaysData = new MutableLiveData<>();
    private final MutableLiveData<Calendar> endDateDate = new MutableLiveData<>();

    public LiveData<List<Integer>> getDisabledDaysData() {
        return disabledDaysData;
    }

    public LiveData<Calendar> getEndDateData() {
        return endDateDate;
    }

    public void setDisabledDays(List<Integer> disabledDays){
        // The list is posted by reference, so changing it later alters what observers read without
        // notifying them.
        disabledDaysData.postValue(disabledDays);
    }

    public void setEndDate(Calendar date){
        endDateDate.postValue(date);
    }
}
