/*
 * Fills the dependency fields of a NewLoginPassFragment from six Dagger providers. The constructor
 * or the static create factory stores the providers, and injectMembers later asks each one for a
 * value and hands it to a setter. Three values go through static setters on
 * NewRegistrationBaseFragment_MembersInjector, and the other three through this class's own static
 * setters. Those public setters can also be called on their own to set a single field.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;

/**
 * Sets fields for NewLoginPassFragment: first the three fields of NewRegistrationBaseFragment,
 * then the class's own fields.
 */
public final class NewLoginPassFragment_MembersInjector
        implements MembersInjector<NewLoginPassFragment> {
    /**
     * Providers are kept instead of values, so every injectMembers call fetches new results;
     * whether repeated get() calls return one shared object depends on each provider's scope.
     */
    private final Provider<PushManager> pushManagerProvider;
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<UserInfoFetcher> userInfoFetcherProvider;
    /**
     * A second LoginManager provider exists because the fragment declares its own loginManager
     * field, which hides the base class field of the same name. Each field is filled separately.
     */
    private final Provider<LoginManager> loginManagerProvider2;
    private final Provider<FsAdManager> adManagerProvider;
    private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

    /**
     * The second and fourth parameters have the same type, so swapping them still compiles but
     * sends each LoginManager to the other field.
     */
    public NewLoginPassFragment_MembersInjector(
            final Provider<PushManager> pushManagerProvider,
            final Provider<LoginManager> loginManagerProvider,
            final Provider<UserInfoFetcher> userInfoFetcherProvider,
            final Provider<LoginManager> loginManagerProvider2,
            final Provider<FsAdManager> adManagerProvider,
            final Provider<CookieWrapperManager> cookieWrapperManagerProvider) {
        this.pushManagerProvider = pushManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.userInfoFetcherProvider = userInfoFetcherProvider;
        this.loginManagerProvider2 = loginManagerProvider2;
        this.adManagerProvider = adManagerProvider;
        this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    }

    /**
     * Builds the same object as the constructor and has the same positional caution for the two
     * LoginManager providers.
     */
    public static MembersInjector<NewLoginPassFragment> create(
            final Provider<PushManager> pushManagerProvider,
            final Provider<LoginManager> loginManagerProvider,
            final Provider<UserInfoFetcher> userInfoFetcherProvider,
            final Provider<LoginManager> loginManagerProvider2,
            final Provider<FsAdManager> adManagerProvider,
            final Provider<CookieWrapperManager> cookieWrapperManagerProvider) {
        return new NewLoginPassFragment_MembersInjector(
                pushManagerProvider,
                loginManagerProvider,
                userInfoFetcherProvider,
                loginManagerProvider2,
                adManagerProvider,
                cookieWrapperManagerProvider);
    }

    /**
     * Each provider's get() runs exactly once per call, in the order below, so any side effects of
     * creating a dependency happen in that order.
     */
    @Override
    public void injectMembers(final NewLoginPassFragment instance) {
        // Base class fields are set first, then the subclass's own, matching the class hierarchy.
        NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
        NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
        // This unqualified call resolves to this class's own injectLoginManager, so it writes the
        // subclass field rather than the base one set two lines above.
        injectLoginManager(instance, loginManagerProvider2.get());
        injectAdManager(instance, adManagerProvider.get());
        injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
    }

    /**
     * These direct assignments need the target fields to be non-private and visible from this
     * package.
     */
    public static void injectLoginManager(final NewLoginPassFragment instance, final LoginManager loginManager) {
        // The value is stored as given; a null from the provider is not rejected here.
        instance.loginManager = loginManager;
    }

    public static void injectAdManager(final NewLoginPassFragment instance, final FsAdManager adManager) {
        // Overwrites any value already in the field, so injecting twice keeps the later value.
        instance.adManager = adManager;
    }

    public static void injectCookieWrapperManager(final NewLoginPassFragment instance, final CookieWrapperManager cookieWrapperManager) {
        instance.cookieWrapperManager = cookieWrapperManager;
    }
}
