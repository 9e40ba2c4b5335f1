/*
 * Fills the dependency fields of a Fotostrana instance from five Dagger providers. The
 * constructor, or the static create method, only stores the providers. injectMembers then pulls
 * one value from each provider and writes it into the instance through static inject helpers,
 * which other code can also call directly. The Android injector goes through
 * DaggerApplication_MembersInjector, so that base-class field is set first, before the fields
 * declared on Fotostrana itself. The cookie wrapper manager is handed over as a Lazy wrapper, not
 * as a ready instance.
 */
package ru.jaltanor.mobile;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;

public final class Fotostrana_MembersInjector implements MembersInjector<Fotostrana> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public Fotostrana_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<Fotostrana> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new Fotostrana_MembersInjector(androidInjectorProvider, loginManagerProvider, cookieWrapperManagerProvider, retrofitManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(Fotostrana instance) {
    // Each provider's get runs once per injectMembers call. Whether it returns a new object or a
    // shared one depends on how that binding is scoped.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    // DoubleCheck.lazy wraps the provider, so no CookieWrapperManager is obtained until the first
    // Lazy.get call. That first value is cached and returned on every later call.
    injectCookieWrapperManager(instance, DoubleCheck.lazy(cookieWrapperManagerProvider));
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Each static inject helper does a plain field write with no null check, so passing null leaves
   * the field null.
   */
  public static void injectLoginManager(Fotostrana instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectCookieWrapperManager(Fotostrana instance,
      Lazy<CookieWrapperManager> cookieWrapperManager) {
    instance.cookieWrapperManager = cookieWrapperManager;
  }

  public static void injectRetrofitManager(Fotostrana instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectConfigManager(Fotostrana instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
