/*
 * Supplies WorkoutItemsManager instances to the dependency graph. create hands out one shared
 * factory, held lazily by InstanceHolder, while get and newInstance each build a new manager. The
 * Singleton scope recorded in ScopeMetadata is applied by the component that uses this factory,
 * not here.
 */
package air.com.musclemotion.utils.workout;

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
public final class WorkoutItemsManager_Factory implements Factory<WorkoutItemsManager> {
  @Override
  public WorkoutItemsManager get() {
    return newInstance();
  }

  public static WorkoutItemsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkoutItemsManager newInstance() {
    return new WorkoutItemsManager();
  }

  private static final class InstanceHolder {
    private static final WorkoutItemsManager_Factory INSTANCE = new WorkoutItemsManager_Factory();
  }
}
