/*
 * Fills a NewRegistrationRouteFragment's injected fields from six stored Dagger providers.
 * injectMembers calls each provider's get() once and writes the results, first into the three
 * fields the base fragment declares, then into the three this fragment declares. The static inject
 * methods each set one field, so they can also be called on their own. Nothing is cached between
 * calls: two injections may receive different objects if the providers return new ones.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;

public final class NewRegistrationRouteFragment_MembersInjector implements MembersInjector<NewRegistrationRouteFragment> {
  /**
   * The first three providers feed fields declared in NewRegistrationBaseFragment. The last three
   * feed the fragment's own configManager, trafficOverflowHelper and onboardLocalStepsManager
   * fields.
   */
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<TrafficOverflowHelper> trafficOverflowHelperProvider;

  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  /**
   * Providers are stored, not resolved. get() is called on each injectMembers call, so each
   * injection fetches whatever the provider returns at that moment.
   */
  public NewRegistrationRouteFragment_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<TrafficOverflowHelper> trafficOverflowHelperProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
    this.configManagerProvider = configManagerProvider;
    this.trafficOverflowHelperProvider = trafficOverflowHelperProvider;
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
  }

  /**
   * Factory used by the component. The argument order must match the constructor's, because
   * providers of different types are passed positionally.
   */
  public static MembersInjector<NewRegistrationRouteFragment> create(
      Provider<PushManager> pushManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<TrafficOverflowHelper> trafficOverflowHelperProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider) {
    return new NewRegistrationRouteFragment_MembersInjector(
        pushManagerProvider,
        loginManagerProvider,
        userInfoFetcherProvider,
        configManagerProvider,
        trafficOverflowHelperProvider,
        onboardLocalStepsManagerProvider);
  }

  /**
   * Fields are set one by one in this order, so if a provider's get() throws, the fields after it
   * stay unset while those before it are already assigned.
   */
  @Override
  public void injectMembers(NewRegistrationRouteFragment instance) {
    // Base-class fields are set through the base fragment's injector, since those fields are
    // declared in NewRegistrationBaseFragment.
    NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
    // From here on the fragment's own fields are written, after the base fields, which follows the
    // order of declaration from base class to subclass.
    injectConfigManager(instance, configManagerProvider.get());
    injectTrafficOverflowHelper(instance, trafficOverflowHelperProvider.get());
    injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
  }

  /**
   * The field is assigned directly, so configManager in the fragment must stay visible to this
   * package; making it private would break this assignment.
   */
  public static void injectConfigManager(NewRegistrationRouteFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  /**
   * A null helper is written as given, and the fragment would then fail when onViewCreated calls
   * it.
   */
  public static void injectTrafficOverflowHelper(
      NewRegistrationRouteFragment instance, TrafficOverflowHelper trafficOverflowHelper) {
    instance.trafficOverflowHelper = trafficOverflowHelper;
  }

  /**
   * This sets the field from any caller in the package, with no check on the value or on whether
   * it was set before.
   */
  public static void injectOnboardLocalStepsManager(
      NewRegistrationRouteFragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }
}
