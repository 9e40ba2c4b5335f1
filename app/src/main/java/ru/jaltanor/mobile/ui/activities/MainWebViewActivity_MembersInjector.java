/*
 * Fills the injected fields of MainWebViewActivity from Dagger providers. injectMembers first sets
 * seven base-class fields through BaseActivity_MembersInjector, then the activity's own
 * loginManager and cookieWrapper. Each provider's get() is called once per injectMembers call.
 * There are two LoginManager providers because the base class and the activity each receive their
 * own LoginManager.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class MainWebViewActivity_MembersInjector implements MembersInjector<MainWebViewActivity> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<LoginManager> loginManagerProvider2;

  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  /**
   * Only stores the providers; values are fetched later, in injectMembers.
   */
  public MainWebViewActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider, Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<LoginManager> loginManagerProvider2, Provider<CookieWrapperManager> cookieWrapperProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.loginManagerProvider2 = loginManagerProvider2;
    this.cookieWrapperProvider = cookieWrapperProvider;
  }

  /**
   * Static factory taking the same nine providers in the same order as the constructor; swapping
   * two of the same type, such as the two LoginManager providers, would assign the wrong field.
   */
  public static MembersInjector<MainWebViewActivity> create(
      Provider<FsAdManager> mAdManagerProvider, Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<LoginManager> loginManagerProvider2,
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    return new MainWebViewActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, loginManagerProvider2, cookieWrapperProvider);
  }

  @Override
  public void injectMembers(MainWebViewActivity instance) {
    // Base-class fields are set before the activity's own, matching onCreate, which calls inject
    // before super.onCreate.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // The second LoginManager provider feeds MainWebViewActivity.loginManager, the field the
    // activity's own code uses for login, signup and logout.
    injectLoginManager(instance, loginManagerProvider2.get());
    injectCookieWrapper(instance, cookieWrapperProvider.get());
  }

  public static void injectLoginManager(MainWebViewActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectCookieWrapper(MainWebViewActivity instance,
      CookieWrapperManager cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }
}
