/*
 * Dagger module that asks for a generated per-receiver injector for the download-status receiver
 * and the geofencing receiver, so each one can be field-injected when it receives a broadcast.
 */
package uk.org.nt.android.app1.data.receiver;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import uk.org.nt.android.app1.data.location.GeofencingBroadcastReceiver;

@Module
public abstract class BroadcastReceiverProviderModule {
    @ContributesAndroidInjector
    abstract DownloadableContentStatusReceiver contributeDownloadableContentStatusReceiver();

    @ContributesAndroidInjector
    abstract GeofencingBroadcastReceiver contributeGeofencingBroadcastReceiver();
}
