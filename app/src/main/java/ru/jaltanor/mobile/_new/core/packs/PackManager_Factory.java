/*
 * Builds PackManager objects for Dagger from a RetrofitManager and a ToxicShowRules, each taken
 * from its provider when get runs.
 */
package ru.jaltanor.mobile._new.core.packs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;

public final class PackManager_Factory implements Factory<PackManager> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ToxicShowRules> toxicShowRulesProvider;

  public PackManager_Factory(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.toxicShowRulesProvider = toxicShowRulesProvider;
  }

  @Override
  public PackManager get() {
    // Both providers are queried on every get call, and each call constructs a new PackManager.
    // newInstance does the same construction for callers that already hold both objects.
    return newInstance(retrofitManagerProvider.get(), toxicShowRulesProvider.get());
  }

  public static PackManager_Factory create(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider) {
    return new PackManager_Factory(retrofitManagerProvider, toxicShowRulesProvider);
  }

  public static PackManager newInstance(RetrofitManager retrofitManager,
      ToxicShowRules toxicShowRules) {
    return new PackManager(retrofitManager, toxicShowRules);
  }
}
