/*
 * Dagger bindings for the application context and the shared swipe object; @Singleton makes each
 * one created once per component and reused by every consumer.
 */
package ru.jaltanor.mobile.di.modules;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.swipes.SharedSwipes;
import ru.jaltanor.mobile.managers.ab.swipes.SharedSwipesImpl;

/**
 * App-wide bindings that have no @Inject constructor of their own.
 */
@Module
public class AppModule {

    /**
     * Consumers get the application context taken from the injected Fotostrana object, not that
     * object itself.
     */
    @Provides
    @Singleton
    Context provideAppContext(Fotostrana app) {
        return app.getApplicationContext();
    }

    /**
     * SharedSwipesImpl is built here from the A/B test and ad managers, so every injection of
     * SharedSwipes receives this same instance.
     */
    @Provides
    @Singleton
    SharedSwipes provideSwipes(ABTestManager abTestManager, FsAdManager adManager) {
        return new SharedSwipesImpl(abTestManager, adManager);
    }
}
