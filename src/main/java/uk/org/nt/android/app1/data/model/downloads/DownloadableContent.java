/*
 * Holds one downloadable item tied to a place and moves it between three forms: Cloudinary JSON
 * via fromCloudinary, database rows via the column constants, PROJECTION, downloads and
 * fromContentValues, and Android Bundles via toBundle and fromBundle. The column names double as
 * Bundle keys, so renaming a constant changes both the stored schema and the Bundle layout.
 * getExtension and isAudioFile both treat the type field as a MIME type.
 */
package uk.org.nt.android.app1.data.model.downloads;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import uk.org.nt.android.app1.data.model.PlaceInsertable;
import uk.org.nt.android.app1.util.Utils;

public class DownloadableContent extends PlaceInsertable {

    //<editor-fold desc="Databinding">

    public static final String _ID = "_id";
    public static final String PLACE_ID = "place_id";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String TYPE = "type";
    public static final String CONTENT_TYPE = "content_type";
    public static final String SIZE = "size";

    public static final String[] PROJECTION = {
            _ID, PLACE_ID, TITLE, URL, TYPE, CONTENT_TYPE, SIZE
    };

    /**
     * Copies the cursor's current row into ContentValues, so the cursor must already be positioned
     * on a row.
     */
    public static ContentValues downloads(Cursor cursor) {
        ContentValues contentValues = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
        return contentValues;
    }

    //</editor-fold>
    
    //<editor-fold desc="Instance Variables">

    private String contentType;
    private String downloadLink;
    /**
     * type starts as an empty string and size as 0, but fromBundle and fromContentValues overwrite
     * type with null when the key is absent.
     */
    private String type = "";
    private String title;
    private long placeId;
    private long size = 0;

    //</editor-fold>

    //<editor-fold desc="Public API">

    public String getContentType() {
        return contentType;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
    
    public long getPlaceId() {
        return placeId;
    }
    
    public long getSize() {
        return size;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getType() {
        return type;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setType(String type) {
        this.type = type;
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putLong(PLACE_ID, placeId);
        b.putString(TITLE, title);
        b.putLong(SIZE, size);
        b.putString(URL, downloadLink);
        b.putString(TYPE, type);
        b.putString(CONTENT_TYPE, contentType);
        return b;
    }

    /**
     * Reads the same keys that toBundle writes. A missing long key reads as 0 and a missing string
     * key reads as null.
     */
    public static DownloadableContent fromBundle(Bundle bundle) {
        DownloadableContent dlc = new DownloadableContent();
        dlc.setPlaceId(bundle.getLong(PLACE_ID));
        dlc.setTitle(bundle.getString(TITLE));
        dlc.setSize(bundle.getLong(SIZE));
        dlc.setDownloadLink(bundle.getString(URL));
        dlc.setType(bundle.getString(TYPE));
        dlc.setContentType(bundle.getString(CONTENT_TYPE));
        return dlc;
    }

    public String getExtension() {
        // The type is looked up as a MIME type; for example "audio/mpeg" maps to "mp3" and is
        // returned as "MP3". When no extension is known, the raw type is returned unchanged.
        String answer = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return answer == null ? type : answer.toUpperCase();
    }

    public boolean isAudioFile() {
        // The literal is the receiver, so a null type returns false instead of throwing.
        return "audio/mpeg".equalsIgnoreCase(type);
    }

    public static DownloadableContent fromCloudinary(DLCCloudinaryContent cloudinaryContent, String pathname) {
        DownloadableContent answer = new DownloadableContent();
        // context and custom must both be present, and tag must hold a decimal number or
        // Long.parseLong throws NumberFormatException.
        answer.setPlaceId(Long.parseLong(cloudinaryContent.context.custom.tag));
        answer.setTitle(cloudinaryContent.context.custom.title);
        answer.setSize(Utils.toSafeLong(cloudinaryContent.context.custom.size));
        // The link is the Cloudinary delivery host prefix, then pathname, then /upload/, then the
        // public id. For pathname "raw" and public id "a/b" the link ends in raw/upload/a/b.
        answer.setDownloadLink("https://res.cloudinary.com/CLOUD_NAME/" + pathname + "/upload/" + cloudinaryContent.publicId);
        answer.setType(cloudinaryContent.context.custom.type);
        answer.setContentType(cloudinaryContent.context.custom.contentType);
        return answer;
    }

    public static DownloadableContent fromContentValues(ContentValues cv) {
        DownloadableContent answer = new DownloadableContent();
        answer.title = cv.getAsString(TITLE);
        // getAsLong returns a boxed Long, so SIZE and PLACE_ID must be present in cv or the
        // unboxing assignment throws NullPointerException.
        answer.size = cv.getAsLong(SIZE);
        answer.downloadLink = cv.getAsString(URL);
        answer.type = cv.getAsString(TYPE);
        answer.placeId = cv.getAsLong(PLACE_ID);
        answer.contentType = cv.getAsString(CONTENT_TYPE);
        return answer;
    }

    //</editor-fold>
}
