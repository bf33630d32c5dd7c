/*
 * Shows an action sheet over the current screen and returns the picked action id to the caller as
 * an activity result. Callers start it through one of the two static starters, which pass their
 * Bundle as extras and turn off the window transition. onCreate hands those extras to a new
 * ActionSheetFragment as its arguments. A pick arrives through onActionSelected, which sets
 * RESULT_OK with the id and then calls finish. finish plays the fragment's exit animation and
 * closes the activity only after the animation duration has passed.
 */
package uk.org.nt.android.app1.ui.place;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import uk.org.nt.android.app1.R;

public class ActionSheetActivity extends AppCompatActivity implements ActionSheetFragment.OnActionSelectedListener {
    /**
     * Extra key under which onActionSelected puts the chosen action id in the result Intent.
     */
    public static final String ACTION_SHEET_VALUE = "ACTION_SHEET_VALUE";

    private ActionSheetFragment mActionSheetFragment;
    /**
     * Set by the first finish call, so a second call during the exit animation (for example a back
     * press) does not start another animation and another delayed super.finish.
     */
    private boolean mIsFinishing = false;

    private void setStatusBarColor() {
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent));
    }

    public static void startActionSheetActivityForResult(Activity activity, Bundle parameters, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ActionSheetActivity.class).putExtras(parameters), requestCode);
        // Passing zero for both animations turns off the window transition, so only the fragment's
        // own fade and slide are seen.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        if (mIsFinishing) {
            return;
        }

        mIsFinishing = true;

        // Asking the fragment to execute the disappearing animation.
        mActionSheetFragment.startDisappearingAnimation();

        // Waiting for a time equal to the duration of the animation before finishing the activity.
        new Handler().postDelayed(() -> {
            super.finish();
            // Turns off the exit transition too, because the fragment has already animated the
            // sheet away.
            overridePendingTransition(0, 0);
        }, getResources().getInteger(R.integer.animation_duration));
    }

    @Override
    public void onActionSelected(int actionId) {
        // The result is set before finish, so it is already in place when the delayed super.finish
        // actually closes the activity.
        setResult(RESULT_OK, new Intent().putExtra(ACTION_SHEET_VALUE, actionId));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle parameters = getIntent().getExtras();

        mActionSheetFragment = new ActionSheetFragment();
        mActionSheetFragment.setArguments(parameters);
        // The fragment fills the whole window and has no parent fragment, so in its onCreate it
        // takes this activity as its OnActionSelectedListener.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mActionSheetFragment, null).commit();

        setStatusBarColor();
    }

    public static void startActionSheetActivityForResult(Fragment fragment, Bundle parameters, int requestCode) {
        // This variant launches through the fragment, so the result goes to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ActionSheetActivity.class).putExtras(parameters), requestCode);
        fragment.getActivity().overridePendingTransition(0, 0);
    }
}
