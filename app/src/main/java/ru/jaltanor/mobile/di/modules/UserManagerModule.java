/*
 * Dagger module that provides a UserManager; @Singleton makes the component reuse the first
 * instance it builds rather than making a new one for each request.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Provides;

import io.reactivex.annotations.NonNull;

import javax.inject.Singleton;

import ru.jaltanor.mobile.managers.UserManager;

@dagger.Module
public class UserManagerModule {

    @Provides
    @Singleton
    @NonNull
    public UserManager provideUserManager() {
        return new UserManager();
    }

}
