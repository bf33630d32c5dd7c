/*
 * Assigns a MyPlacesRestInterface from a Provider to the myPlacesRestInterface field of an
 * existing RemoveUserFavouredPlacesTask. create() wraps the provider in a new injector.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectMyPlacesRestInterface. That method writes the package-visible field directly, overwriting
 * whatever the constructor stored.
 */
package uk.org.nt.android.app1.data.api.personalisation;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RemoveUserFavouredPlacesTask_MembersInjector implements MembersInjector<RemoveUserFavouredPlacesTask> {
  private final Provider<MyPlacesRestInterface> myPlacesRestInterfaceProvider;

  public RemoveUserFavouredPlacesTask_MembersInjector(
      Provider<MyPlacesRestInterface> myPlacesRestInterfaceProvider) {
    this.myPlacesRestInterfaceProvider = myPlacesRestInterfaceProvider;
  }

  public static MembersInjector<RemoveUserFavouredPlacesTask> create(
      Provider<MyPlacesRestInterface> myPlacesRestInterfaceProvider) {
    return new RemoveUserFavouredPlacesTask_MembersInjector(myPlacesRestInterfaceProvider);
  }

  @Override
  public void injectMembers(RemoveUserFavouredPlacesTask instance) {
    // The provider is queried on every injection, so whether tasks share one instance depends on
    // how the provider is bound.
    injectMyPlacesRestInterface(instance, myPlacesRestInterfaceProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.api.personalisation.RemoveUserFavouredPlacesTask.myPlacesRestInterface")
  public static void injectMyPlacesRestInterface(RemoveUserFavouredPlacesTask instance,
      MyPlacesRestInterface myPlacesRestInterface) {
    // A direct field write, which works because the field is package-private and both classes
    // share a package.
    instance.myPlacesRestInterface = myPlacesRestInterface;
  }
}
