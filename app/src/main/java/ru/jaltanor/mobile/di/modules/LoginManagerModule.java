package ru.jaltanor.mobile.di.modules;

import dagger.Provides;

import io.reactivex.annotations.NonNull;

import javax.inject.Singleton;

import ru.jaltanor.mobile.managers.LoginManager;

@dagger.Module
public class LoginManagerModule {

    @Provides
    @Singleton
    @NonNull
    public LoginManager provideLoginManager() {
        return new LoginManager();
    }
}
