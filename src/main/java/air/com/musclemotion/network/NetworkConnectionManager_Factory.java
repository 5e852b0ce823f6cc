/*
 * Supplies NetworkConnectionManager, which needs no dependencies, so a single shared factory
 * instance is enough.
 */
package air.com.musclemotion.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkConnectionManager_Factory implements Factory<NetworkConnectionManager> {
  @Override
  public NetworkConnectionManager get() {
    // Builds a new manager on every call; the factory keeps none.
    return newInstance();
  }

  public static NetworkConnectionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkConnectionManager newInstance() {
    return new NetworkConnectionManager();
  }

  // The holder class is first loaded when create() is called, so the shared factory is created
  // lazily, and class initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final NetworkConnectionManager_Factory INSTANCE = new NetworkConnectionManager_Factory();
  }
}
