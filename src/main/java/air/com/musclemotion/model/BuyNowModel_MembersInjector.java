/*
 * Two providers are kept unresolved until injectMembers, which takes one value from each and
 * writes BuyNowModel's preferences and authApiManager fields through public static setters. These
 * setters can also be called alone to set one field. No superclass setter is called, so any
 * injected fields BuyNowModel inherits are not set here.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.network.api.AuthApiManager;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger members injector for the injected fields of BuyNowModel.
 */
@QualifierMetadata
@DaggerGenerated
public final class BuyNowModel_MembersInjector implements MembersInjector<BuyNowModel> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AuthApiManager> authApiManagerProvider;

  public BuyNowModel_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<AuthApiManager> authApiManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.authApiManagerProvider = authApiManagerProvider;
  }

  /**
   * Takes the same argument order as the constructor.
   */
  public static MembersInjector<BuyNowModel> create(Provider<SharedPreferences> preferencesProvider,
      Provider<AuthApiManager> authApiManagerProvider) {
    return new BuyNowModel_MembersInjector(preferencesProvider, authApiManagerProvider);
  }

  @Override
  public void injectMembers(BuyNowModel instance) {
    // preferences is set before authApiManager; the setters are independent, so the order matters
    // only if a provider's get() has side effects.
    injectPreferences(instance, preferencesProvider.get());
    injectAuthApiManager(instance, authApiManagerProvider.get());
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BuyNowModel.preferences")
  public static void injectPreferences(BuyNowModel instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("air.com.musclemotion.model.BuyNowModel.authApiManager")
  public static void injectAuthApiManager(BuyNowModel instance, AuthApiManager authApiManager) {
    instance.authApiManager = authApiManager;
  }
}
