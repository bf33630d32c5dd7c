/*
 * Wraps the injected preference objects behind named methods. These cover the saved Discover and
 * What's On filters with the filter date, the last searched and last current locations with their
 * addresses, and flags for screens or prompts already seen. Each method delegates to a single
 * preference, except clear and clearSavedWhatsOnFilters, which delete several. Flag setters only
 * ever store true, so a flag returns to unset only through a delete.
 */
package uk.org.nt.android.app1.ui.base;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import uk.org.nt.android.app1.data.annotations.DiscoveryStreamFilters;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.LocationPreference;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;

public class PreferenceManager {

  protected StringPreference mSavedDiscoverFilters;
  protected StringPreference mSavedWhatsOnFilters;
  protected LongPreference mWhatsOnFilterDate;
  protected LocationPreference mLastSearchedLocation;
  protected LocationPreference mLastCurrentLocation;

  protected BooleanPreference mLocationSettingsChecked;
  protected BooleanPreference mLocationCroutonShown;
  protected BooleanPreference mMenuShowcaseShown;
  protected BooleanPreference mLegacyWelcomeScreenShown;
  protected BooleanPreference mDiscoverScreenShown;
  protected BooleanPreference mOnboardingScreenShown;
  protected BooleanPreference mSignInSkipped;

  /**
   * Fields are assigned by parameter position, not by name: the tenth parameter fills
   * mOnboardingScreenShown and the eleventh fills mDiscoverScreenShown. Keep the order in step
   * when adding preferences.
   */
  @Inject
  public PreferenceManager(@DiscoveryStreamFilters StringPreference discoverFilters, StringPreference mSavedWhatsOnFilters,
      LongPreference mWhatsOnFilterDate, LocationPreference mLastSearchedLocation,
      LocationPreference mLastCurrentLocation, BooleanPreference locationSettingsPreference,
      BooleanPreference locationCroutonPreference, BooleanPreference menuShowcasePreference,
      BooleanPreference legacyWelcomeScreenShown, BooleanPreference onboardingScreenShown, BooleanPreference discoverShownPreference,
      BooleanPreference signInSkippedPreference) {
    this.mSavedDiscoverFilters = discoverFilters;
    this.mSavedWhatsOnFilters = mSavedWhatsOnFilters;
    this.mWhatsOnFilterDate = mWhatsOnFilterDate;
    this.mLastSearchedLocation = mLastSearchedLocation;
    this.mLastCurrentLocation = mLastCurrentLocation;
    this.mLocationSettingsChecked = locationSettingsPreference;
    this.mLocationCroutonShown = locationCroutonPreference;
    this.mMenuShowcaseShown = menuShowcasePreference;
    this.mLegacyWelcomeScreenShown = legacyWelcomeScreenShown;
    this.mDiscoverScreenShown = discoverShownPreference;
    this.mOnboardingScreenShown = onboardingScreenShown;
    this.mSignInSkipped = signInSkippedPreference;
  }

  /**
   * Deletes both filters, the filter date, the last searched location, and the two location prompt
   * flags. The last current location and the showcase, welcome, Discover, onboarding and sign-in
   * flags are kept.
   */
  public void clear() {
    mSavedDiscoverFilters.delete();
    mSavedWhatsOnFilters.delete();
    mWhatsOnFilterDate.delete();
    mLastSearchedLocation.delete();
    mLocationSettingsChecked.delete();
    mLocationCroutonShown.delete();
  }

  public void clearLocationCroutonShown() {
    mLocationCroutonShown.delete();
  }

  public void clearLocationSettingsChecked() {
    mLocationSettingsChecked.delete();
  }

  public void clearSavedDiscoverFilters() {
    mSavedDiscoverFilters.delete();
  }

  /**
   * The filters and their date are deleted together, so a date never remains after its filters are
   * gone.
   */
  public void clearSavedWhatsOnFilters() {
    mSavedWhatsOnFilters.delete();
    mWhatsOnFilterDate.delete();
  }

  /**
   * Each location preference holds a position and an address, read here through separate getters.
   */
  public LatLng getLastCurrentLocation() {
    return mLastCurrentLocation.get();
  }

  public String getLastCurrentLocationAddress() {
    return mLastCurrentLocation.getAddress();
  }

  public String getLastSearchAddress() {
    return  mLastSearchedLocation.getAddress();
  }

  public LatLng getLastSearchLocation() {
    return mLastSearchedLocation.get();
  }

  public String getSavedDiscoverFilters() {
    return mSavedDiscoverFilters.get();
  }

  public String getSavedWhatsOnFilters() {
    return mSavedWhatsOnFilters.get();
  }

  /**
   * Returns whatever LongPreference yields when nothing has been stored.
   */
  public long getWhatsOnFilterDate(){
    return mWhatsOnFilterDate.get();
  }

  public boolean hasDiscoverScreenShown() {
    return mDiscoverScreenShown.get();
  }

  /**
   * isSet reports whether a location has been stored in the preference.
   */
  public boolean hasLastCurrentLocation() {
    return mLastCurrentLocation.isSet();
  }

  public boolean hasLastSearchLocation(){
    return mLastSearchedLocation.isSet();
  }

  public boolean isLegacyWelcomeScreenShown() {
    return mLegacyWelcomeScreenShown.get();
  }

  public boolean isLocationCroutonShown() {
    return mLocationCroutonShown.get();
  }

  public boolean isLocationSettingsChecked() {
    return mLocationSettingsChecked.get();
  }

  public boolean isMenuShowcaseShown() {
    return mMenuShowcaseShown.get();
  }

  public boolean isOnboardingScreenShown() {
    return mOnboardingScreenShown.get();
  }

  public boolean isSignInSkipped() {
    return mSignInSkipped.get();
  }

  public void setDiscoverScreenShown() {
    mDiscoverScreenShown.set(true);
  }

  /**
   * Takes an Android Location, while the getter returns a LatLng.
   */
  public void setLastCurrentLocation(Location location) {
    mLastCurrentLocation.set(location);
  }

  public void setLastCurrentLocationAddress(String address) {
    mLastCurrentLocation.setAddress(address);
  }

  /**
   * A null position deletes the stored search location instead of saving the address alone.
   */
  public void setLastSearchLocation(LatLng latLng, String address){
    if (latLng != null) {
      mLastSearchedLocation.set(latLng, address);
    } else {
      mLastSearchedLocation.delete();
    }
  }

  public void setLocationCroutonShown() {
    mLocationCroutonShown.set(true);
  }

  public void setLocationSettingsChecked() {
    mLocationSettingsChecked.set(true);
  }

  public void setMenuShowcaseShown() {
    mMenuShowcaseShown.set(true);
  }

  public void setOnboardingScreenShown() {
    mOnboardingScreenShown.set(true);
  }

  public void setSavedDiscoverFilters(String filters) {
    mSavedDiscoverFilters.set(filters);
  }

  public void setSavedWhatsOnFilters(String filters) {
    mSavedWhatsOnFilters.set(filters);
  }

  public void setSignInSkipped() {
    mSignInSkipped.set(true);
  }

  public void setWhatsOnFilterDate(long selectedDate) {
    mWhatsOnFilterDate.set(selectedDate);
  }
}
