/*
 * Round-trips a fully set PlaceItem through an Android Parcel and checks that the copy equals the
 * original and hashes the same. It also checks that the copy keeps the place row, type, event id,
 * occurrences, event count, hero image and position. It then probes equality: rows that share the
 * id and the event are equal even under another name, while another id, a missing event or another
 * type make items unequal.
 */
package uk.org.nt.android.app1.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.ContentValues;
import android.os.Parcel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaceItemTest {

    /**
     * Only id and name vary; _id, type 1 and the coordinates are fixed, so two rows differ only
     * where a test asks them to.
     */
    private static ContentValues place(String id, String name) {
        ContentValues place = new ContentValues();
        place.put("_id", 7L);
        place.put("id", id);
        place.put("name", name);
        place.put("type", 1);
        place.put("latitude", 51.5);
        place.put("longitude", -0.1);
        return place;
    }

    @Test
    public void parcelRoundTripKeepsTheItemAndItsIdentity() {
        PlaceItem item = new PlaceItem(place("42", "Hall"));
        ContentValues event = new ContentValues();
        event.put("id", "ev-1");
        item.setEvent(event);
        ContentValues occurrence = new ContentValues();
        occurrence.put("_id", 3L);
        occurrence.put("start_date_time", 1000L);
        ArrayList<ContentValues> occurrences = new ArrayList<>();
        occurrences.add(occurrence);
        item.setOccurrences(occurrences);
        item.setEventsCount(2);

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets CREATOR read from the start what writeToParcel wrote;
        // recycle returns the parcel once it has been read.
        parcel.setDataPosition(0);
        PlaceItem copy = PlaceItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(item, copy);
        assertEquals(item.hashCode(), copy.hashCode());
        assertEquals("Hall", copy.getPlace().getAsString("name"));
        assertEquals(1, copy.getPlaceType());
        assertEquals("ev-1", copy.getEventId());
        assertEquals(1000L, (long) copy.getOccurrences().get(0).getAsLong("start_date_time"));
        assertEquals(2, copy.getEventsCount());
        assertEquals(item.getHeroImage(), copy.getHeroImage());
        assertEquals(51.5, copy.getPosition().latitude, 0);

        // the same place is the same item, whatever else its row holds; another place is not
        PlaceItem samePlace = new PlaceItem(place("42", "Renamed"));
        samePlace.setEvent(event);
        assertEquals(item, samePlace);
        assertNotEquals(item, new PlaceItem(place("43", "Hall")));
        // nor is the place without the event, or the item as another type
        assertNotEquals(new PlaceItem(place("42", "Hall")), item);
        samePlace.setType(4);
        assertNotEquals(item, samePlace);
    }
}
