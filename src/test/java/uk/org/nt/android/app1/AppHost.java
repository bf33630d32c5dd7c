package uk.org.nt.android.app1;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.Geofence;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import uk.org.nt.android.app1.server.LocalApiServer;

/**
 * Does the host's part of a run under Robolectric: the server stand-in with the sample data, the
 * manifest's content providers installed as Android installs them, the device location, and a
 * plain description of what a screen shows.
 */
public final class AppHost {

    private static LocalApiServer sServer;

    static {
        // Android's runtime logs an uncaught exception of a background thread before the process
        // ends; without a handler Crashlytics ends this JVM, so the log is all a run keeps.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("FATAL EXCEPTION in " + thread.getName());
            e.printStackTrace(System.out);
        });
        // Android sets the default User-Agent, which the image fetcher sends; a device trusts the
        // image host's certificate as it trusts the CDN's.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        try {
            System.setProperty("javax.net.ssl.trustStore", LocalApiServer.keyStore().getPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("javax.net.ssl.trustStorePassword", LocalApiServer.KEY_STORE_PASSWORD);
    }

    private AppHost() {
    }

    /** Starts the server stand-in once per run and points the app's endpoints at it. */
    public static synchronized LocalApiServer server() {
        if (sServer == null) {
            try {
                sServer = LocalApiServer.start(new File("stubs/server/data"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(LocalApiServer.URL_PROPERTY, sServer.baseUrl());
            System.setProperty(LocalApiServer.IMAGES_PROPERTY, sServer.imageHost());
        }
        return sServer;
    }

    /**
     * What Android does between Application.attachBaseContext and onCreate, and Robolectric
     * leaves undone: each manifest provider, highest initOrder first.
     */
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        ProviderInfo[] providers = info.providers.clone();
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
        for (ProviderInfo provider : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /**
     * A later run: the manifest's providers installed, the walkthrough seen, and the device near
     * the sample places.
     */
    public static void laterRun() throws Exception {
        installProviders();
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("onboarding_shown", true).commit();
        setDeviceLocation(54.9706, -2.1007);
    }

    /** Grants location, turns it on and gives the device a fix. */
    public static void setDeviceLocation(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
    }

    /** Idles the main looper until the condition holds or the time runs out. */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return true;
            }
            Thread.sleep(5);
        }
        return false;
    }

    /** The activity, its fragments and the texts on screen. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ", out);
        }
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void fragments(FragmentManager manager, String indent, StringBuilder out) {
        for (Fragment fragment : manager.getFragments()) {
            out.append(indent).append(fragment.getClass().getSimpleName()).append('\n');
            if (fragment.isAdded()) {
                fragments(fragment.getChildFragmentManager(), indent + "  ", out);
            }
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  \"").append(((TextView) view).getText().toString().replace('\n', ' ')).append("\"\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view, depth first, in the tree under root that matches; null for none. */
    public static View first(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    public static View withText(View root, String text) {
        return first(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    public static View withDescription(View root, String description) {
        return first(root, view -> description.contentEquals(String.valueOf(view.getContentDescription())));
    }

    /** The texts of the text views under view, in order, each followed by a space. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * What the system DownloadManager does when a download ends: the file at the request's
     * destination, the download marked successful, ACTION_DOWNLOAD_COMPLETE sent to the app.
     */
    public static void completeDownload(long downloadId, byte[] content) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(downloadId));
        File file = new File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        request.setTotalSize(content.length);
        request.setBytesSoFar(content.length);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
        ShadowLooper.idleMainLooper();
    }

    /**
     * What Play services sends to a geofence's PendingIntent target on a transition: the
     * transition and the triggering geofences (marshalled), as GeofencingEvent reads them.
     */
    public static void sendGeofenceEvent(Class<? extends BroadcastReceiver> receiver, int transition,
            double latitude, double longitude, String... requestIds) {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<byte[]> geofences = new ArrayList<>();
        for (String requestId : requestIds) {
            Geofence geofence = new Geofence.Builder()
                    .setRequestId(requestId)
                    .setCircularRegion(latitude, longitude, 500)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(transition)
                    .setLoiteringDelay(60_000)
                    .build();
            Parcel parcel = Parcel.obtain();
            ((Parcelable) geofence).writeToParcel(parcel, 0);
            geofences.add(parcel.marshall());
            parcel.recycle();
        }
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        app.sendBroadcast(new Intent(app, receiver)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location));
        ShadowLooper.idleMainLooper();
    }
}
