/*
 * Callbacks that SuggestionViewHolder fires when its filter, search or event text is tapped.
 */
package uk.org.nt.android.app1.ui.discover.holder;

public interface SuggestionListener {
    void onFilterClick();

    void onSearchClick();

    void onEventClick();

}
