/*
 * Robolectric tests for how the saved places on the device and the copy kept in the user's account
 * on the test server are brought together. The first test favours a place on the device while
 * signed out and checks that it is merged into the account at sign-in. The second changes a place
 * on the server and checks that the device picks up the change when the home screen comes back to
 * the foreground. send() makes those server-side changes with the access token the app stored at
 * sign-in, and each test removes its change again in a finally block.
 */
package uk.org.nt.android.app1.data.api.personalisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContentValues;
import android.widget.EditText;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.auth.TokenRefreshTest;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.signin.SignInActivity;
import uk.org.nt.android.app1.ui.signin.SignInTest;
import uk.org.nt.android.app1.ui.signin.SignInThankYouFragment;

@RunWith(RobolectricTestRunner.class)
public class MyPlacesSyncTest {

    @BeforeClass
    public static void startServer() {
        // Starting the server here means it is running before any test; the tests then call
        // AppHost.server() again for its request log and base URL.
        AppHost.server();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test, whereas the server is started only once for the whole class.
        AppHost.laterRun();
    }

    @Test
    public void signingInMergesThePlacesKeptOnTheDevice() throws Exception {
        // A place kept on the device while signed out (as the previous version's favourites are).
        SignInTest.homeFromDeepLink(false);
        // Value 2 is written straight through the content resolver, so no sync is involved; the
        // merge later has to keep it.
        ContentValues favoured = new ContentValues();
        favoured.put("favoured", 2);
        RuntimeEnvironment.getApplication().getContentResolver().update(PlacesTables.PlacesTable.URI, favoured, "id = ?", new String[]{"9004"});
        // Confirms the local write took effect before sign-in, so the later check of 2 shows the
        // merge kept the value rather than never changing it.
        assertEquals(2, SignInTest.favoured("9004"));

        // The DELETE runs even if an assertion in the merge fails, so place 9004 is not left in
        // the server account for the other test.
        try {
            signInAndMerge();
        } finally {
            send("DELETE", "/my-places/9004", null);
        }
    }

    /**
     * Drives the real sign-in screen: it fills in the form, clicks, and waits up to 10 s for the
     * thank-you fragment to replace the content. It then checks the order of server requests and
     * the favoured values stored on the device.
     */
    private static void signInAndMerge() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.signInEmailEditText)).setText("visitor@example.org");
        ((EditText) signIn.findViewById(R.id.signInPasswordEditText)).setText("Bluebell-2024");
        SignInTest.click(signIn.findViewById(R.id.signInSignInButton));
        // Checked straight after the click and before any waiting, so it catches the in-progress
        // state of the merge.
        assertEquals("Signing in and saving your places", ((TextView) signIn.findViewById(R.id.ntLoadingTextView)).getText().toString());
        assertTrue(AppHost.waitFor(() -> signIn.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof SignInThankYouFragment, 10000));

        List<String> log = AppHost.server().requestLog();
        // The merge PATCH must appear in the server log before the GET, so the list read back
        // already includes the place favoured on the device.
        assertTrue(log.lastIndexOf("PATCH /my-places?first_time_merge=true -> 200") < log.lastIndexOf("GET /my-places -> 200"));
        // 9004 keeps its device value 2 through the merge, while 9001 and 9003 take their values
        // from the account.
        assertEquals(2, SignInTest.favoured("9004"));
        assertEquals(2, SignInTest.favoured("9001"));
        assertEquals(1, SignInTest.favoured("9003"));
    }

    @Test
    public void comingToTheForegroundRefreshesMyPlaces() throws Exception {
        // The home screen is built from the launcher intent, and running the pending jobs starts
        // the places sync. The wait until at least four places exist means the place rows are
        // there before sign-in.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        ShadowJobSchedulerImpl.runPendingWork();
        assertTrue(AppHost.waitFor(() -> SignInTest.count() >= 4, 10000));
        SignInTest.signIn("visitor@example.org", "Bluebell-2024");
        // Changed on another device meanwhile.
        send("PUT", "/my-places/9002", "{\"placeId\":9002,\"visitStatus\":\"HAVE_VISITED\"}");
        try {
            // Still 0 on the device, so the later value of 1 can only come from the refresh on
            // returning to the foreground.
            assertEquals(0, SignInTest.favoured("9002"));
            TokenRefreshTest.toForeground(home);
            assertTrue(AppHost.waitFor(() -> SignInTest.favoured("9002") == 1, 10000));
            // 9001 keeps its value 2, so the refresh updates only the changed place and leaves the
            // others alone.
            assertEquals(2, SignInTest.favoured("9001"));
        } finally {
            send("DELETE", "/my-places/9002", null);
        }
    }

    /** A change made to My Places on the server, as another device of the user would make it. */
    public static void send(String method, String path, String json) throws Exception {
        // Uses the token that sign-in stored in the secure preferences, so the request acts on the
        // same account the app is signed in to.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("secure_prefs", Context.MODE_PRIVATE)
                .getString("user_access_token", null);
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // Only PUT-style calls send a body; DELETE passes null and sends no body and no
        // Content-Type header.
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Integer division accepts any 2xx status; for example, 204 / 100 is 2, while 404 / 100 is
        // 4 and fails the test.
        assertEquals(2, connection.getResponseCode() / 100);
        connection.disconnect();
    }
}
