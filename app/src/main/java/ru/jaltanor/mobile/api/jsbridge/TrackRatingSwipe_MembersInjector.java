/*
 * Dagger members injector that fills the sharedSwipes field of an already-built TrackRatingSwipe.
 * injectMembers takes a SharedSwipes from the provider and hands it to the static
 * injectSharedSwipes, which generated code can also call directly.
 */
package ru.jaltanor.mobile.api.jsbridge;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ab.swipes.SharedSwipes;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackRatingSwipe_MembersInjector implements MembersInjector<TrackRatingSwipe> {
  private final Provider<SharedSwipes> sharedSwipesProvider;

  public TrackRatingSwipe_MembersInjector(Provider<SharedSwipes> sharedSwipesProvider) {
    this.sharedSwipesProvider = sharedSwipesProvider;
  }

  public static MembersInjector<TrackRatingSwipe> create(
      Provider<SharedSwipes> sharedSwipesProvider) {
    return new TrackRatingSwipe_MembersInjector(sharedSwipesProvider);
  }

  @Override
  public void injectMembers(TrackRatingSwipe instance) {
    // The provider is queried on each injection, so whether instances share one SharedSwipes
    // depends on how that provider is scoped.
    injectSharedSwipes(instance, sharedSwipesProvider.get());
  }

  public static void injectSharedSwipes(TrackRatingSwipe instance, SharedSwipes sharedSwipes) {
    // A direct field write, so the field must be accessible from this package.
    instance.sharedSwipes = sharedSwipes;
  }
}
