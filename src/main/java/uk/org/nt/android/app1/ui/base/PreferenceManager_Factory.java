/*
 * Builds PreferenceManager objects for Dagger. The constructor and create keep twelve providers.
 * Each get asks every provider for its current preference object and hands the twelve results, in
 * a fixed order, to newInstance, which calls the PreferenceManager constructor. The factory keeps
 * no other state, so whether two get calls share preference objects depends only on what the
 * providers return. newInstance can also be called directly when the preference objects are
 * already at hand.
 */
package uk.org.nt.android.app1.ui.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.LocationPreference;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;

public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  /**
   * The providers are stored in the same order as PreferenceManager's constructor parameters.
   * Seven of them share the BooleanPreference type, so two swapped here or at a call site would
   * still compile but would pass the wrong flag.
   */
  private final Provider<StringPreference> savedDiscoverFiltersProvider;

  private final Provider<StringPreference> savedWhatsOnFiltersProvider;

  private final Provider<LongPreference> whatsOnFilterDateProvider;

  private final Provider<LocationPreference> mLastSearchedLocationProvider;

  private final Provider<LocationPreference> mLastCurrentLocationProvider;

  private final Provider<BooleanPreference> mLocationSettingsCheckedProvider;

  private final Provider<BooleanPreference> mLocationCroutonShownProvider;

  private final Provider<BooleanPreference> mMenuShowcaseShownProvider;

  private final Provider<BooleanPreference> mLegacyWelcomeScreenShownProvider;

  private final Provider<BooleanPreference> mOnboardingScreenShownProvider;

  private final Provider<BooleanPreference> mDiscoverScreenShownProvider;

  private final Provider<BooleanPreference> mSignInSkippedProvider;

  /**
   * Only stores the providers and calls none of them, so no preference is created or read until
   * get runs.
   */
  public PreferenceManager_Factory(
      Provider<StringPreference> savedDiscoverFiltersProvider,
      Provider<StringPreference> savedWhatsOnFiltersProvider,
      Provider<LongPreference> whatsOnFilterDateProvider,
      Provider<LocationPreference> mLastSearchedLocationProvider,
      Provider<LocationPreference> mLastCurrentLocationProvider,
      Provider<BooleanPreference> mLocationSettingsCheckedProvider,
      Provider<BooleanPreference> mLocationCroutonShownProvider,
      Provider<BooleanPreference> mMenuShowcaseShownProvider,
      Provider<BooleanPreference> mLegacyWelcomeScreenShownProvider,
      Provider<BooleanPreference> mOnboardingScreenShownProvider,
      Provider<BooleanPreference> mDiscoverScreenShownProvider,
      Provider<BooleanPreference> mSignInSkippedProvider) {
    this.savedDiscoverFiltersProvider = savedDiscoverFiltersProvider;
    this.savedWhatsOnFiltersProvider = savedWhatsOnFiltersProvider;
    this.whatsOnFilterDateProvider = whatsOnFilterDateProvider;
    this.mLastSearchedLocationProvider = mLastSearchedLocationProvider;
    this.mLastCurrentLocationProvider = mLastCurrentLocationProvider;
    this.mLocationSettingsCheckedProvider = mLocationSettingsCheckedProvider;
    this.mLocationCroutonShownProvider = mLocationCroutonShownProvider;
    this.mMenuShowcaseShownProvider = mMenuShowcaseShownProvider;
    this.mLegacyWelcomeScreenShownProvider = mLegacyWelcomeScreenShownProvider;
    this.mOnboardingScreenShownProvider = mOnboardingScreenShownProvider;
    this.mDiscoverScreenShownProvider = mDiscoverScreenShownProvider;
    this.mSignInSkippedProvider = mSignInSkippedProvider;
  }

  @Override
  public PreferenceManager get() {
    // Each provider is called exactly once per get, left to right in argument order. For example,
    // two get calls make twenty-four provider calls. Any exception from a provider stops the
    // build, and no PreferenceManager is returned.
    return newInstance(savedDiscoverFiltersProvider.get(), savedWhatsOnFiltersProvider.get(), whatsOnFilterDateProvider.get(), mLastSearchedLocationProvider.get(), mLastCurrentLocationProvider.get(), mLocationSettingsCheckedProvider.get(), mLocationCroutonShownProvider.get(), mMenuShowcaseShownProvider.get(), mLegacyWelcomeScreenShownProvider.get(), mOnboardingScreenShownProvider.get(), mDiscoverScreenShownProvider.get(), mSignInSkippedProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It takes the providers in the same
   * order, and no provider is called until get.
   */
  public static PreferenceManager_Factory create(
      Provider<StringPreference> savedDiscoverFiltersProvider,
      Provider<StringPreference> savedWhatsOnFiltersProvider,
      Provider<LongPreference> whatsOnFilterDateProvider,
      Provider<LocationPreference> mLastSearchedLocationProvider,
      Provider<LocationPreference> mLastCurrentLocationProvider,
      Provider<BooleanPreference> mLocationSettingsCheckedProvider,
      Provider<BooleanPreference> mLocationCroutonShownProvider,
      Provider<BooleanPreference> mMenuShowcaseShownProvider,
      Provider<BooleanPreference> mLegacyWelcomeScreenShownProvider,
      Provider<BooleanPreference> mOnboardingScreenShownProvider,
      Provider<BooleanPreference> mDiscoverScreenShownProvider,
      Provider<BooleanPreference> mSignInSkippedProvider) {
    return new PreferenceManager_Factory(savedDiscoverFiltersProvider, savedWhatsOnFiltersProvider, whatsOnFilterDateProvider, mLastSearchedLocationProvider, mLastCurrentLocationProvider, mLocationSettingsCheckedProvider, mLocationCroutonShownProvider, mMenuShowcaseShownProvider, mLegacyWelcomeScreenShownProvider, mOnboardingScreenShownProvider, mDiscoverScreenShownProvider, mSignInSkippedProvider);
  }

  public static PreferenceManager newInstance(StringPreference savedDiscoverFilters,
      StringPreference savedWhatsOnFilters, LongPreference whatsOnFilterDate,
      LocationPreference mLastSearchedLocation, LocationPreference mLastCurrentLocation,
      BooleanPreference mLocationSettingsChecked, BooleanPreference mLocationCroutonShown,
      BooleanPreference mMenuShowcaseShown, BooleanPreference mLegacyWelcomeScreenShown,
      BooleanPreference mOnboardingScreenShown, BooleanPreference mDiscoverScreenShown,
      BooleanPreference mSignInSkipped) {
    // Arguments pass straight through by position, so their order must match PreferenceManager's
    // constructor exactly, above all among the same-typed booleans.
    return new PreferenceManager(savedDiscoverFilters, savedWhatsOnFilters, whatsOnFilterDate, mLastSearchedLocation, mLastCurrentLocation, mLocationSettingsChecked, mLocationCroutonShown, mMenuShowcaseShown, mLegacyWelcomeScreenShown, mOnboardingScreenShown, mDiscoverScreenShown, mSignInSkipped);
  }
}
