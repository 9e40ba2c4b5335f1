/*
 * Dagger factory that produces a SharedSwipes by calling AppModule.provideSwipes with an
 * ABTestManager and an FsAdManager taken from their providers. get resolves both dependencies on
 * every call and returns whatever the module method yields. The static create and provideSwipes
 * methods let generated components build the factory or call the provision directly.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.swipes.SharedSwipes;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideSwipesFactory implements Factory<SharedSwipes> {
  private final AppModule module;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<FsAdManager> adManagerProvider;

  public AppModule_ProvideSwipesFactory(AppModule module,
      Provider<ABTestManager> abTestManagerProvider, Provider<FsAdManager> adManagerProvider) {
    this.module = module;
    this.abTestManagerProvider = abTestManagerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  @Override
  public SharedSwipes get() {
    // Dependencies are fetched in argument order, the A/B test manager first.
    return provideSwipes(module, abTestManagerProvider.get(), adManagerProvider.get());
  }

  public static AppModule_ProvideSwipesFactory create(AppModule module,
      Provider<ABTestManager> abTestManagerProvider, Provider<FsAdManager> adManagerProvider) {
    return new AppModule_ProvideSwipesFactory(module, abTestManagerProvider, adManagerProvider);
  }

  public static SharedSwipes provideSwipes(AppModule instance, ABTestManager abTestManager,
      FsAdManager adManager) {
    // A null return from the module method is rejected with NullPointerException instead of being
    // injected, because the provision is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideSwipes(abTestManager, adManager));
  }
}
