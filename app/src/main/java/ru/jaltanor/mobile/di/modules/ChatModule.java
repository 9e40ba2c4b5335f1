/*
 * Dagger module that provides a GiftsPromoManager; @Singleton makes the component reuse the first
 * instance instead of building one for each injection.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Provides;

import io.reactivex.annotations.NonNull;

import javax.inject.Singleton;

import ru.jaltanor.mobile.managers.GiftsPromoManager;

@dagger.Module
public class ChatModule {

    @Provides
    @Singleton
    @NonNull
    GiftsPromoManager provideGiftsPromoManager() {
        return new GiftsPromoManager();
    }

}
