/*
 * Dagger factory for FsBillingManager that holds providers for the native billing manager, the
 * Retrofit manager, the config manager and an Android Context. Each get() asks every provider for
 * a value at that moment and passes the four values to the constructor in that order. This factory
 * itself builds a new FsBillingManager on every call.
 */
package ru.jaltanor.mobile.managers.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class FsBillingManager_Factory implements Factory<FsBillingManager> {
  private final Provider<NativeBillingManager> nativeBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Context> contextProvider;

  public FsBillingManager_Factory(Provider<NativeBillingManager> nativeBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<Context> contextProvider) {
    this.nativeBillingManagerProvider = nativeBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FsBillingManager get() {
    // Providers are read here rather than in the constructor, so the factory can exist before any
    // dependency value is requested.
    return newInstance(nativeBillingManagerProvider.get(), retrofitManagerProvider.get(), configManagerProvider.get(), contextProvider.get());
  }

  public static FsBillingManager_Factory create(
      Provider<NativeBillingManager> nativeBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<Context> contextProvider) {
    return new FsBillingManager_Factory(nativeBillingManagerProvider, retrofitManagerProvider, configManagerProvider, contextProvider);
  }

  /**
   * Builds directly from values that are already resolved, without using any provider.
   */
  public static FsBillingManager newInstance(NativeBillingManager nativeBillingManager,
      RetrofitManager retrofitManager, ConfigManager configManager, Context context) {
    return new FsBillingManager(nativeBillingManager, retrofitManager, configManager, context);
  }
}
