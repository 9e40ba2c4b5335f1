/*
 * Fills the injectable fields of a BaseMvvmFragment. injectMembers sets the inherited Android
 * injector through the DaggerFragment injector's static helper. It then sets the viewModelFactory
 * field. Each value is fetched from its provider on each call, and the inherited field is written
 * before the subclass field.
 */
package ru.jaltanor.mobile.core.base.fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.core.mvvm.ViewModelFactory;

public final class BaseMvvmFragment_MembersInjector implements MembersInjector<BaseMvvmFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseMvvmFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseMvvmFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseMvvmFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseMvvmFragment instance) {
    // The inherited field is filled by the support-library DaggerFragment injector's static
    // method, keeping that field's write in one place.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and public so injectors for subclasses of BaseMvvmFragment can set this field too; the
   * value is stored as given.
   */
  public static void injectViewModelFactory(BaseMvvmFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
