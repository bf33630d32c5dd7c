/*
 * Tests the help-and-settings screen and the credits page: version text, markup paragraphs with
 * mail links, the geofence switch kept in preferences, and the mail and web intents that the
 * buttons start. It reuses AboutPagesTest to launch HomeActivity and open drawer entries. click
 * clears the started-activity queue before each tap so that only that tap's intent is read. The
 * last test turns on Robolectric's activity check, so a view intent that no activity handles fails
 * and the no-browser dialog should show.
 */
package uk.org.nt.android.app1.ui.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.about.component.CreditsFragment;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.adapter.MainNavigationType;

@RunWith(RobolectricTestRunner.class)
public class HelpAndSettingsTest {

    /**
     * The query added to the terms and privacy addresses, with the same NA campaign for both.
     */
    private static final String SUFFIX = "?campid=MobileApp_Central_NA_linkclick_Android";

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * Returns the first span in the text whose URL is a mailto link, or null when there is none,
     * which makes the caller's next call fail.
     */
    private static URLSpan mailLink(TextView view) {
        for (URLSpan span : ((Spanned) view.getText()).getSpans(0, view.getText().length(), URLSpan.class)) {
            if (span.getURL().startsWith("mailto:")) {
                return span;
            }
        }
        return null;
    }

    /**
     * The 50 ms wait lets the click's work run before the started intent is read; null comes back
     * when the tap started nothing.
     */
    private static Intent click(HomeActivity home, View view) throws Exception {
        shadowOf(home).clearNextStartedActivities();
        view.performClick();
        AppHost.waitFor(() -> false, 50);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void helpAndSettingsKeepsTheSwitchAndOpensMailAndLinks() throws Exception {
        HomeActivity home = AboutPagesTest.startHome();
        Fragment settings = AboutPagesTest.openFromDrawer(home, MainNavigationType.Help_and_settings);
        assertTrue(settings instanceof SettingsFragment);
        View view = settings.getView();
        System.out.println(AppHost.describe(home));

        assertEquals("Version 4.4.16", ((TextView) view.findViewById(R.id.settings_text_version)).getText().toString());
        LinearLayout markup = view.findViewById(R.id.settings_text_content);
        // Three markup paragraphs; the first is the tips text, whose mail link carries a set
        // subject and a body with the app version, and the device line after it is not matched.
        assertEquals(3, markup.getChildCount());
        TextView tips = (TextView) markup.getChildAt(0);
        assertTrue(tips.getText().toString().startsWith("Tips and feedback"));
        URLSpan tipsMail = mailLink(tips);
        assertTrue(tipsMail.getURL(), tipsMail.getURL().startsWith(
                "mailto:app.feedback@example.org?subject=App%20feedback&body=%0A%0A%0AApp%20version:%204.4.16%0ADevice:"));
        shadowOf(home).clearNextStartedActivities();
        // Clicking the span itself starts a view intent on the same mailto URL.
        tipsMail.onClick(tips);
        Intent markupMail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, markupMail.getAction());
        assertEquals(tipsMail.getURL(), markupMail.getDataString());

        // The geofence switch: on by default, turned off by the user, kept where the receiver reads it.
        SwitchCompat geofence = view.findViewById(R.id.settings_switch);
        assertTrue(geofence.isChecked());
        // Turning the switch off should store false; reading with a default of true makes the
        // assertion fail if nothing was stored.
        geofence.performClick();
        AppHost.waitFor(() -> false, 50);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .getBoolean("geofence_notifications_enabled", true));

        // The send-email button wraps an ACTION_SENDTO mailto intent in a chooser; the address,
        // subject and version text travel as extras, not in the URI.
        Intent chooser = click(home, view.findViewById(R.id.fragment_settings_send_email));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"app.feedback@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("General feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 4.4.16"));

        assertEquals("https://www.example.org/terms-and-conditions" + SUFFIX,
                click(home, view.findViewById(R.id.fragment_settings_terms_and_conditions_link)).getDataString());
        assertEquals("https://www.example.org/privacy-policy" + SUFFIX,
                click(home, view.findViewById(R.id.fragment_settings_privacy_policy_link)).getDataString());

        // Back on the screen later, the switch shows the stored choice.
        AboutPagesTest.openFromDrawer(home, MainNavigationType.Discover);
        settings = AboutPagesTest.openFromDrawer(home, MainNavigationType.Help_and_settings);
        assertFalse(((SwitchCompat) settings.getView().findViewById(R.id.settings_switch)).isChecked());
    }

    @Test
    public void creditsPageShowsTheMarkupWithItsMailLink() throws Exception {
        // Providers are installed without HomeActivity, and the credits page is started directly,
        // with the extra choosing its fragment.
        AppHost.installProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleMarkUpContentActivity.class)
                .putExtra(SimpleMarkUpContentActivity.ARG_FRAGMENT, SimpleMarkUpContentActivity.CREDITS);
        SimpleMarkUpContentActivity page = Robolectric.buildActivity(SimpleMarkUpContentActivity.class, intent).setup().get();
        System.out.println(AppHost.describe(page));
        Fragment credits = page.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(credits instanceof CreditsFragment);
        assertEquals(page.getString(R.string.credits_title), page.getTitleView().getText().toString());
        LinearLayout markup = credits.getView().findViewById(R.id.settings_help_content);
        // Five paragraphs, of which the contact paragraph is the fifth; its mail subject is the
        // help subject string with spaces encoded as %20.
        assertEquals(5, markup.getChildCount());
        TextView contact = (TextView) markup.getChildAt(4);
        URLSpan mail = mailLink(contact);
        assertTrue(mail.getURL(), mail.getURL().startsWith("mailto:app.support@example.org?subject="
                + page.getString(R.string.help_email_subject).replace(" ", "%20") + "&body=%0A%0A%0AApp%20version:%204.4.16"));
        mail.onClick(contact);
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(mail.getURL(), sent.getDataString());
    }

    @Test
    public void aPageButtonWithNoBrowserShowsTheNoBrowserDialog() throws Exception {
        HomeActivity home = AboutPagesTest.startHome();
        Fragment about = AboutPagesTest.openFromDrawer(home, MainNavigationType.AboutUs);
        // With checkActivities on, starting an intent that no activity handles throws, as on a
        // device with no browser, and the test expects NoBrowserDialog in its place.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.getView().findViewById(R.id.about_button).performClick();
        AppHost.waitFor(() -> false, 100);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("NoBrowserDialog"));
    }
}
