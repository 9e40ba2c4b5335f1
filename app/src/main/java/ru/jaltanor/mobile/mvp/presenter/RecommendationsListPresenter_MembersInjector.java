/*
 * Assigns the Context field of a RecommendationsListPresenter from a Dagger provider.
 * injectMembers calls get once and passes the result to injectContext, which writes the field
 * directly.
 */
package ru.jaltanor.mobile.mvp.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationsListPresenter_MembersInjector implements MembersInjector<RecommendationsListPresenter> {
  private final Provider<Context> contextProvider;

  public RecommendationsListPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RecommendationsListPresenter> create(
      Provider<Context> contextProvider) {
    return new RecommendationsListPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RecommendationsListPresenter instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Can be used alone to set the field, and needs context to stay non-private in this package.
   */
  public static void injectContext(RecommendationsListPresenter instance, Context context) {
    instance.context = context;
  }
}
