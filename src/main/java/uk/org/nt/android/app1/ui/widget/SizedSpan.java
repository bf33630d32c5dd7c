/*
 * Declares a span that reports its start and end positions through two getters.
 */
package uk.org.nt.android.app1.ui.widget;

public interface SizedSpan
{
    int getStart();
    int getEnd();
}
