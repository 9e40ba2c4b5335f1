/*
 * Dagger factory that builds a PhotoUploadViewModel from a PhotoUploadRepository provider. get()
 * asks the provider for a repository on every call, so each call returns a new view model. create
 * builds the factory, and newInstance builds the view model directly from a repository that the
 * caller already holds.
 */
package ru.jaltanor.mobile.ui.common.photoupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.jaltanor.mobile.repositories.photo.PhotoUploadRepository;

public final class PhotoUploadViewModel_Factory implements Factory<PhotoUploadViewModel> {
  private final Provider<PhotoUploadRepository> photoUploadRepositoryProvider;

  public PhotoUploadViewModel_Factory(Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    this.photoUploadRepositoryProvider = photoUploadRepositoryProvider;
  }

  @Override
  public PhotoUploadViewModel get() {
    return newInstance(photoUploadRepositoryProvider.get());
  }

  public static PhotoUploadViewModel_Factory create(Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    return new PhotoUploadViewModel_Factory(photoUploadRepositoryProvider);
  }

  public static PhotoUploadViewModel newInstance(PhotoUploadRepository photoUploadRepository) {
    return new PhotoUploadViewModel(photoUploadRepository);
  }
}
