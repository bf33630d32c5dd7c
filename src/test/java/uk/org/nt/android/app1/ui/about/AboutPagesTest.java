/*
 * Tests that each about-style drawer entry opens its fragment and that the fragment's button
 * starts a browser view of the right page. startHome and openFromDrawer are public and are reused
 * by HelpAndSettingsTest. openFromDrawer opens the drawer, maps the navigation enum to its row,
 * taps it and returns whatever fragment is then in the main content. Each page's expected address
 * is a fixed web path followed by a campaign query built from SUFFIX.
 */
package uk.org.nt.android.app1.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.about.component.AboutUsFragment;
import uk.org.nt.android.app1.ui.about.component.DonateFragment;
import uk.org.nt.android.app1.ui.about.component.HolidayFragment;
import uk.org.nt.android.app1.ui.about.component.MembershipFragment;
import uk.org.nt.android.app1.ui.about.component.ShopFragment;
import uk.org.nt.android.app1.ui.about.component.VolunteerFragment;
import uk.org.nt.android.app1.ui.adapter.MainNavigationType;

@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    /**
     * %s takes a per-page campaign word from the table in the test.
     */
    private static final String SUFFIX = "campid=MobileApp_Central_%s_linkclick_Android";

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    public static HomeActivity startHome() throws Exception {
        AppHost.laterRun();
        return Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
    }

    /** Opens the drawer, scrolls to the item's row and taps it. */
    public static Fragment openFromDrawer(HomeActivity home, MainNavigationType item) throws Exception {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        RecyclerView rows = home.findViewById(R.id.navdrawer);
        // Row 0 is the drawer header, so an enum constant's row is its ordinal plus one; this
        // holds only while the enum order matches the drawer order.
        int position = item.ordinal() + 1;
        rows.scrollToPosition(position);
        // Polls until the scrolled-to row is bound; if it never is, the next line gets null.
        AppHost.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null, 2000);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        // performClick returns false when the row has no click listener, and the screen
        // description is then the failure message.
        assertTrue(AppHost.describe(home), row.itemView.performClick());
        // A short wait lets the fragment transaction finish before the container is read.
        AppHost.waitFor(() -> false, 300);
        return home.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @Test
    public void eachAboutPageOpensItsWebAddress() throws Exception {
        HomeActivity home = startHome();
        Object[][] pages = {
                {MainNavigationType.AboutUs, AboutUsFragment.class, "https://www.example.org/about-us?" + String.format(SUFFIX, "NA")},
                {MainNavigationType.Become_member, MembershipFragment.class, "https://www.example.org/membership?" + String.format(SUFFIX, "NA")},
                {MainNavigationType.Volunteer, VolunteerFragment.class, "https://www.example.org/volunteer?" + String.format(SUFFIX, "VolunteerGeneral")},
                {MainNavigationType.Donate, DonateFragment.class, "https://www.example.org/donate?" + String.format(SUFFIX, "DonateGeneral")},
                {MainNavigationType.Holidays, HolidayFragment.class, "https://www.example.org/holidays?" + String.format(SUFFIX, "HolidaysGeneral")},
                {MainNavigationType.Shop, ShopFragment.class, "https://shop.example.org/?" + String.format(SUFFIX, "ShopGeneral")},
        };
        Application app = RuntimeEnvironment.getApplication();
        for (Object[] page : pages) {
            Fragment shown = openFromDrawer(home, (MainNavigationType) page[0]);
            assertEquals(page[1], shown.getClass());
            System.out.println(AppHost.describe(home));
            // Clearing the queue first means getNextStartedActivity returns the intent from this
            // button and not one left over.
            shadowOf(app).clearNextStartedActivities();
            shown.getView().findViewById(R.id.about_button).performClick();
            AppHost.waitFor(() -> false, 50);
            Intent web = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(page[2], web.getDataString());
        }
    }
}
