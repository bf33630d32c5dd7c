package uk.org.nt.android.app1.data.model.event;

/**
 * href is package-private; Event.toValues reads it directly.
 */
public class Link {

    //<editor-fold desc="Instance Variables">

    String href;

    //</editor-fold>
}
