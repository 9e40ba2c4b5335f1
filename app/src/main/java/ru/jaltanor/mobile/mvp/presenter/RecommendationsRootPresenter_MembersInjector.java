/*
 * Fills the context field of a RecommendationsRootPresenter. injectMembers takes a Context from
 * the provider stored at construction and passes it to the static injectContext, which assigns the
 * field directly.
 */
package ru.jaltanor.mobile.mvp.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationsRootPresenter_MembersInjector implements MembersInjector<RecommendationsRootPresenter> {
  private final Provider<Context> contextProvider;

  public RecommendationsRootPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RecommendationsRootPresenter> create(
      Provider<Context> contextProvider) {
    return new RecommendationsRootPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RecommendationsRootPresenter instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(
      RecommendationsRootPresenter instance, Context context) {
    // Assigning from another class means the presenter's context field cannot be private.
    instance.context = context;
  }
}
