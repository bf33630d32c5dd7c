/*
 * Sends custom-scheme links through the manifest to the deep-link entry activity and checks which
 * screen that activity starts: the help page, the home screen carrying a page extra, or nothing
 * for an unrecognised host. The shared follow helper resolves the link with the package manager,
 * builds the entry activity, expects it to be finishing already after create, and returns the
 * intent it started. The started screen is then built from that intent and inspected.
 */
package uk.org.nt.android.app1.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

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
import uk.org.nt.android.app1.ui.about.component.HelpFragment;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Runs once per class before any test, so whatever AppHost.server sets up is in place before
     * an activity starts.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /** Hands the link to the activity the manifest resolves it to; returns what that one starts. */
    private static Intent follow(String link) throws Exception {
        AppHost.installProviders();
        // The BROWSABLE category limits resolution to activities whose intent filters accept links
        // from a browser.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // Fails here if the manifest stops routing the link to DeepLinkActivity, before any of the
        // activity's own logic runs.
        assertEquals(DeepLinkActivity.class.getName(), target.activityInfo.name);
        DeepLinkActivity entry = Robolectric.buildActivity(DeepLinkActivity.class, view).create().get();
        assertTrue(entry.isFinishing());
        // This is null when the entry activity started nothing, and unknownLinkOpensNothing relies
        // on that.
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void helpLinkOpensHelp() throws Exception {
        Intent next = follow("ntdaysout://help");
        assertEquals(SimpleMarkUpContentActivity.class.getName(), next.getComponent().getClassName());
        SimpleMarkUpContentActivity page = Robolectric.buildActivity(SimpleMarkUpContentActivity.class, next).setup().get();
        System.out.println(AppHost.describe(page));
        Fragment help = page.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertEquals(HelpFragment.class, help.getClass());
        assertEquals(page.getString(R.string.title_help_feedback), page.getTitleView().getText().toString());
        // The help content container must hold exactly five child rows.
        assertEquals(5, ((android.view.ViewGroup) help.getView().findViewById(R.id.settings_help_content)).getChildCount());
    }

    @Test
    public void screenLinkOpensTheApp() throws Exception {
        // Written with commit, which is synchronous, so the flag is stored before the link is
        // followed.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("onboarding_shown", true).commit();
        Intent next = follow("ntdaysout://screen?p=offers");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The link's p query parameter reaches HomeActivity as a string extra under the same key.
        assertEquals("offers", next.getStringExtra("p"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        System.out.println(AppHost.describe(home));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof DiscoverTabsFragment);
        // Another screen than login is only logged: nothing else opens.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void unknownLinkOpensNothing() throws Exception {
        // A host the entry activity does not handle still finishes the activity, but starts no
        // other screen.
        assertNull(follow("ntdaysout://tickets?id=7"));
    }
}
