/*
 * Gson binding for one Cloudinary resource entry. The top-level JSON keys map to the outer fields,
 * and the nested context.custom object holds the app's own metadata as strings.
 */
package uk.org.nt.android.app1.data.model.downloads;

import com.google.gson.annotations.SerializedName;

public class DLCCloudinaryContent {

    //<editor-fold desc="Instance Variables">

    // Top Level
    @SerializedName("context")
    public DLCContextData context;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("format")
    public String format;
    @SerializedName("height")
    public double height;
    @SerializedName("public_id")
    public String publicId;
    @SerializedName("type")
    public String type;
    @SerializedName("version")
    public String version;
    @SerializedName("width")
    public double width;

    // Context Data
    public class DLCContextData {
        @SerializedName("custom")
        public DLCCustomContextData custom;
    }

    // Custom Data
    public class DLCCustomContextData {

        /**
         * Every custom value arrives as a string. DownloadableContent.fromCloudinary parses tag as
         * the place id and converts size to a long, while title, type and contentType are copied
         * as they are.
         */
        @SerializedName("contentType")
        public String contentType;
        @SerializedName("fileName")
        public String fileName;
        @SerializedName("size")
        public String size;
        @SerializedName("tag")
        public String tag;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public String type;
        
    }

    //</editor-fold>
}
