package uk.org.nt.android.app1;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

import javax.inject.Provider;
import uk.org.nt.android.app1.config.RuntimeBehaviour;
import uk.org.nt.android.app1.data.DataModule;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofenceStoragePreferenceFactory;
import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.api.PlaceRestInterface;
import uk.org.nt.android.app1.data.api.RequestInterceptor;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.api.tag.TagFetcher;
import uk.org.nt.android.app1.data.api.tag.TagRestInterface;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.KeyValuePreference;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeSearchActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeSignInActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeSimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeWebViewActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeWelcomeActivity;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSearchFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSearchRecentsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSearchResultsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSettingsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeShopFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSignInFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSignInThankYouFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeVolunteerFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWelcomeFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWhatsOnFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWhatsOnMapFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWhatsOnTabsFragment;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeSinglePlaceUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeTagUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeUkTownsUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeWhatsOnEventsService;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Top-level object graph for the app. It keeps the module instances and one provider per binding.
 * The provider fields are not final, so they stay null until something assigns them. Any method
 * that reads one before then fails.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because geofenceWorkValidityKeyValuePreference() passes this instance
   * into the factory on every call.
   */
  private final DataModule dataModule;

  private final AppModule appModule;

  private Provider<Endpoint> providePersonalisationBaseEndpointProvider;

  private Provider<TagRestInterface> provideTagRestInterfaceProvider;

  private Provider<Endpoint> provideTagsBaseEndpointProvider;

  private Provider<RuntimeBehaviour> provideRuntimeBehaviourProvider;

  private Provider<SQLiteOpenHelper> providePlacesDatabaseHelperProvider;

  private Provider<TagFetcher> provideTagFetcherProvider;

  private Provider<LongPreference> provideWhatsOnFilteringDateProvider;

  private Provider<TextFormatter> provideTextFormatterProvider;

  private Provider<UserPlaceManager> provideUserPlaceManagerProvider;

  private Provider<BooleanPreference> provideSignInSkippedProvider;

  private Provider<LongPreference> provideUserRefreshExpiryProvider;

  private Provider<PlaceRestInterface> providePlaceRestInterfaceProvider;

  private Provider<PlaceFetcher> providePlaceFetcherProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  private Provider<StringPreference> provideUserAccessTokenProvider;

  private Provider<LongPreference> provideUserTokenRefreshTimestampProvider;

  private Provider<LongPreference> provideOpeningTimesLastUpdatedProvider;

  private Provider<LongPreference> providePlacesLastUpdatedProvider;

  private Provider<LongPreference> provideUkTownsLastUpdatedProvider;

  /**
   * Each of these per-screen and per-service subcomponent factories feeds the class-keyed map
   * behind dispatchingAndroidInjectorOfObject(). A type with no entry cannot be injected through
   * that injector.
   */
  private Provider<ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent.Factory> simpleMarkUpContentActivitySubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeSearchRecentsFragment.SearchRecentsFragmentSubcomponent.Factory> searchRecentsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory> searchResultsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeSignInThankYouFragment.SignInThankYouFragmentSubcomponent.Factory> signInThankYouFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent.Factory> whatsOnFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent.Factory> whatsOnTabsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory> shopFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeVolunteerFragment.VolunteerFragmentSubcomponent.Factory> volunteerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent.Factory> whatsOnMapFragmentSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent.Factory> singlePlaceUpdateServiceSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent.Factory> whatsOnEventsServiceSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent.Factory> ukTownsUpdateServiceSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent.Factory> tagUpdateServiceSubcomponentFactoryProvider;

  /**
   * Two SharedPreferences bindings of the same type exist. They are told apart only by which
   * provider is used, so swapping them moves values into the other store.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Source of the preferences behind the geofence key-value preference.
   */
  private Provider<SharedPreferences> provideSecurePreferencesProvider;

  private Provider<StringPreference> provideUserRefreshTokenProvider;

  private Provider<StringPreference> provideWhatsOnStreamFiltersProvider;

  private Provider<PreferenceManager> providePreferenceManagerProvider;

  /**
   * Entry point for creating the component. Modules are supplied through the Builder rather than a
   * public constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new injector is built on every call, with no caching. The second map is empty, so only
   * bindings keyed by Class are found. Asking this injector for a type absent from the first map
   * makes inject throw IllegalArgumentException and maybeInject return false.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Not scoped here. Each call reads the secure preferences provider and asks the factory again,
   * so callers should not rely on getting the same instance twice. The result is always backed by
   * the secure preferences, never by the provideSharedPreferencesProvider store.
   */
  private KeyValuePreference geofenceWorkValidityKeyValuePreference() {
    return DataModule_ProvideGeofenceStoragePreferenceFactory.provideGeofenceStoragePreference(dataModule, provideSecurePreferencesProvider.get());
  }

}
