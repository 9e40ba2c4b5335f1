/*
 * Dagger module that builds a @Singleton LoginManager from a PushManager, a UserInfoFetcher and a
 * Lazy CookieWrapperManager.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Lazy;
import dagger.Provides;

import io.reactivex.annotations.NonNull;

import javax.inject.Singleton;

import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;

@dagger.Module
public class LoginManagerModule {

    @Provides
    @Singleton
    @NonNull
    public LoginManager provideLoginManager(Lazy<CookieWrapperManager> cookieWrapper, PushManager pushManager,
                                            UserInfoFetcher userInfoFetcher) {
        // The Lazy is passed on unresolved, so no CookieWrapperManager is built until LoginManager
        // first calls get() on it.
        return new LoginManager(cookieWrapper, pushManager, userInfoFetcher);
    }
}
