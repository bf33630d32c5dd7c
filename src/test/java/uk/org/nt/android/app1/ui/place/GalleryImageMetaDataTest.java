package uk.org.nt.android.app1.ui.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.drew.metadata.iptc.IptcDirectory;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class GalleryImageMetaDataTest {

    @Test
    public void iptcCaptionWinsAndExifIsTheFallback() {
        // EXIF alone: the Windows title beats the plain description
        ExifIFD0Directory exif = exif();
        // This directory has both title fields; the UTF-16LE title field is chosen over the plain
        // description.
        GalleryImageMetaData fromExif = new GalleryImageMetaData(metadata(exif));
        assertEquals("Windows title", fromExif.getImageTitle());
        assertEquals("EXIF copyright", fromExif.getImageCopyRight());

        ExifIFD0Directory described = new ExifIFD0Directory();
        described.setString(GalleryImageMetaData.EXIF_TITLE, "Description");
        assertEquals("Description", new GalleryImageMetaData(metadata(described)).getImageTitle());

        // an IPTC directory before the EXIF one: EXIF is not read at all
        IptcDirectory iptc = new IptcDirectory();
        iptc.setString(GalleryImageMetaData.IPTC_MAINTITLE, "IPTC caption");
        GalleryImageMetaData fromIptc = new GalleryImageMetaData(metadata(iptc, exif()));
        assertEquals("IPTC caption", fromIptc.getImageTitle());
        assertNull(fromIptc.getImageCopyRight());

        // EXIF read before the IPTC directory keeps what IPTC does not replace
        GalleryImageMetaData both = new GalleryImageMetaData(metadata(exif(), iptc));
        assertEquals("IPTC caption", both.getImageTitle());
        assertEquals("EXIF copyright", both.getImageCopyRight());
    }

    private static ExifIFD0Directory exif() {
        ExifIFD0Directory exif = new ExifIFD0Directory();
        exif.setString(GalleryImageMetaData.EXIF_TITLE, "Description");
        // Stored as UTF-16LE bytes, and the assertion expects the same text back, so the class
        // decodes this field with that encoding.
        exif.setByteArray(GalleryImageMetaData.EXIF_MAINTITLE, "Windows title".getBytes(StandardCharsets.UTF_16LE));
        exif.setString(GalleryImageMetaData.EXIF_COPYRIGHT, "EXIF copyright");
        return exif;
    }

    private static Metadata metadata(Directory... directories) {
        Metadata metadata = new Metadata();
        // Directories are added in argument order, and that order is the one the class under test
        // sees.
        for (Directory directory : directories) {
            metadata.addDirectory(directory);
        }
        return metadata;
    }
}
