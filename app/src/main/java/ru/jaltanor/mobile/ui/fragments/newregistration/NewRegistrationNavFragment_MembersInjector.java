/*
 * Fills the injected fields of NewRegistrationNavFragment from providers. Three values go to
 * base-class fields through NewRegistrationBaseFragment_MembersInjector, and five go to this
 * class's own fields. The constructor and create only store the providers. Each injectMembers call
 * then takes a value from every provider, so whether instances are shared depends on how each
 * provider is scoped.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;

public final class NewRegistrationNavFragment_MembersInjector
        implements MembersInjector<NewRegistrationNavFragment> {
    /**
     * Paired with the first three base-class injector calls in injectMembers.
     */
    private final Provider<PushManager> pushManagerProvider;

    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<UserInfoFetcher> userInfoFetcherProvider;

    /**
     * Supplies the subclass's own loginManager field, which is separate from the base-class field
     * filled through loginManagerProvider.
     */
    private final Provider<LoginManager> loginManagerProvider2;

    private final Provider<FsAdManager> adManagerProvider;

    private final Provider<ABTestManager> abTestManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<InstallRefUtil> installRefUtilProvider;

    public NewRegistrationNavFragment_MembersInjector(
            Provider<PushManager> pushManagerProvider,
            Provider<LoginManager> loginManagerProvider,
            Provider<UserInfoFetcher> userInfoFetcherProvider,
            Provider<LoginManager> loginManagerProvider2,
            Provider<FsAdManager> adManagerProvider,
            Provider<ABTestManager> abTestManagerProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<InstallRefUtil> installRefUtilProvider) {
        this.pushManagerProvider = pushManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.userInfoFetcherProvider = userInfoFetcherProvider;
        this.loginManagerProvider2 = loginManagerProvider2;
        this.adManagerProvider = adManagerProvider;
        this.abTestManagerProvider = abTestManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.installRefUtilProvider = installRefUtilProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; the two orders must stay in
     * step, or providers of the same type could be swapped.
     */
    public static MembersInjector<NewRegistrationNavFragment> create(
            Provider<PushManager> pushManagerProvider,
            Provider<LoginManager> loginManagerProvider,
            Provider<UserInfoFetcher> userInfoFetcherProvider,
            Provider<LoginManager> loginManagerProvider2,
            Provider<FsAdManager> adManagerProvider,
            Provider<ABTestManager> abTestManagerProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<InstallRefUtil> installRefUtilProvider) {
        return new NewRegistrationNavFragment_MembersInjector(
                pushManagerProvider,
                loginManagerProvider,
                userInfoFetcherProvider,
                loginManagerProvider2,
                adManagerProvider,
                abTestManagerProvider,
                configManagerProvider,
                installRefUtilProvider);
    }

    @Override
    public void injectMembers(NewRegistrationNavFragment instance) {
        // Base-class fields are filled first, then the fields this class declares itself.
        NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, this.pushManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, this.loginManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, this.userInfoFetcherProvider.get());
        injectLoginManager(instance, loginManagerProvider2.get());
        injectAdManager(instance, adManagerProvider.get());
        injectAbTestManager(instance, abTestManagerProvider.get());
        injectConfigManager(instance, configManagerProvider.get());
        injectInstallRefUtil(instance, installRefUtilProvider.get());
    }

    /**
     * These static writers set each field directly. That compiles only because the fragment
     * declares these fields without the private modifier.
     */
    public static void injectLoginManager(
            NewRegistrationNavFragment instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectAdManager(
            NewRegistrationNavFragment instance, FsAdManager adManager) {
        instance.adManager = adManager;
    }

    public static void injectAbTestManager(
            NewRegistrationNavFragment instance, ABTestManager abTestManager) {
        instance.abTestManager = abTestManager;
    }

    public static void injectConfigManager(
            NewRegistrationNavFragment instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectInstallRefUtil(
            NewRegistrationNavFragment instance, InstallRefUtil installRefUtil) {
        instance.installRefUtil = installRefUtil;
    }
}
