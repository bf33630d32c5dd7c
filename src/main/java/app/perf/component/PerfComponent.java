/*
 * Component contract with a single accessor for a com.google.firebase.perf.c_2 instance.
 */
package app.perf.component;

import com.google.firebase.perf.c_2;

public interface PerfComponent {
   c_2 getFirebasePerformance();
}
