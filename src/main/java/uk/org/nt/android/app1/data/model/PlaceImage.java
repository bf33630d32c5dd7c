/*
 * Describes one image of a place, filled by Gson from JSON, built from a cursor row, copied, or
 * rebuilt from a Parcel. ImageLoader derives the hero public id and asset URI for the one-argument
 * constructor and is handed the new image by the two-argument one. The comparator orders images by
 * the second underscore-separated part of publicId. Equality and hashing use only publicId,
 * version, crop and flags.
 */
package uk.org.nt.android.app1.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.Objects;

import timber.log.Timber;

import uk.org.nt.android.app1.ui.image.ImageLoader;

public class PlaceImage implements Parcelable{

    public static final String PLACE_ID = "place_id";
    public static final String IMAGE_ID = "image_id";
    public static final String VERSION = "version";
    public static final String IMAGE_INDEX = "image_index";

    /**
     * image(Cursor) looks each column up by name, so the order of this array does not affect how
     * rows are read.
     */
    public static final String[] PROJECTION = {PLACE_ID,IMAGE_ID,VERSION,IMAGE_INDEX};

    public String placeId;

    /**
     * Filled from the JSON key "public_id". The comparator and isHero both assume it is non-null.
     */
    @SerializedName("public_id")
    public String publicId;

    public String version;
    public  String crop;
    public  String flags;

    // uri for default asset
    public String assetUri;
    public int index;


    // ordering images properly
    public static Comparator<? super PlaceImage> comparator() {
        return (Comparator<PlaceImage>) (image, image1) -> {
            // A null image sorts before a non-null one. Both publicIds must be non-null, or split
            // throws.
            if (image == null) {
                return -1;
            } else if (image1 == null) {
                return 1;
            } else {
                String publicId = image.publicId;
                String publicId1 = image1.publicId;
                String[] parts = publicId.split("_");
                String[] parts1 = publicId1.split("_");
                // A numeric comparison is tried only when both ids have a second
                // underscore-separated part. For example, "p_2" against "p_10" gives 2 - 10 = -8,
                // so p_2 comes first, whereas plain string order would put p_10 first.
                if (parts.length > 1 && parts1.length > 1) {
                    try {
                        int index = Integer.parseInt(parts[1]);
                        int index1 = Integer.parseInt(parts1[1]);
                        return index - index1;
                    } catch (Exception e) {
                        Timber.e(e, "[IMAGES] Failed to compare images %s - %s", publicId, publicId1);
                    }
                }
                // Reached when either id lacks an underscore or a part is not an integer, such as
                // "p_a". In that case the ids are compared as plain strings.
                return publicId.compareTo(publicId1);
            }
        };
    }


    // builds an image from the current cursor row
    public static PlaceImage image(Cursor cursor) {

        // Expects the cursor on a row that holds all four PROJECTION columns. crop and flags stay
        // null because PROJECTION has no columns for them.
        String placeId = cursor.getString(cursor.getColumnIndex(PLACE_ID));
        String imageId = cursor.getString(cursor.getColumnIndex(PlaceImage.IMAGE_ID));
        PlaceImage image = new PlaceImage(placeId,imageId);
        image.version = cursor.getString(cursor.getColumnIndex(PlaceImage.VERSION));
        image.index  = cursor.getInt(cursor.getColumnIndex(PlaceImage.IMAGE_INDEX));
        return image;
    }


    public static final Parcelable.Creator<PlaceImage> CREATOR = new Parcelable.Creator<PlaceImage>() {

        @Override
        public PlaceImage createFromParcel(Parcel in) {
            return new PlaceImage(in);
        }

        @Override
        public PlaceImage[] newArray(int size) {
            return new PlaceImage[size];
        }
    };

        public PlaceImage() {
        }

        /**
         * Builds the hero image for a place from its id alone; ImageLoader formats both publicId
         * and assetUri from placeId.
         */
        public PlaceImage(String placeId) {
            this.placeId = placeId;
            this.publicId = ImageLoader.formatHeroPublicId(placeId);
            this.assetUri = ImageLoader.formatHeroAssetUri(placeId);
        }

    /**
     * Uses imageId directly as publicId, then passes the half-built image to
     * ImageLoader.setHeroAssetUri.
     */
    public PlaceImage(String placeId,String imageId) {
        this.placeId = placeId;
        this.publicId = imageId;
        ImageLoader.setHeroAssetUri(this);
    }

        /**
         * Copies all seven fields, including placeId, assetUri and index, which equals ignores.
         */
        public PlaceImage(PlaceImage image) {
            this.publicId = image.publicId;
            this.placeId = image.placeId;
            this.version = image.version;
            this.crop = image.crop;
            this.flags = image.flags;
            this.assetUri = image.assetUri;
            this.index = image.index;
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them. Reordering either method
         * without the other would shift every value into the wrong field.
         */
        private PlaceImage(Parcel in) {
            this.publicId = in.readString();
            this.version = in.readString();
            this.flags = in.readString();
            this.crop = in.readString();
            this.placeId = in.readString();
            this.assetUri = in.readString();
            this.index = in.readInt();
        }

    @Override
    public boolean equals(Object o) {
            // placeId, assetUri and index are ignored, so images with the same publicId, version,
            // crop and flags compare equal even under different places. hashCode uses the same
            // four fields, which keeps it consistent with equals.
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                PlaceImage that = (PlaceImage)o;
                if (!Objects.equals(this.publicId, that.publicId)) {
                    return false;
                } else if (!Objects.equals(this.version, that.version)) {
                    return false;
                } else if (!Objects.equals(this.crop, that.crop)) {
                    return false;
                } else {
                    return Objects.equals(this.flags, that.flags);
                }
            } else {
                return false;
            }
        }

    public int hashCode() {
            int result = this.publicId != null ? this.publicId.hashCode() : 0;
            result = 31 * result + (this.version != null ? this.version.hashCode() : 0);
            result = 31 * result + (this.crop != null ? this.crop.hashCode() : 0);
            result = 31 * result + (this.flags != null ? this.flags.hashCode() : 0);
            return result;
        }

    public boolean isHero() {
        // Only the last character is checked, so "p_1" and also "p_11" count as hero images.
        return publicId.endsWith("1");
    }

    public String toString() {
            return String.format("{id=%s, version=%s}",this.publicId,this.version);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.publicId);
            parcel.writeString(this.version);
            parcel.writeString(this.flags);
            parcel.writeString(this.crop);
            parcel.writeString(this.placeId);
            parcel.writeString(this.assetUri);
            parcel.writeInt(this.index);
    }

    @Override
    public int describeContents() {
            // Returns 0 because the parcel holds only strings and an int, with no file
            // descriptors.
            return 0;
    }

}
