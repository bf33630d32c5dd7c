package uk.org.nt.android.app1.data.model;

public class LastModified {
    private final String placeId;
    private final long lastModified;

    /**
     * No lastModifiedDate supplied, use current time
     */
    public LastModified(String placeId) {
        this.placeId = placeId;
        this.lastModified = System.currentTimeMillis();
    }

    /**
     * Use the last modified time parsed from the link
     */
    public LastModified(String placeId, Link link) {
        this.placeId = placeId;
        this.lastModified = link.parseLastModified();
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getPlaceId() {
        return placeId;
    }
}
