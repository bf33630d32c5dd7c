package uk.org.nt.android.app1.ui.about.base;

import androidx.lifecycle.k_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r_2;

/**
 * When a change to the live data is set the value is sent to the observer and the live data is
 * immediately set to null.
 */
public class ActionLiveData<T> extends q_2<T> {
    @Override
    public void observe(k_2 owner, r_2<? super T> observer) {
        super.observe(owner, t -> {
            // Null is the cleared state written after each action, so it is never passed on and
            // the reset below reaches no one.
            if (t == null) {
                return;
            }
            observer.a(t);
            setValue(null);
        });
    }

    public void sendAction(T event) {
        setValue(event);
    }
}
