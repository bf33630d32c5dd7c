/*
 * Tracks how many activities are started to tell when the app moves to the foreground and to the
 * background. Each time the app comes to the foreground with the user logged in, it submits an
 * UpdateUserFavouredPlacesTask to the API executor. An unauthorised failure restarts HomeActivity
 * in a fresh task. The counter is read and changed only in the start and stop callbacks.
 */
package uk.org.nt.android.app1.data.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;

import uk.org.nt.android.app1.data.annotations.ApiThreadPool;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;
import uk.org.nt.android.app1.data.api.personalisation.UpdateUserFavouredPlacesTask;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.ui.HomeActivity;

public class MyPlaceRefreshActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    UserPlaceManager userPlaceManager;
    MyPlacesRestInterface myPlacesRestInterface;
    private final Object mLock = new Object();

    @ApiThreadPool
    protected ExecutorService apiExecutor;

    @Inject
    public MyPlaceRefreshActivityLifecycle(@ApiThreadPool ExecutorService apiExecutor, MyPlacesRestInterface myPlacesRestInterface, UserPlaceManager userPlaceManager) {
        this.apiExecutor = apiExecutor;
        this.myPlacesRestInterface = myPlacesRestInterface;
        this.userPlaceManager = userPlaceManager;
    }

    /**
     * Count of activities that are started but not yet stopped. With activities A then B, A starts
     * at 0 and triggers a refresh, B starts at 1 and does not, and when both stop the count
     * returns to 0 and the background log is written.
     */
    private int numberStarted;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // not implemented
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // Checked before the increment, so only the first started activity, the one that finds 0,
        // triggers the refresh.
        if (numberStarted == 0) {
            Timber.v("[APP] App brought to foreground");
            // Update anytime the app is brought to the foreground if the user is logged in
            if (LoginManager.getInstance().isLoggedIn()) {
                synchronized (mLock) {
                    // The lock is held only while the task is handed to the executor; the update
                    // itself runs on the executor's thread.
                    apiExecutor.execute(new UpdateUserFavouredPlacesTask(
                            new UpdateUserFavouredPlacesTask.OnUpdateFavouredPlacesCompleteListener() {
                                @Override
                                public void onUpdateFailed(NetworkError error) {
                                    Timber.w("[APP] Failed to update MyPlaces " +
                                            "from foreground launch - %s", error.toString());
                                    // If there was an auth error, restart the home activity.
                                    if (!error.equals(NetworkError.UNAUTHORIZED))
                                        return;
                                    // The callback comes after a network round trip, so the
                                    // captured activity may already be finishing; if so, nothing
                                    // is started from it.
                                    if (activity.isDestroyed() || activity.isFinishing())
                                        return;
                                    Intent intent = new Intent(activity, HomeActivity.class);
                                    // NEW_TASK together with CLEAR_TASK clears the existing task,
                                    // so HomeActivity is left as its only activity.
                                    intent.addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(intent);
                                }

                                @Override
                                public void onUpdateSuccess() {
                                    Timber.d("[APP] Successfully updated MyPlaces " +
                                            "from foreground launch");
                                }
                            }, myPlacesRestInterface, userPlaceManager
                    ));
                }
            }
        }
        numberStarted++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // not implemented
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // not implemented
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented before the check, so the stop of the last started activity is the one that
        // sees 0.
        numberStarted--;
        if (numberStarted == 0) {
            Timber.v("[APP] App sent to background");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // not implemented
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // not implemented
    }
}
