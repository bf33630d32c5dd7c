package uk.org.nt.android.app1.data.api.tag;

import com.google.gson.annotations.SerializedName;

import uk.org.nt.android.app1.data.model.tag.TagInsertable;

/**
 * A TagResponseWrapper is the top-most level GSON class to which tag API responses are parsed
 * @param <T> the tag type
 */
public class TagResponseWrapper<T extends TagInsertable> {

    /**
     * Gson fills this from the "_embedded" key; it stays null when that key is absent.
     */
    @SuppressWarnings("unused")
    @SerializedName("_embedded")
    public Embedded<T> embedded;

    /**
     * An object containing the array of tag objects imported from the API
     * @param <E> the tag type
     */
    public static class Embedded<E extends TagInsertable> {

        public E[] tags;

        @Override
        public String toString() {
            // Handles tags missing from the JSON; three tags print as "{ tags: [length = 3] }".
            return "{ tags: [length = " + (tags == null ? "null" : tags.length) + "] }";
        }

    }

}
