package uk.org.nt.android.app1.ui.widget.features;

/**
 * For application to implement with getter methods to get the name and font resource id
 */
public interface TextStyle  {
    String getName();
    /**
     * Returns a resource id, not a loaded font.
     */
    int getFontResource();
}
