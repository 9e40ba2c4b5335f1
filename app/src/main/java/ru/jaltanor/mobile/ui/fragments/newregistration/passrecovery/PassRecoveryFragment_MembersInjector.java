/*
 * Dagger members injector for PassRecoveryFragment. It keeps one provider per injected field, and
 * injectMembers pulls a value from each and assigns it. The base class fields (push manager, login
 * manager, user info fetcher) are set first through the base class injector's static methods, then
 * the fragment's own loginManager field from a second LoginManager provider.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;

public final class PassRecoveryFragment_MembersInjector implements MembersInjector<PassRecoveryFragment> {
    private final Provider<PushManager> pushManagerProvider;

    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<UserInfoFetcher> userInfoFetcherProvider;

    /**
     * Feeds the fragment's own loginManager field, while loginManagerProvider feeds the base class
     * field of the same type.
     */
    private final Provider<LoginManager> loginManagerProvider2;

    public PassRecoveryFragment_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<UserInfoFetcher> userInfoFetcherProvider, Provider<LoginManager> loginManagerProvider2) {
        this.pushManagerProvider = pushManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.userInfoFetcherProvider = userInfoFetcherProvider;
        this.loginManagerProvider2 = loginManagerProvider2;
    }

    public static MembersInjector<PassRecoveryFragment> create(Provider<PushManager> pushManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<UserInfoFetcher> userInfoFetcherProvider, Provider<LoginManager> loginManagerProvider2) {
        return new PassRecoveryFragment_MembersInjector(pushManagerProvider, loginManagerProvider, userInfoFetcherProvider, loginManagerProvider2);
    }

    @Override
    public void injectMembers(PassRecoveryFragment instance) {
        NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
        injectLoginManager(instance, loginManagerProvider2.get());
    }

    /**
     * Static, so it can be called without an injector instance. It writes the package-private
     * field, which requires it to sit in the fragment's package.
     */
    public static void injectLoginManager(PassRecoveryFragment instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }
}
