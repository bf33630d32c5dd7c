/*
 * Robolectric tests of the sign-in flow, run against the local server that AppHost.server() starts
 * once for the whole class. Each test builds the activities it needs and types into the email and
 * password fields. It taps through the click and press helpers, then polls with AppHost.waitFor.
 * It checks its result in four places: the "secure_prefs" tokens, the LoginManager singleton, the
 * favoured column of the places table and the server's request log. The server is shared by every
 * test, so its request log grows across tests. homeFromDeepLink, signIn, click, count and favoured
 * are public so other tests can use the same launch and login steps.
 */
package uk.org.nt.android.app1.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.WebViewActivity;
import uk.org.nt.android.app1.ui.deeplink.DeepLinkActivity;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The server starts once per class, so its request log keeps the requests of earlier tests;
     * the assertions only compare positions and sizes within it.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void setUp() throws Exception {
        AppHost.laterRun();
    }

    @Test
    public void deepLinkSignsInKeepsTheTokensAndThanks() throws Exception {
        // Goes through a normal launch and the places sync, then the login deep link; the
        // HomeActivity built from that link then starts the sign-in screen for a result.
        HomeActivity home = homeFromDeepLink(true);
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The sign-in screen is built from the intent Home actually sent, so its result belongs to
        // that request.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, forResult.intent).setup().get();

        // The email is typed with a space on each side, and this test still expects the login to
        // succeed.
        type(signIn, " visitor@example.org ", "Bluebell-2024");
        click(signIn.findViewById(R.id.signInSignInButton));
        // Waits up to 10 s for the fragment at android.R.id.content to become the thank-you
        // fragment.
        assertTrue(AppHost.waitFor(() -> current(signIn) instanceof SignInThankYouFragment, 10000));
        assertTrue(AppHost.describe(signIn).contains("Thank you for signing in"));

        SharedPreferences secure = secure();
        assertNotNull(secure.getString("user_refresh_token", null));
        assertNotNull(secure.getString("user_access_token", null));
        // The refresh token's expiry is stored in milliseconds, so it must lie after the current
        // wall-clock time.
        assertTrue(secure.getLong("user_refresh_token_expiry", -1) > System.currentTimeMillis());
        assertTrue(LoginManager.getInstance().isLoggedIn());
        // After the login the favoured column is expected to read 2 for place 9001 and 1 for place
        // 9003.
        assertEquals(2, favoured("9001"));
        assertEquals(1, favoured("9003"));
        List<String> log = AppHost.server().requestLog();
        // Finding the token POST before the last my-places GET shows that the places were fetched
        // again after the new login.
        assertTrue(log.indexOf("POST /sso/oauth/token -> 200") < log.lastIndexOf("GET /my-places -> 200"));

        // Tapping the thank-you fragment's view ends the screen, and the caller gets RESULT_OK.
        click(current(signIn).getView());
        assertTrue(signIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
    }

    @Test
    public void wrongPasswordAndLockedAccountAreTold() throws Exception {
        // Built with no intent, as a plain start of the sign-in screen.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();

        type(signIn, "visitor@example.org", "Bluebell-2023");
        click(signIn.findViewById(R.id.signInSignInButton));
        EditText password = signIn.findViewById(R.id.signInPasswordEditText);
        // A failed login shows up as an error on the password field; the polling waits for that
        // error to appear.
        assertTrue(AppHost.waitFor(() -> password.getError() != null, 10000));
        assertEquals("The email or password is not right", password.getError().toString());
        assertTrue(signIn.findViewById(R.id.signInSignInButton).isShown());
        assertFalse(LoginManager.getInstance().isLoggedIn());

        // Setting new text replaces both fields, and the next assertion expects this to clear the
        // earlier password error.
        type(signIn, "locked@example.org", "Locked-2024");
        assertNull(password.getError());
        // The keyboard's Done action on the password field submits the form, just as the button
        // does.
        password.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AlertDialog locked = dialog(signIn);
        assertTrue(text(locked).contains("Account locked"));
        // The locked-account dialog's positive button opens the password-reset page as an
        // ACTION_VIEW intent.
        press(locked, AlertDialog.BUTTON_POSITIVE);
        Intent reset = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reset.getAction());
        assertEquals("https://secure.example/account/request-password-reset?source=app-android-reset-password", reset.getDataString());
        // A refused login leaves no refresh token stored.
        assertNull(secure().getString("user_refresh_token", null));
    }

    @Test
    public void anInactiveAccountIsOfferedTheActivationPage() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, "inactive@example.org", "Inactive-2024");
        click(signIn.findViewById(R.id.signInSignInButton));
        AlertDialog inactive = dialog(signIn);
        assertTrue(text(inactive).contains("Account not activated"));
        press(inactive, AlertDialog.BUTTON_POSITIVE);
        // The activation link carries the typed username as a query parameter.
        assertEquals("https://secure.example/account/sign-in/inactive?source=app-android-sign-in-inactive&username=inactive@example.org",
                shadowOf(signIn).getNextStartedActivity().getDataString());
        assertNull(secure().getString("user_refresh_token", null));
    }

    @Test
    public void emptyFieldsAreRefusedOnlyWhenBothAreEmpty() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The request count is recorded before the taps, because the shared log already holds the
        // requests of earlier tests.
        int requests = AppHost.server().requestLog().size();

        // An email of only spaces together with an empty password must send nothing.
        type(signIn, "  ", "");
        click(signIn.findViewById(R.id.signInSignInButton));
        // The condition is never true, so this call works as a fixed 500 ms pause.
        AppHost.waitFor(() -> false, 500);
        assertEquals(requests, AppHost.server().requestLog().size());
        assertTrue(signIn.findViewById(R.id.signInSignInButton).isShown());

        // With an email typed, an empty password is still sent; the server answers 400 and the
        // error lands on the password field.
        type(signIn, "visitor@example.org", "");
        ((EditText) signIn.findViewById(R.id.signInPasswordEditText)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        EditText password = signIn.findViewById(R.id.signInPasswordEditText);
        assertTrue(AppHost.waitFor(() -> password.getError() != null, 10000));
        assertEquals("POST /sso/oauth/token -> 400", last());
    }

    @Test
    public void skipAndBackLeaveSignedOutAndRemembered() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Skip ends the screen with RESULT_CANCELED and records "sign_in_skipped" in "app_prefs".
        click(signIn.findViewById(R.id.signInSkipButton));
        assertTrue(signIn.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signIn).getResultCode());
        assertTrue(prefs().getBoolean("sign_in_skipped", false));

        // The flag is removed first, so that the back press is shown to set it again by itself.
        prefs().edit().remove("sign_in_skipped").commit();
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertTrue(prefs().getBoolean("sign_in_skipped", false));
    }

    @Test
    public void registerAndResetOpenTheirPagesInACustomTabElseInTheAppsWebView() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn.findViewById(R.id.signInRegisterButton));
        Intent tab = shadowOf(signIn).getNextStartedActivity();
        assertEquals("https://secure.example/account/register?source=app-android-register", tab.getDataString());
        // The session extra is what marks the intent as a Custom Tab launch.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        // From here on, startActivity fails for an intent that no installed activity resolves, so
        // the tab can't open and the app falls back to its own WebViewActivity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(signIn.findViewById(R.id.signInForgotPasswordButton));
        Intent fallback = shadowOf(signIn).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), fallback.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, fallback).setup().get();
        // The page's WebView is the first child of main_content.
        WebView page = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.main_content)).getChildAt(0);
        assertEquals("https://secure.example/account/request-password-reset?source=app-android-reset-password",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void signOutPromptLogsOutAndManageAccountOpensTheDashboard() throws Exception {
        HomeActivity home = homeFromDeepLink(false);
        // Logs in directly through LoginManager rather than through the sign-in screen.
        signIn("visitor@example.org", "Bluebell-2024");
        assertEquals(2, favoured("9001"));

        // Both Home actions are private, so they are called by reflection.
        invoke(home, "onManageAccountPositiveClick");
        assertEquals("https://secure.membership.example/account/dashboard?source=app-android-manage-account",
                shadowOf(home).getNextStartedActivity().getDataString());

        invoke(home, "showSignOutPrompt");
        AlertDialog prompt = dialog(home);
        assertTrue(text(prompt).contains("Are you sure you want to sign out?"));
        // In this prompt the positive button is the one labelled "Cancel", so pressing it must
        // leave the user logged in.
        assertEquals("Cancel", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(prompt, AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> false, 200);
        assertTrue(LoginManager.getInstance().isLoggedIn());

        invoke(home, "showSignOutPrompt");
        prompt = dialog(home);
        assertEquals("Sign out", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The negative "Sign out" button logs the user out, drops the access token and sets the
        // favoured column back to 0 for both places.
        press(prompt, AlertDialog.BUTTON_NEGATIVE);
        AppHost.waitFor(() -> false, 200);
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertNull(secure().getString("user_access_token", null));
        assertEquals(0, favoured("9001"));
        assertEquals(0, favoured("9003"));
    }

    /** A login an earlier run left stored, there before the app starts. */
    public static class StoredLoginApp extends NtApp {
        @Override
        public void onCreate() {
            // 3,600,000 ms is one hour, so both stored times lie in the future when the app
            // starts.
            long later = System.currentTimeMillis() + 3_600_000L;
            getSharedPreferences("secure_prefs", MODE_PRIVATE).edit()
                    .putString("user_access_token", "stored").putString("user_refresh_token", "stored")
                    .putLong("user_refresh_token_expiry", later).putLong("user_refresh_token_refresh", later).commit();
            // The prefs are written before super.onCreate, so the app's own startup already finds
            // the stored login.
            super.onCreate();
        }
    }

    /**
     * Only this test swaps in StoredLoginApp; at launch the app must log out a login left from
     * before and clear the refresh-refresh time too, which reads back as the default -1.
     */
    @Test
    @Config(application = StoredLoginApp.class)
    public void aStoredLoginIsLoggedOutAtLaunch() {
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertNull(secure().getString("user_refresh_token", null));
        assertNull(secure().getString("user_access_token", null));
        assertEquals(-1, secure().getLong("user_refresh_token_refresh", -1));
    }

    /** The start at a later launch, then the sign-in link. */
    public static HomeActivity homeFromDeepLink(boolean link) throws Exception {
        // A start from the launcher; the places sync runs as scheduled work.
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
        // Runs the work the launch scheduled, which fills the places table.
        ShadowJobSchedulerImpl.runPendingWork();
        // Waits up to 10 s for at least 4 places to be stored, so the later favoured lookups find
        // their rows.
        assertTrue(AppHost.waitFor(() -> count() >= 4, 10000));
        if (!link) {
            return first;
        }
        // The first Home is finished before the link opens, so only the Home started by the link
        // stays.
        first.finish();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("ntdaysout://screen?p=login"));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        // DeepLinkActivity hands the "p=login" link on to HomeActivity, and the Home returned is
        // built from that forwarded intent.
        Intent next = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    public static void signIn(String email, String password) throws Exception {
        // A one-element array, because the anonymous listener can only write into a final local
        // through an array.
        boolean[] done = new boolean[1];
        LoginManager.getInstance().loginWithCredentials(email, password, new uk.org.nt.android.app1.data.api.auth.OnTokenAuthRequestSuccessListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(uk.org.nt.android.app1.data.api.auth.NetworkError error) {
                throw new AssertionError(error.toString());
            }
        });
        // Waits up to 10 s for onSuccess to set the flag.
        assertTrue(AppHost.waitFor(() -> done[0], 10000));
    }

    private static void invoke(Object target, String name) throws Exception {
        // getDeclaredMethod only finds a method declared on the target's own class, with no
        // parameters, and not one it inherits.
        Method method = target.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        method.invoke(target);
    }

    /**
     * Both fields are always set, so an empty string clears whatever the field held before.
     */
    private static void type(SignInActivity signIn, String email, String password) {
        ((EditText) signIn.findViewById(R.id.signInEmailEditText)).setText(email);
        ((EditText) signIn.findViewById(R.id.signInPasswordEditText)).setText(password);
    }

    /**
     * The sign-in screen shows its current step as the fragment at android.R.id.content.
     */
    private static Fragment current(SignInActivity signIn) {
        return signIn.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Polls for up to 10 s for an NTAlertDialogFragment whose dialog is showing, returns the first
     * one found, and fails the test if none appears.
     */
    private static AlertDialog dialog(androidx.fragment.app.FragmentActivity activity) throws Exception {
        DialogFragment[] found = new DialogFragment[1];
        assertTrue(AppHost.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof NTAlertDialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = (DialogFragment) f;
                    return true;
                }
            }
            return false;
        }, 10000));
        return (AlertDialog) found[0].getDialog();
    }

    /**
     * A tap. Between two taps of a user the main looper has run, so ButterKnife's debounce is let
     * go again; a new process would also start with it let go.
     */
    public static void click(android.view.View view) {
        // Runs the pending main-thread work first, then turns ButterKnife's debounce flag back on
        // so the tap isn't swallowed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails the test.
        assertTrue(view.performClick());
        // Runs the work the tap posted, such as fragment changes and dialogs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void press(AlertDialog dialog, int button) {
        // After the button's click, the idle call runs the dismissal and whatever the listener
        // posted.
        dialog.getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(AlertDialog dialog) {
        StringBuilder out = new StringBuilder();
        // Gathers the text of every shown TextView in the dialog's window, the title and message
        // among them, one per line.
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Walks the views depth-first in child order, so the texts come out in layout order.
     */
    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the newest request-log entry; the log must not be empty here.
     */
    private static String last() {
        List<String> log = AppHost.server().requestLog();
        return log.get(log.size() - 1);
    }

    private static SharedPreferences secure() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Counts the stored places, treating a null cursor as 0.
     */
    public static int count() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(PlacesTables.PlacesTable.URI,
                new String[]{"_id"}, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    /**
     * Reads the favoured value of one place by its id and fails the test if that row is missing.
     */
    public static int favoured(String id) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(PlacesTables.PlacesTable.URI,
                new String[]{"favoured"}, "id = ?", new String[]{id}, null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }
}
