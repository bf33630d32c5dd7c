/*
 * Sets the two injected fields of GeofencingBroadcastReceiver from Dagger providers. The injector
 * holds one provider per field, and injectMembers asks each for a value on every call. The static
 * inject methods each assign one field and need no injector instance. Their qualifier annotations
 * match those on the receiver's fields, so each field gets the preference bound under the same
 * qualifier.
 */
package uk.org.nt.android.app1.data.location;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.GeofenceWorkValidity;
import uk.org.nt.android.app1.data.annotations.GeofencesEnabled;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.KeyValuePreference;

public final class GeofencingBroadcastReceiver_MembersInjector implements MembersInjector<GeofencingBroadcastReceiver> {
  private final Provider<BooleanPreference> mGeofenceNotificationsEnabledProvider;

  private final Provider<KeyValuePreference> mPreferenceProvider;

  public GeofencingBroadcastReceiver_MembersInjector(
      Provider<BooleanPreference> mGeofenceNotificationsEnabledProvider,
      Provider<KeyValuePreference> mPreferenceProvider) {
    this.mGeofenceNotificationsEnabledProvider = mGeofenceNotificationsEnabledProvider;
    this.mPreferenceProvider = mPreferenceProvider;
  }

  /**
   * Only wraps the constructor; no provider is read until injectMembers runs.
   */
  public static MembersInjector<GeofencingBroadcastReceiver> create(
      Provider<BooleanPreference> mGeofenceNotificationsEnabledProvider,
      Provider<KeyValuePreference> mPreferenceProvider) {
    return new GeofencingBroadcastReceiver_MembersInjector(mGeofenceNotificationsEnabledProvider, mPreferenceProvider);
  }

  @Override
  public void injectMembers(GeofencingBroadcastReceiver instance) {
    // Fields are set in this order: the enabled flag, then the work validity preference. If the
    // second provider throws, only the first field is set.
    injectMGeofenceNotificationsEnabled(instance, mGeofenceNotificationsEnabledProvider.get());
    injectMPreference(instance, mPreferenceProvider.get());
  }

  @GeofencesEnabled
  @InjectedFieldSignature("uk.org.nt.android.app1.data.location.GeofencingBroadcastReceiver.mGeofenceNotificationsEnabled")
  public static void injectMGeofenceNotificationsEnabled(GeofencingBroadcastReceiver instance,
      BooleanPreference mGeofenceNotificationsEnabled) {
    instance.mGeofenceNotificationsEnabled = mGeofenceNotificationsEnabled;
  }

  @GeofenceWorkValidity
  @InjectedFieldSignature("uk.org.nt.android.app1.data.location.GeofencingBroadcastReceiver.mPreference")
  public static void injectMPreference(GeofencingBroadcastReceiver instance,
      KeyValuePreference mPreference) {
    instance.mPreference = mPreference;
  }
}
