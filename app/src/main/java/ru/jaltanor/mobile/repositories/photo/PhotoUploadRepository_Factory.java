/*
 * Dagger factory that builds PhotoUploadRepository from a RetrofitManager; create and the
 * constructor only keep the Provider, and newInstance is the bare constructor call.
 */
package ru.jaltanor.mobile.repositories.photo;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class PhotoUploadRepository_Factory implements Factory<PhotoUploadRepository> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public PhotoUploadRepository_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public PhotoUploadRepository get() {
    // The provider is asked for a RetrofitManager on every call rather than once at construction,
    // and every call returns a new repository.
    return newInstance(retrofitManagerProvider.get());
  }

  public static PhotoUploadRepository_Factory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new PhotoUploadRepository_Factory(retrofitManagerProvider);
  }

  public static PhotoUploadRepository newInstance(RetrofitManager retrofitManager) {
    return new PhotoUploadRepository(retrofitManager);
  }
}
