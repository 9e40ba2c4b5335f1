/*
 * A Dagger members injector that fills AddAvatarFragment's injected fields from four providers.
 * create builds it from the providers. injectMembers takes one value from each provider when it is
 * called. It passes the push manager, login manager and user info fetcher to the base fragment's
 * static injector methods, then assigns remoteConfig through its own static method.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;

public final class AddAvatarFragment_MembersInjector implements MembersInjector<AddAvatarFragment> {
    private final Provider<PushManager> pushManagerProvider;

    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<UserInfoFetcher> userInfoFetcherProvider;

    private final Provider<RemoteConfig> remoteConfigProvider;

    /**
     * The constructor only stores the providers. Values are requested in injectMembers, so each
     * injection asks the providers again, and their scoping decides whether the same instance
     * comes back.
     */
    public AddAvatarFragment_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<UserInfoFetcher> userInfoFetcherProvider, Provider<RemoteConfig> remoteConfigProvider) {
        this.pushManagerProvider = pushManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.userInfoFetcherProvider = userInfoFetcherProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static MembersInjector<AddAvatarFragment> create(Provider<PushManager> pushManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<UserInfoFetcher> userInfoFetcherProvider, Provider<RemoteConfig> remoteConfigProvider) {
        return new AddAvatarFragment_MembersInjector(pushManagerProvider, loginManagerProvider, userInfoFetcherProvider, remoteConfigProvider);
    }

    @Override
    public void injectMembers(AddAvatarFragment instance) {
        // Fields declared on the superclass are injected before the subclass's own field,
        // following Dagger's superclass-first order.
        NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
        injectRemoteConfig(instance, remoteConfigProvider.get());
    }

    /**
     * The method is static and lives in the fragment's package because it writes the
     * package-private remoteConfig field directly.
     */
    public static void injectRemoteConfig(AddAvatarFragment instance, RemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
