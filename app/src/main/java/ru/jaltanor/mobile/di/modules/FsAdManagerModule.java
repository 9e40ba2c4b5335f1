package ru.jaltanor.mobile.di.modules;

import dagger.Provides;

import io.reactivex.annotations.NonNull;

import javax.inject.Singleton;

import ru.jaltanor.mobile.managers.FsAdManager;

@dagger.Module
public class FsAdManagerModule {

    @Provides
    @Singleton
    @NonNull
    public FsAdManager provideFsAdManager() {
        return new FsAdManager();
    }
}
