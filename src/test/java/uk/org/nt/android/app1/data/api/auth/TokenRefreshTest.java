/*
 * Tests what happens to a stored login when the app returns to the foreground after its expiry
 * times have been backdated. Each test starts from a later run, signs in, edits the secure
 * preferences, and notes the request log's size. It then cycles the activity through background
 * and foreground and waits. Finally it checks only the requests made after the mark: a token POST
 * before /my-places, a logout with no network calls, or a refused refresh that keeps the stored
 * login.
 */
package uk.org.nt.android.app1.data.api.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.signin.SignInTest;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void setUp() throws Exception {
        AppHost.laterRun();
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedBeforeTheMyPlacesCall() throws Exception {
        ActivityController<HomeActivity> home = signedIn();
        String oldAccess = secure().getString("user_access_token", null);
        secure().edit().putLong("user_refresh_token_expiry", System.currentTimeMillis() - 1000).commit();

        // Only requests after this mark count, so the sign-in traffic is ignored.
        int mark = AppHost.server().requestLog().size();
        toForeground(home);
        // The GET may be answered 304 against the client's cache.
        assertTrue(AppHost.waitFor(() -> since(mark).stream().anyMatch(r -> r.startsWith("GET /my-places -> ")), 10000));
        // The token request must come first, before /my-places.
        assertEquals("POST /sso/oauth/token -> 200", since(mark).get(0));
        assertNotEquals(oldAccess, secure().getString("user_access_token", null));
        assertTrue(secure().getLong("user_refresh_token_expiry", -1) > System.currentTimeMillis());
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void anExpiredLoginIsLoggedOutWithTheAppsOwn401() throws Exception {
        ActivityController<HomeActivity> home = signedIn();
        // While signed in, SignInTest.favoured gives 2 for "9001"; it must fall to 0 once logged
        // out.
        assertEquals(2, SignInTest.favoured("9001"));
        long past = System.currentTimeMillis() - 1000;
        // Backdating both values makes the app log out on its own, without any /sso or /my-places
        // request.
        secure().edit().putLong("user_refresh_token_expiry", past).putLong("user_refresh_token_refresh", past).commit();

        int mark = AppHost.server().requestLog().size();
        toForeground(home);
        assertTrue(AppHost.waitFor(() -> !LoginManager.getInstance().isLoggedIn(), 10000));
        // The condition never holds, so this just idles the looper for 300 ms. This lets late
        // requests reach the log before it is checked.
        AppHost.waitFor(() -> false, 300);
        assertTrue(since(mark).stream().noneMatch(r -> r.startsWith("GET /my-places") || r.startsWith("POST /sso")));
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertNull(secure().getString("user_access_token", null));
        assertEquals(0, SignInTest.favoured("9001"));
    }

    @Test
    public void aRefusedRefreshFailsTheCallAndKeepsTheStoredLogin() throws Exception {
        ActivityController<HomeActivity> home = signedIn();
        secure().edit().putString("user_refresh_token", "revoked")
                .putLong("user_refresh_token_expiry", System.currentTimeMillis() - 1000).commit();

        int mark = AppHost.server().requestLog().size();
        toForeground(home);
        assertTrue(AppHost.waitFor(() -> since(mark).contains("POST /sso/oauth/token -> 400"), 10000));
        AppHost.waitFor(() -> false, 300);
        // Only the absence of a successful /my-places is checked; another status may still appear.
        assertFalse(since(mark).contains("GET /my-places -> 200"));
        assertTrue(LoginManager.getInstance().isLoggedIn());
        // The refused refresh token stays stored, and the user stays logged in.
        assertEquals("revoked", secure().getString("user_refresh_token", null));
    }

    private static ActivityController<HomeActivity> signedIn() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        // Runs the jobs scheduled while the home screen started. It then waits up to 10 s for
        // SignInTest.count() to reach 4 before signing in.
        ShadowJobSchedulerImpl.runPendingWork();
        assertTrue(AppHost.waitFor(() -> SignInTest.count() >= 4, 10000));
        SignInTest.signIn("visitor@example.org", "Bluebell-2024");
        return home;
    }

    /** The app goes to the background and comes back. */
    public static void toForeground(ActivityController<HomeActivity> home) {
        // Pausing and stopping, then starting and resuming, drives the same lifecycle as leaving
        // the app and coming back.
        home.pause().stop();
        home.start().resume();
    }

    private static List<String> since(int mark) {
        List<String> log = AppHost.server().requestLog();
        // The log is read afresh on each call, so a waitFor condition sees requests as they
        // arrive.
        return log.subList(mark, log.size());
    }

    private static SharedPreferences secure() {
        // The same preferences file the app writes its login to, read directly under Robolectric.
        return RuntimeEnvironment.getApplication().getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
    }
}
