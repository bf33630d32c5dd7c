/*
 * Gives event code access to an events updater, the time events were last refreshed, and the
 * fragment's activity, loader manager, parent and own instance.
 */
package uk.org.nt.android.app1.ui.event;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import uk.org.nt.android.app1.data.events_updater.EventsUpdater;

public interface EventsUpdaterFragment {

    EventsUpdater getEventsUpdater();

    long getEventsLastUpdated();

    Activity getActivity();
    LoaderManager getLoaderManager();
    Fragment getParentFragment();
    Fragment getSelf();
}
