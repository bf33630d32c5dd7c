/*
 * Callback contract for resetting a search or for running a search with a term and a flag that
 * marks whether the search is immediate.
 */
package uk.org.nt.android.app1.ui.search;

public interface SearchCallback {

    void resetSearch();

    void searchWith(String searchTerm, boolean immediate);

}
