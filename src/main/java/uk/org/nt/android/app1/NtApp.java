/*
 * Application class that builds the dependency graph and starts app-wide libraries.
 * attachBaseContext builds the AppComponent and injects this object, so the injected fields are
 * set by the time onCreate runs. onCreate starts the libraries, clears preferences, logs out any
 * saved login, sets up logging and records crash keys. Static fields hold an app info string, a
 * current location and the login manager for static access, and androidInjector hands the injected
 * dispatching injector to Dagger's Android support.
 */
package uk.org.nt.android.app1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Locale;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import com.google.android.gms.maps.MapsInitializer;

import timber.log.Timber;

import uk.org.nt.android.app1.config.RuntimeBehaviour;
import uk.org.nt.android.app1.data.DataModule;
import uk.org.nt.android.app1.data.api.ApiModule;
import uk.org.nt.android.app1.data.api.YoutubeDataModule;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.service.MyPlaceRefreshActivityLifecycle;
import uk.org.nt.android.app1.data.service.TagUpdateService;
import uk.org.nt.android.app1.data.service.UkTownsUpdateService;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.logging.CrashlyticsLogTree;
import uk.org.nt.android.app1.ui.UiModule;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.FlipperInitializer;
import uk.org.nt.android.app1.util.NtServiceUtil;

public class NtApp extends MultiDexApplication implements HasAndroidInjector {
   /**
    * Set at the start of setupGraph and handed to the logger in onCreate.
    */
   public static String APP_INFO;
   private static Location currentLocation;
   /**
    * Copied from the injected loginManager in onCreate, so getLoginManagerInstance returns null
    * before then.
    */
   private static LoginManager staticWorkaroundLoginManagerTemporaryFixMe;
   @Inject
   DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
   @Inject
   LoginManager loginManager;
   @Inject
   AdobeAnalytics mAdobeAnalytics;
   @Inject
   protected AbstractLogger mLogger;
   @Inject
   protected PreferenceManager mPreferenceManager;
   @Inject
   protected MyPlaceRefreshActivityLifecycle myPlaceRefreshActivityLifecycle;
   @Inject
   RuntimeBehaviour runtimeBehaviour;

   // Package name, device model, API level and app version.
   private static String appInfo(Context context) {
      // For a device with model M1 on API 34, the result is the package name followed by " (M1;
      // 34; Build 4.4.16)".
      StringBuilder builder = new StringBuilder();
      builder.append(context.getPackageName());
      String model = Build.MODEL;
      int sdkInt = Build.VERSION.SDK_INT;
      builder.append(" (");
      builder.append(model);
      builder.append("; ");
      builder.append(sdkInt);
      builder.append("; Build ");
      builder.append("4.4.16");
      builder.append(")");
      return builder.toString();
   }

   /**
    * Called on every start: any login still recorded is logged out and its saved places are
    * cleared, as the warning says a refresh invalidated it. A user who is not logged in is left
    * untouched.
    */
   private void checkIfUserIsLoggedIn() {
      if (this.loginManager.isLoggedIn()) {
         Timber.w("[APP] User was previously logged in but refresh has since invalidated");
         this.loginManager.logout(this.getApplicationContext());
         this.loginManager.clearMyPlaces();
      }

   }

   public static NtApp get(Context context) {
      // Throws ClassCastException if the application context is not an NtApp.
      return (NtApp)context.getApplicationContext();
   }

   public static Location getCurrentLocation() {
      return currentLocation;
   }

   public static LoginManager getLoginManagerInstance() {
      return staticWorkaroundLoginManagerTemporaryFixMe;
   }

   static void installLeakCanary(NtApp app) {
   }

   public static void setCurrentLocation(Location location) {
      currentLocation = location;
   }

   private void setCustomFirebaseKeys() {
      // Fixed build metadata is set first. The accessibility and SQLite probes sit in separate try
      // blocks, so a failure in one is logged and the other still runs.
      FirebaseCrashlytics.getInstance().setCustomKey("GIT_SHA", "baea49a84");
      FirebaseCrashlytics.getInstance().setCustomKey("BUILD_GENERATED", "10-01-2026T15:00:50");
      FirebaseCrashlytics.getInstance().setCustomKey("DB_GENERATED", 1768056897232L);
      FirebaseCrashlytics.getInstance().setCustomKey("BUILD_TYPE", "appstore");
      FirebaseCrashlytics.getInstance().setCustomKey("DEVICE_API_LEVEL", Build.VERSION.SDK_INT);
      FirebaseCrashlytics.getInstance().setCustomKey("NEXT_MIN_API_LEVEL", 23);
      FirebaseCrashlytics.getInstance().setCustomKey("DEFAULT_LOCALE", Locale.getDefault().toString());

      try {
         // If getSystemService returns null, the resulting exception is caught and logged instead
         // of stopping start-up.
         AccessibilityManager accessibilityManager = (AccessibilityManager)this.getSystemService("accessibility");
         boolean enabled = accessibilityManager.isEnabled();
         boolean touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
         FirebaseCrashlytics.getInstance().setCustomKey("IS_ACCESSIBILITY_ENABLED", enabled);
         FirebaseCrashlytics.getInstance().setCustomKey("IS_EXPLORE_BY_TOUCH_ENABLED", touchExplorationEnabled);
      } catch (Exception e) {
         Timber.w(e, "[FIREBASE] Failed to generate accessibility custom keys");
      }

      try {
         // SQLiteDatabase.create(null) opens a temporary in-memory database, used here only to ask
         // the SQLite library for its version string.
         SQLiteDatabase database = SQLiteDatabase.create(null);
         Cursor cursor = database.rawQuery("select sqlite_version() AS sqlite_version", null);
         StringBuilder builder = new StringBuilder();

         // sqlite_version() yields one row, so this appends a single value.
         while(cursor.moveToNext()) {
            builder.append(cursor.getString(0));
         }

         cursor.close();
         database.close();

         FirebaseCrashlytics.getInstance().setCustomKey("SQLITE_VERSION", builder.toString());
      } catch (Exception e) {
         Timber.w(e, "[FIREBASE] Failed to get SQLite Version");
      }

   }

   private void setupGraph(Context context) {
      APP_INFO = appInfo(this);
      // Only these five modules are passed in; the other modules listed on AppComponent are not
      // supplied here.
      AppComponent component = DaggerAppComponent.builder().appModule(new AppModule(this, context)).apiModule(new ApiModule()).uiModule(new UiModule()).youtubeDataModule(new YoutubeDataModule()).dataModule(new DataModule()).build();
      // This fills every @Inject field, so no such field may be read before this line.
      component.inject(this);
   }

   private void startDatabaseUpdateServices() {
      Timber.i("[DB] Generating database... - Starting services");
      NtServiceUtil.startService(this, 108, UkTownsUpdateService.class);
      NtServiceUtil.startService(this, 110, TagUpdateService.class);
   }

   @Override
   public AndroidInjector<Object> androidInjector() {
      return this.dispatchingAndroidInjector;
   }

   @Override
   protected void attachBaseContext(Context context) {
      // Must run before setupGraph, since appInfo calls getPackageName, which needs the base
      // context to be attached.
      super.attachBaseContext(context);
      this.setupGraph(context);
   }

   public AdobeAnalytics getAdobeAnalytics() {
      return this.mAdobeAnalytics;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Injection already happened in attachBaseContext, so loginManager is set by now.
      staticWorkaroundLoginManagerTemporaryFixMe = this.loginManager;
      installLeakCanary(this);
      this.mAdobeAnalytics.initialize(this);
      FirebaseApp.initializeApp(this);
      MapsInitializer.initialize(this);
      JodaTimeAndroid.init(this);
      FlipperInitializer.setup(this);
      // Planted before the login check and the crash-key setup, so their Timber warnings reach
      // this tree.
      Timber.plant(new CrashlyticsLogTree());
      this.mPreferenceManager.clear();
      this.checkIfUserIsLoggedIn();
      this.registerActivityLifecycleCallbacks(this.myPlaceRefreshActivityLifecycle);
      this.mLogger.setAppInfo(APP_INFO);
      this.mLogger.registerCrashHandler(Thread.getDefaultUncaughtExceptionHandler());
      // Runs after FirebaseApp.initializeApp, which the FirebaseCrashlytics.getInstance calls
      // inside it depend on.
      this.setCustomFirebaseKeys();
      this.runtimeBehaviour.initialize(false);
      this.runtimeBehaviour.refreshFeatureFlags();
   }
}
