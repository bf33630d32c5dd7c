/*
 * Holds the action bar title, the action bar subtitle and a tablet flag as LiveData that an
 * activity observes. The setters may be called from any thread.
 */
package uk.org.nt.android.app1.ui.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseActivityViewModel extends ViewModel {
    private final MutableLiveData<Boolean> isTabletData = new MutableLiveData<>();
    private final MutableLiveData<String> actionBarTitleData = new MutableLiveData<>();
    private final MutableLiveData<String> actionBarSubtitleData = new MutableLiveData<>();

    public BaseActivityViewModel(){
        // setValue stores false at once, so observers of the tablet flag see false before any
        // post. Title and subtitle stay unset until they are first posted.
        isTabletData.setValue(false);
    }

    public LiveData<String> getActionBarSubtitleData() {
        return actionBarSubtitleData;
    }

    public LiveData<String> getActionBarTitleData() {
        return actionBarTitleData;
    }

    public LiveData<Boolean> getIsTabletData() {
        return isTabletData;
    }

    public void setSubtitleData(String text){
        // postValue hands the value to the main thread later, so a read right after may still see
        // the old value. Several posts made before it runs leave only the last one.
        actionBarSubtitleData.postValue(text);

    }

    public void setTablet(boolean boo){
        isTabletData.postValue(boo);
    }

    public void setTitle(String text){
        actionBarTitleData.postValue(text);
    }
}
