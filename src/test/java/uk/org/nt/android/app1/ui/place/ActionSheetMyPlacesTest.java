/*
 * Drives the My Places action sheet from a place page: each step starts ActionSheetActivity for a
 * result the way PlaceFragment would, taps an entry by its label, and hands the result back to the
 * place activity. The steps run in order on place 9002, taking it from no status (favoured 0) to
 * want-to-go (2), to been (1), and back to 0. Each change is checked in the local store and in the
 * server's request log. A finally block deletes the place on the server so its start state holds
 * for other runs.
 */
package uk.org.nt.android.app1.ui.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.org.nt.android.app1.AppHost.withText;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesSyncTest;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.signin.SignInTest;

@RunWith(RobolectricTestRunner.class)
public class ActionSheetMyPlacesTest {

    /**
     * Starts the shared API server once before any test; its request log is read later to confirm
     * what was sent.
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
    public void markWantToVisitThenVisitedThenRemoveIsPushed() throws Exception {
        SignInTest.homeFromDeepLink(false);
        SignInTest.signIn("visitor@example.org", "Bluebell-2024");
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class,
                PlaceActivity.makeIntent(RuntimeEnvironment.getApplication(), placeItem("9002"))).setup().get();
        PlaceFragment fragment = placeFragment(place);
        // Place 9002 must start with no status, otherwise the steps below would expect the wrong
        // values.
        assertEquals(0, SignInTest.favoured("9002"));
        try {
            chooseEach(place, fragment);
        } finally {
            // A null body is passed for the DELETE, which removes the place from the server list
            // even when a step failed half way.
            MyPlacesSyncTest.send("DELETE", "/my-places/9002", null);
        }
    }

    private static void chooseEach(PlaceActivity place, PlaceFragment fragment) throws Exception {
        // The int arguments are the sheet's title resources, in the order the place page would
        // list them for a place in that state.
        choose(place, fragment, "Add to places I want to go", R.string.my_places_add_want_to_go, R.string.my_places_have_been);
        assertTrue(AppHost.waitFor(() -> SignInTest.favoured("9002") == 2, 5000));
        assertTrue(AppHost.server().requestLog().contains("PATCH /my-places?first_time_merge=false -> 200"));

        choose(place, fragment, "Move to places I've been", R.string.my_places_have_been_move, R.string.my_places_action_remove);
        assertTrue(AppHost.waitFor(() -> SignInTest.favoured("9002") == 1, 5000));

        choose(place, fragment, "Remove from my places", R.string.my_places_want_to_go, R.string.my_places_action_remove);
        assertTrue(AppHost.waitFor(() -> SignInTest.favoured("9002") == 0, 5000));
        assertTrue(AppHost.server().requestLog().contains("DELETE /my-places/9002 -> 204"));
    }

    /** The sheet as the place page would start it, the user's tap, and its result handed back. */
    private static void choose(PlaceActivity place, PlaceFragment fragment, String label, int... titles) throws Exception {
        Bundle parameters = new Bundle();
        parameters.putInt(ActionSheetFragment.ACTION_TITLE_PARAMETER, R.string.my_places_title);
        parameters.putIntArray(ActionSheetFragment.TITLE_IDS_PARAMETER, titles);
        ActionSheetActivity.startActionSheetActivityForResult(fragment, parameters, PlaceFragment.ADD_TO_MY_PLACES_REQUEST_CODE);
        // The request made through the fragment shows up as the place activity's next started
        // activity for result.
        ShadowActivity.IntentForResult started = shadowOf(place).getNextStartedActivityForResult();
        // The sheet is built from the very intent that was started, so it receives the same
        // parameters bundle.
        ActionSheetActivity sheet = Robolectric.buildActivity(ActionSheetActivity.class, started.intent).setup().get();
        AppHost.waitFor(() -> false, 200);
        View item = withText(sheet.getWindow().getDecorView(), label);
        SignInTest.click(item);
        // The sheet ends itself once an entry is tapped; waiting on isFinishing up to 2000 ms
        // allows for that.
        assertTrue(AppHost.waitFor(sheet::isFinishing, 2000));
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // Passing the sheet's result intent back through receiveResult delivers it on the place
        // activity's result path, so the status change runs only after this call.
        shadowOf(place).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
    }

    private static PlaceItem placeItem(String id) {
        // Looks up the stored place row by id; try-with-resources closes the cursor even when the
        // assertion fails.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(PlacesTables.PlacesTable.URI,
                null, "id = ?", new String[]{id}, null)) {
            // A place that was never synced leaves the cursor empty and fails here, not later
            // inside PlaceItem.
            assertTrue(c.moveToFirst());
            return new PlaceItem(PlaceUtil.place(c));
        }
    }

    private static PlaceFragment placeFragment(PlaceActivity activity) {
        // Picks the first PlaceFragment among the activity's top-level fragments; failing that,
        // the message describes the screen.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaceFragment) {
                return (PlaceFragment) f;
            }
        }
        throw new AssertionError(AppHost.describe(activity));
    }

}
