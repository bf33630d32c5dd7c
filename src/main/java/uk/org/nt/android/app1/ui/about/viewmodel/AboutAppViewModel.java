/*
 * Holds the About screen's button events and version text for observers. fireAction passes each
 * event to an ActionLiveData that getAction exposes read-only, and setVersion feeds the version
 * stream that getVersion exposes.
 */
package uk.org.nt.android.app1.ui.about.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import uk.org.nt.android.app1.ui.about.base.ActionLiveData;
import uk.org.nt.android.app1.ui.about.event.ButtonEventType;

public class AboutAppViewModel extends ViewModel {

    private final ActionLiveData<ButtonEventType> actionData = new ActionLiveData<>();
    /**
     * Created lazily by the first setVersion call, not at construction.
     */
    private MutableLiveData<String> versionData;

    public void fireAction(ButtonEventType buttonEventType) {
        actionData.sendAction(buttonEventType);
    }

    public LiveData<ButtonEventType> getAction() {
        return actionData;
    }

    public LiveData<String> getVersion() {
        return versionData;
    }

    public void setVersion(String version) {
        if (versionData == null) {
            versionData = new MutableLiveData<>();
        }
        // postValue may be called from any thread; it hands the value to the main thread, so a
        // second post before delivery replaces the first.
        versionData.postValue(version);
    }

}
