/*
 * Implements Dagger's MembersInjector for WelcomeActivity. It holds one Provider for each @Inject
 * field of that activity, and injectMembers takes a value from every provider and writes it into
 * the matching field. WelcomeActivity reaches this through the app component's inject(this), which
 * it calls before super.onCreate, so every dependency is set before any lifecycle code runs. The
 * static create factory and the constructor take the twelve providers in the same order, and each
 * static inject method sets one field. The writes go straight to the activity's package-private
 * fields, so this class has to stay in the activity's package.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;

/**
 * Holds no state besides the providers, so one instance can inject any number of activities, and
 * each call asks every provider again.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Each provider field is final and set once in the constructor; its name is the activity's field
   * name with a Provider suffix.
   */
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;

  private final Provider<AuthRefreshManager> authRefreshManagerProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  /**
   * Only stores the providers. None of them is asked for a value until injectMembers runs, so
   * building the injector resolves no dependency.
   */
  public WelcomeActivity_MembersInjector(Provider<LoginManager> loginManagerProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<TrafficOverflowHelper> trafficOverflowHelperProvider,
      Provider<AuthRefreshManager> authRefreshManagerProvider,
      Provider<DebugShake> debugShakeProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.trafficOverflowHelperProvider = trafficOverflowHelperProvider;
    this.authRefreshManagerProvider = authRefreshManagerProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
  }

  /**
   * Takes the parameters in the same order as the constructor. All twelve Provider types differ,
   * so passing two of them in the wrong order fails to compile instead of injecting the wrong
   * object.
   */
  public static MembersInjector<WelcomeActivity> create(Provider<LoginManager> loginManagerProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<TrafficOverflowHelper> trafficOverflowHelperProvider,
      Provider<AuthRefreshManager> authRefreshManagerProvider,
      Provider<DebugShake> debugShakeProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    return new WelcomeActivity_MembersInjector(loginManagerProvider, adManagerProvider, abTestManagerProvider, configManagerProvider, pushManagerProvider, trafficOverflowHelperProvider, authRefreshManagerProvider, debugShakeProvider, onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, remoteConfigProvider, userInfoFetcherProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Calls get() once per provider, in field-declaration order, and assigns the result. If a
    // provider throws, injection stops there and the later fields stay null; for example, a
    // failure in remoteConfigProvider leaves userInfoFetcher unset.
    injectLoginManager(instance, loginManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectTrafficOverflowHelper(instance, trafficOverflowHelperProvider.get());
    injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
    injectDebugShake(instance, debugShakeProvider.get());
    injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
  }

  /**
   * Each static inject method below is one direct field write with no checks, so passing null
   * leaves that field null in the activity.
   */
  public static void injectLoginManager(WelcomeActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectAdManager(WelcomeActivity instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectAbTestManager(WelcomeActivity instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectConfigManager(WelcomeActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectPushManager(WelcomeActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectTrafficOverflowHelper(WelcomeActivity instance, TrafficOverflowHelper trafficOverflowHelper) {
    instance.trafficOverflowHelper = trafficOverflowHelper;
  }

  public static void injectAuthRefreshManager(WelcomeActivity instance, AuthRefreshManager authRefreshManager) {
    instance.authRefreshManager = authRefreshManager;
  }

  public static void injectDebugShake(WelcomeActivity instance, DebugShake debugShake) {
    instance.debugShake = debugShake;
  }

  public static void injectOnboardLocalStepsManager(WelcomeActivity instance, OnboardLocalStepsManager onboardLocalStepsManager) {
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }

  public static void injectOnboardConfigStepsManager(WelcomeActivity instance, OnboardConfigStepsManager onboardConfigStepsManager) {
    instance.onboardConfigStepsManager = onboardConfigStepsManager;
  }

  /**
   * The activity calls init on this field in onCreate, which works only because injectMembers runs
   * at the very top of onCreate.
   */
  public static void injectRemoteConfig(WelcomeActivity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUserInfoFetcher(WelcomeActivity instance, UserInfoFetcher userInfoFetcher) {
    instance.userInfoFetcher = userInfoFetcher;
  }
}
