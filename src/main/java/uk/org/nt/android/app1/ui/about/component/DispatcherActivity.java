package uk.org.nt.android.app1.ui.about.component;

/**
 * The deep-link routes of the markup screens, as SimpleMarkUpContentActivity's annotation names
 * them. Routing itself is done by the app's deep-link loader.
 */
public final class DispatcherActivity {

    public static final String ROUTE_HELP = "ntdaysout://help";
    public static final String ROUTE_CREDITS = "ntdaysout://credits";

    private DispatcherActivity() {
    }
}
