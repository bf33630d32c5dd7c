/*
 * Assembles a PreferenceManager by passing twelve separate preference objects to
 * DataModule.providePreferenceManager. These are two StringPreferences, one LongPreference, two
 * LocationPreferences and seven BooleanPreferences, and each arrives through its own Provider. The
 * constructor and create only store the providers. Each get resolves all twelve and asks the
 * module for a manager, and the static method rejects a null result.
 */
package uk.org.nt.android.app1.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.LocationPreference;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.ui.base.PreferenceManager;

public final class DataModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  /**
   * Module whose providePreferenceManager does the construction. The same instance is used for
   * every get call.
   */
  private final DataModule module;

  /**
   * The two StringPreference providers have the same type, so only position tells them apart.
   * savedDiscoverFilters always goes first and savedWhatsOnFilters second, matching the module
   * method's parameter order.
   */
  private final Provider<StringPreference> savedDiscoverFiltersProvider;

  private final Provider<StringPreference> savedWhatsOnFiltersProvider;

  /**
   * The only LongPreference among the inputs. It is always the third argument.
   */
  private final Provider<LongPreference> whatsOnFilterDateProvider;

  /**
   * Both LocationPreference providers have one type, so swapping them in the constructor would
   * still compile. The searched and current locations would then reach the wrong module
   * parameters.
   */
  private final Provider<LocationPreference> lastSearchedLocationProvider;

  private final Provider<LocationPreference> lastCurrentLocationProvider;

  /**
   * The seven BooleanPreference providers from here down share one type. The constructor, create,
   * get and the static method must all keep the same order so each flag reaches its matching
   * parameter.
   */
  private final Provider<BooleanPreference> locationSettingsCheckedProvider;

  private final Provider<BooleanPreference> locationCroutonShownProvider;

  private final Provider<BooleanPreference> menuShowcaseShownProvider;

  private final Provider<BooleanPreference> legacyWelcomeScreenShownProvider;

  private final Provider<BooleanPreference> onboardingScreenShownProvider;

  private final Provider<BooleanPreference> discoverScreenShownProvider;

  private final Provider<BooleanPreference> signInSkippedProvider;

  /**
   * Stores the module and all twelve providers without calling any of them. No preference is
   * resolved until get.
   */
  public DataModule_ProvidePreferenceManagerFactory(DataModule module,
      Provider<StringPreference> savedDiscoverFiltersProvider,
      Provider<StringPreference> savedWhatsOnFiltersProvider,
      Provider<LongPreference> whatsOnFilterDateProvider,
      Provider<LocationPreference> lastSearchedLocationProvider,
      Provider<LocationPreference> lastCurrentLocationProvider,
      Provider<BooleanPreference> locationSettingsCheckedProvider,
      Provider<BooleanPreference> locationCroutonShownProvider,
      Provider<BooleanPreference> menuShowcaseShownProvider,
      Provider<BooleanPreference> legacyWelcomeScreenShownProvider,
      Provider<BooleanPreference> onboardingScreenShownProvider,
      Provider<BooleanPreference> discoverScreenShownProvider,
      Provider<BooleanPreference> signInSkippedProvider) {
    this.module = module;
    this.savedDiscoverFiltersProvider = savedDiscoverFiltersProvider;
    this.savedWhatsOnFiltersProvider = savedWhatsOnFiltersProvider;
    this.whatsOnFilterDateProvider = whatsOnFilterDateProvider;
    this.lastSearchedLocationProvider = lastSearchedLocationProvider;
    this.lastCurrentLocationProvider = lastCurrentLocationProvider;
    this.locationSettingsCheckedProvider = locationSettingsCheckedProvider;
    this.locationCroutonShownProvider = locationCroutonShownProvider;
    this.menuShowcaseShownProvider = menuShowcaseShownProvider;
    this.legacyWelcomeScreenShownProvider = legacyWelcomeScreenShownProvider;
    this.onboardingScreenShownProvider = onboardingScreenShownProvider;
    this.discoverScreenShownProvider = discoverScreenShownProvider;
    this.signInSkippedProvider = signInSkippedProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the twelve providers are resolved in
   * declaration order before the module is called. If one of them throws, the build stops before
   * providePreferenceManager runs.
   */
  @Override
  public PreferenceManager get() {
    return providePreferenceManager(module, savedDiscoverFiltersProvider.get(), savedWhatsOnFiltersProvider.get(), whatsOnFilterDateProvider.get(), lastSearchedLocationProvider.get(), lastCurrentLocationProvider.get(), locationSettingsCheckedProvider.get(), locationCroutonShownProvider.get(), menuShowcaseShownProvider.get(), legacyWelcomeScreenShownProvider.get(), onboardingScreenShownProvider.get(), discoverScreenShownProvider.get(), signInSkippedProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same thirteen arguments in the same order.
   */
  public static DataModule_ProvidePreferenceManagerFactory create(DataModule module,
      Provider<StringPreference> savedDiscoverFiltersProvider,
      Provider<StringPreference> savedWhatsOnFiltersProvider,
      Provider<LongPreference> whatsOnFilterDateProvider,
      Provider<LocationPreference> lastSearchedLocationProvider,
      Provider<LocationPreference> lastCurrentLocationProvider,
      Provider<BooleanPreference> locationSettingsCheckedProvider,
      Provider<BooleanPreference> locationCroutonShownProvider,
      Provider<BooleanPreference> menuShowcaseShownProvider,
      Provider<BooleanPreference> legacyWelcomeScreenShownProvider,
      Provider<BooleanPreference> onboardingScreenShownProvider,
      Provider<BooleanPreference> discoverScreenShownProvider,
      Provider<BooleanPreference> signInSkippedProvider) {
    return new DataModule_ProvidePreferenceManagerFactory(module, savedDiscoverFiltersProvider, savedWhatsOnFiltersProvider, whatsOnFilterDateProvider, lastSearchedLocationProvider, lastCurrentLocationProvider, locationSettingsCheckedProvider, locationCroutonShownProvider, menuShowcaseShownProvider, legacyWelcomeScreenShownProvider, onboardingScreenShownProvider, discoverScreenShownProvider, signInSkippedProvider);
  }

  /**
   * Usable with preferences the caller has already resolved. A null PreferenceManager from the
   * module throws NullPointerException instead of being returned.
   */
  public static PreferenceManager providePreferenceManager(DataModule instance,
      StringPreference savedDiscoverFilters, StringPreference savedWhatsOnFilters,
      LongPreference whatsOnFilterDate, LocationPreference lastSearchedLocation,
      LocationPreference lastCurrentLocation, BooleanPreference locationSettingsChecked,
      BooleanPreference locationCroutonShown, BooleanPreference menuShowcaseShown,
      BooleanPreference legacyWelcomeScreenShown, BooleanPreference onboardingScreenShown,
      BooleanPreference discoverScreenShown, BooleanPreference signInSkipped) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceManager(savedDiscoverFilters, savedWhatsOnFilters, whatsOnFilterDate, lastSearchedLocation, lastCurrentLocation, locationSettingsChecked, locationCroutonShown, menuShowcaseShown, legacyWelcomeScreenShown, onboardingScreenShown, discoverScreenShown, signInSkipped));
  }
}
