package uk.org.nt.android.app1.ui.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.Tag;

import java.util.Collection;

import timber.log.Timber;

public class GalleryImageMetaData implements Parcelable {

    /**
     * Directory names are matched against Directory.getName() and the tag constants against
     * Tag.getTagType().
     */
    public static final String DIRECTORY_IPTC = "IPTC";
    public static final int IPTC_TITLE =617;

    public static final int IPTC_MAINTITLE =632;
    public static final int IPTC_COPYRIGHT =628;
    public static final String DIRECTORY_EXIF = "Exif IFD0";
    public static final int EXIF_MAINTITLE =40091;
    public static final int EXIF_TITLE =270;
    public static final int EXIF_COPYRIGHT=33432;

    /**
     * Both fields stay null when no matching tag is found.
     */
    private String mImageTitle;
    private String mImageCopyright;

    /**
     * Matching tags overwrite earlier values, so the last match wins. For example, if an IPTC
     * directory sets the title from tag 632, a later Exif IFD0 directory is skipped. If Exif IFD0
     * comes first, its values are set and IPTC tags found later overwrite them.
     */
    private void extractMetaDataFromCache(Metadata metadata) {
        boolean isIptc=false;
        for (Directory directory : (Iterable<Directory>) metadata.getDirectories()) {

            Timber.v("Directory: %s", directory.getName());
            for (Tag tag : (Collection<Tag>) directory.getTags()) {
              Timber.v("Metadata: %d %s %s", tag.getTagType(), tag.getTagName(), tag.getDescription());
            }

            if (DIRECTORY_IPTC.equals(directory.getName())) {
                 isIptc=true;
                for (Tag tag : (Collection<Tag>) directory.getTags()) {
                  if (IPTC_MAINTITLE == tag.getTagType()) {
                    setImageTitle(tag.getDescription() );
                  }
                  if (IPTC_COPYRIGHT == tag.getTagType()) {
                    setImageCopyRight(tag.getDescription() );
                  }
                }
            }
            // EXIF is only used when no IPTC directory has been seen
            if (!isIptc && DIRECTORY_EXIF.equals(directory.getName())) {
                for (Tag tag : (Collection<Tag>) directory.getTags()) {
                  if (EXIF_MAINTITLE == tag.getTagType()) {
                    setImageTitle(tag.getDescription() );
                  }
                    // Tag 270 fills the title only while it is null or empty. Tag 40091 always
                    // sets it, so a 40091 tag that comes after 270 replaces the earlier value.
                    if (EXIF_TITLE == tag.getTagType() && (getImageTitle()==null ||getImageTitle().length()==0)) {
                      setImageTitle(tag.getDescription() );
                    }

                  if (EXIF_COPYRIGHT == tag.getTagType()) {
                    setImageCopyRight(tag.getDescription() );
                  }
                }

            }

        }
    }

    public String getImageCopyRight() {
        return mImageCopyright;
    }

    public String getImageTitle() {
        return mImageTitle;
    }

    public void setImageCopyRight(String imageCopyRight) {
        this.mImageCopyright = imageCopyRight;
    }

    public void setImageTitle(String imageTitle) {
        this.mImageTitle = imageTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImageTitle);
        dest.writeString(mImageCopyright);
    }

    /**
     * Parcel uses this to rebuild instances through the private Parcel constructor.
     */
    public static final Parcelable.Creator<GalleryImageMetaData> CREATOR
            = new Parcelable.Creator<GalleryImageMetaData>() {

        public GalleryImageMetaData createFromParcel(Parcel in) {
            return new GalleryImageMetaData(in);
        }

        public GalleryImageMetaData[] newArray(int size) {
            return new GalleryImageMetaData[size];
        }

    };

    public GalleryImageMetaData(Metadata metadata) {
      extractMetaDataFromCache(metadata);
    }

    private GalleryImageMetaData(Parcel source) {
        mImageTitle = source.readString();
        mImageCopyright = source.readString();
    }

}
