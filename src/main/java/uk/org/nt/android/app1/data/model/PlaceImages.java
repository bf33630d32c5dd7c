/*
 * Wraps the image array from a response and reports whether it holds any images.
 */
package uk.org.nt.android.app1.data.model;

import java.util.Arrays;

public class PlaceImages{

    public PlaceImage[] resources;

    public boolean hasImages() {
        // False both when resources is null and when it is an empty array.
        return resources != null && resources.length > 0;
    }

    public String toString() {
        return Arrays.toString(this.resources);
    }
}
