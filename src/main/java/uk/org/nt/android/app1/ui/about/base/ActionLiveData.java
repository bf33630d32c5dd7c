package uk.org.nt.android.app1.ui.about.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * When a change to the live data is set the value is sent to the observer and the live data is
 * immediately set to null.
 */
public class ActionLiveData<T> extends MutableLiveData<T> {
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, t -> {
            // Null is the cleared state written after each action, so it is never passed on and
            // the reset below reaches no one.
            if (t == null) {
                return;
            }
            observer.onChanged(t);
            setValue(null);
        });
    }

    public void sendAction(T event) {
        setValue(event);
    }
}
