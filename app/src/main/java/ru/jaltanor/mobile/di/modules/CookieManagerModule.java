/*
 * Dagger module that provides a CookieManagerWrapper; @Singleton makes the component reuse the
 * first instance instead of building a new one for each injection.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Provides;

import io.reactivex.annotations.NonNull;

import javax.inject.Singleton;

import ru.jaltanor.mobile.managers.CookieManagerWrapper;

@dagger.Module
public class CookieManagerModule {

    @Provides
    @Singleton
    @NonNull
    CookieManagerWrapper provideCookieManager() {
        return new CookieManagerWrapper();
    }
}
