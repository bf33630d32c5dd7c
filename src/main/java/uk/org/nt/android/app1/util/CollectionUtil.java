package uk.org.nt.android.app1.util;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class CollectionUtil<T> {

    /**
     * Removes in place every item the predicate does not accept.
     */
    public void filter(List<T> list, Predicate<T> predicate) {
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!predicate.test(iterator.next())) {
                iterator.remove();
            }
        }
    }
}
