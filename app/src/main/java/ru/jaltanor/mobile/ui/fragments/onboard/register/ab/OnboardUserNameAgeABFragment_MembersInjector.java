/*
 * Fills the dependency fields of an OnboardUserNameAgeABFragment from ten Dagger providers.
 * Constructing the injector, directly or through create, only keeps the providers. Later, every
 * injectMembers call resolves each provider once and passes the value to a setter. The onboarding
 * base-class values go through BaseBindingOnboardFragment_MembersInjector, and the fragment's own
 * fields are assigned by the static methods here. The provider list is the same as for the
 * age-only fragment's injector, but the last two positions are swapped.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register.ab;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

/**
 * Stateless apart from its final provider references, so a single instance can inject any number
 * of fragments; it keeps nothing from a fragment once injectMembers returns.
 */
public final class OnboardUserNameAgeABFragment_MembersInjector implements MembersInjector<OnboardUserNameAgeABFragment> {
  /**
   * Providers are kept instead of resolved values, so each injectMembers call goes back to the
   * binding; whether it yields a fresh or shared object is decided by that binding's scope.
   */
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<InstallRefUtil> installRefUtilProvider;

  private final Provider<FsAdManager> adManagerProvider;

  /**
   * Assigns the providers without checking them; a null provider is accepted here and only raises
   * a NullPointerException when injectMembers calls get() on it.
   */
  public OnboardUserNameAgeABFragment_MembersInjector(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider,
      Provider<FsAdManager> adManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.trackerIdentifierReporterProvider = trackerIdentifierReporterProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.installRefUtilProvider = installRefUtilProvider;
    this.adManagerProvider = adManagerProvider;
  }

  /**
   * Passes its arguments through to the constructor unchanged and in order; here the
   * InstallRefUtil provider is ninth and the FsAdManager provider tenth, the reverse of the
   * age-only fragment's injector.
   */
  public static MembersInjector<OnboardUserNameAgeABFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<TrackerIdentifierReporter> trackerIdentifierReporterProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider,
      Provider<FsAdManager> adManagerProvider) {
    return new OnboardUserNameAgeABFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, pushManagerProvider, retrofitManagerProvider, loginManagerProvider, configManagerProvider, trackerIdentifierReporterProvider, abTestManagerProvider, installRefUtilProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(OnboardUserNameAgeABFragment instance) {
    // The three base-class fields are filled before the subclass fields; because the calls run in
    // sequence, a failing get() leaves the earlier fields assigned and the later ones empty.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    // The remaining seven fields are set through this class's public static setters, which also
    // allow one field to be set on its own without building an injector.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectTrackerIdentifierReporter(instance, trackerIdentifierReporterProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectInstallRefUtil(instance, installRefUtilProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Every setter in this class writes one field directly, with no validation, so a null value is
   * stored unchanged; the field has to be visible from this package.
   */
  public static void injectRetrofitManager(OnboardUserNameAgeABFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectLoginManager(OnboardUserNameAgeABFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectConfigManager(OnboardUserNameAgeABFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectTrackerIdentifierReporter(OnboardUserNameAgeABFragment instance,
      TrackerIdentifierReporter trackerIdentifierReporter) {
    instance.trackerIdentifierReporter = trackerIdentifierReporter;
  }

  public static void injectAbTestManager(OnboardUserNameAgeABFragment instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectInstallRefUtil(OnboardUserNameAgeABFragment instance,
      InstallRefUtil installRefUtil) {
    instance.installRefUtil = installRefUtil;
  }

  /**
   * Stores the FsAdManager value in the field named adManager; the setter name follows that field
   * name rather than the type.
   */
  public static void injectAdManager(OnboardUserNameAgeABFragment instance,
      FsAdManager adManager) {
    instance.adManager = adManager;
  }
}
