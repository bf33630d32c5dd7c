/*
 * Callbacks a what's-on row uses for images, looking up an event's place, place clicks and the
 * selected date.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.content.ContentValues;

import uk.org.nt.android.app1.ui.image.ImageLoader;

public interface PlaceProvider {
    ImageLoader getImageLoader();

    ContentValues findPlaceForEvent(WhatsOnItem event);

    void onPlaceClicked(ContentValues place);

    long getDateSelection();
}
