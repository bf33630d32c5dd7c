/*
 * A priority queue whose offer first removes any element equal to the new one, so the newer copy,
 * with its own ordering key, takes its place.
 */
package uk.org.nt.android.app1.data.events_updater;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

public class NoDuplicates<E> extends PriorityBlockingQueue<E> {

    public NoDuplicates(int initialCapacity, Comparator<? super E> comparator) {
        super(initialCapacity, comparator);
    }

    @Override
    public boolean offer(E e) {
        if (super.contains(e)) {
            super.remove(e);
        }

        return super.offer(e);
    }

}
