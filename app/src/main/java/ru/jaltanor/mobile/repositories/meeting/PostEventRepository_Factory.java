/*
 * Dagger factory that builds PostEventRepository from a RetrofitManager; create and the
 * constructor only store the Provider, and newInstance is the plain constructor call.
 */
package ru.jaltanor.mobile.repositories.meeting;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class PostEventRepository_Factory implements Factory<PostEventRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public PostEventRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public PostEventRepository get() {
    // The RetrofitManager is read from the provider at each call, not when the factory is built,
    // and each call gives a new repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static PostEventRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new PostEventRepository_Factory(retrofitManagerProvider);
  }

  public static PostEventRepository newInstance(RetrofitManager retrofitManager) {
    return new PostEventRepository(retrofitManager);
  }
}
