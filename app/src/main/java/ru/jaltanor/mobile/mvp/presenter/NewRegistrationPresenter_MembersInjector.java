/*
 * Assigns the Context field of a NewRegistrationPresenter from a Dagger provider. injectMembers
 * calls get once and passes the result to injectContext, which writes the field directly.
 */
package ru.jaltanor.mobile.mvp.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRegistrationPresenter_MembersInjector implements MembersInjector<NewRegistrationPresenter> {
  private final Provider<Context> contextProvider;

  public NewRegistrationPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NewRegistrationPresenter> create(
      Provider<Context> contextProvider) {
    return new NewRegistrationPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(NewRegistrationPresenter instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Can be used alone to set the field, and needs context to stay non-private in this package.
   */
  public static void injectContext(NewRegistrationPresenter instance, Context context) {
    instance.context = context;
  }
}
