/*
 * Passes About-screen button events to observers: fireAction sends each event into an
 * ActionLiveData, and getAction exposes that same object as plain LiveData so callers can observe
 * but not send.
 */
package uk.org.nt.android.app1.ui.about.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import uk.org.nt.android.app1.ui.about.base.ActionLiveData;
import uk.org.nt.android.app1.ui.about.event.ButtonEventType;

public class AboutSingleEventViewModel extends ViewModel {

    private final ActionLiveData<ButtonEventType> actionData = new ActionLiveData<>();

    public void fireAction(ButtonEventType buttonEventType) {
        actionData.sendAction(buttonEventType);
    }

    public LiveData<ButtonEventType> getAction() {
        return actionData;
    }

}
