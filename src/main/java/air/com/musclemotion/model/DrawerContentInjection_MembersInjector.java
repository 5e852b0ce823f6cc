/*
 * Keeps one AuthApiManager provider. Each injectMembers call takes a value from it and writes
 * DrawerContentInjection.apiManager through the public static setter, which other code can also
 * call on its own.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.network.api.AuthApiManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DrawerContentInjection_MembersInjector implements MembersInjector<DrawerContentInjection> {
  private final Provider<AuthApiManager> apiManagerProvider;

  public DrawerContentInjection_MembersInjector(Provider<AuthApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  public static MembersInjector<DrawerContentInjection> create(Provider<AuthApiManager> apiManagerProvider) {
    return new DrawerContentInjection_MembersInjector(apiManagerProvider);
  }

  @Override
  public void injectMembers(DrawerContentInjection instance) {
    // get() runs on every injection, so two instances share one manager only if the provider
    // returns the same one.
    injectApiManager(instance, apiManagerProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.model.DrawerContentInjection.apiManager")
  public static void injectApiManager(DrawerContentInjection instance, AuthApiManager apiManager) {
    // A plain write with no null check.
    instance.apiManager = apiManager;
  }
}
