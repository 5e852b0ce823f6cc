/*
 * Fills VideoModel.preferences from the SharedPreferences provider. injectMembers asks the
 * provider for an instance and passes it to the static injectPreferences, which assigns the field.
 */
package air.com.musclemotion.model;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger members injector for the single injected field of VideoModel.
 */
@QualifierMetadata
@DaggerGenerated
public final class VideoModel_MembersInjector implements MembersInjector<VideoModel> {
  private final Provider<SharedPreferences> preferencesProvider;

  public VideoModel_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<VideoModel> create(Provider<SharedPreferences> preferencesProvider) {
    return new VideoModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(VideoModel instance) {
    // The provider is asked on every call, so whether models share one preferences instance
    // depends on the provider's scope.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.model.VideoModel.preferences")
  public static void injectPreferences(VideoModel instance, SharedPreferences preferences) {
    // Assigns the field directly, which is why VideoModel.preferences has to be public rather than
    // private.
    instance.preferences = preferences;
  }
}
