/*
 * Dagger module that builds one FsAdManager from an injected Context, FsAdManagerStat and
 * AdvDefaults, with the @Singleton scope asking the component to reuse it.
 */
package ru.jaltanor.mobile.di.modules;

import android.content.Context;

import dagger.Provides;

import io.reactivex.annotations.NonNull;

import javax.inject.Singleton;

import ru.jaltanor.mobile.fsAd.AdvDefaults;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.FsAdManagerStat;

@dagger.Module
public class FsAdManagerModule {

    @Provides
    @Singleton
    @NonNull
    public FsAdManager provideFsAdManager(Context context, FsAdManagerStat fsAdManagerStat, AdvDefaults advDefaults) {
        // Dagger resolves all three parameters from the graph before this runs.
        return new FsAdManager(context, fsAdManagerStat, advDefaults);
    }
}
