package uk.org.nt.android.app1.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.whatson.WhatsOnItem;

/**
 * Broadcast receiver which forwards what's on loading updates to an OnWhatsOnItemsLoaded listener
 */

public class WhatsOnEventsBroadcastReceiver extends BroadcastReceiver {

    public interface OnWhatsOnItemsLoaded {
        void displayProgressBar(String message);

        void onEventsLoaded(List<WhatsOnItem> items);

        void onEventsLoadingComplete(PlaceQueryParam place);

        void onErrorDownloadingEvents(WhatsOnItem place);
    }

    /**
     * One listener is fixed for the receiver's lifetime.
     */
    private final OnWhatsOnItemsLoaded listener;

    public WhatsOnEventsBroadcastReceiver(OnWhatsOnItemsLoaded listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A description takes precedence, and all other extras are ignored when it is present.
        if (intent.getStringExtra("description") != null) {
            listener.displayProgressBar(intent.getStringExtra("description"));
        } else {

            //copy the whatson items carried by the broadcast, if any
            ArrayList<WhatsOnItem> items = intent.getParcelableArrayListExtra("places+list+args");
            // This stays null when the broadcast carries no items.
            List<WhatsOnItem> list = null;

            if (items != null) {
                list = new ArrayList<>(items);
            }

            //loading in progress: pass on the items received so far
            if (intent.getBooleanExtra("progress", false) && list != null && list.size() > 0) {
                listener.onEventsLoaded(list);

            } else if (intent.getBooleanExtra("complete", false)) {
                //loading finished: pass on the query that was used
                PlaceQueryParam placesArgs = (PlaceQueryParam)
                        intent.getParcelableExtra("places+query+args");
                // If the query extra is absent, null is passed on.
                listener.onEventsLoadingComplete(placesArgs);
            } else if (intent.getBooleanExtra("error", false)) {
                // If the item extra is absent, the listener receives null.
                listener.onErrorDownloadingEvents((WhatsOnItem)
                        intent.getParcelableExtra("place+item+args"));
            }
        }
    }
}
