/*
 * Fills the injectable fields of a BaseMvvmDialogFragment. injectMembers first sets the inherited
 * Android injector through CompatDaggerDialogFragment's injector. It then sets the
 * viewModelFactory field. The order runs from superclass field to subclass field, and both values
 * come from fresh provider get() calls made during that one injection.
 */
package ru.jaltanor.mobile.core.base.dialog.standart;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.core.mvvm.ViewModelFactory;

public final class BaseMvvmDialogFragment_MembersInjector implements MembersInjector<BaseMvvmDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseMvvmDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseMvvmDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseMvvmDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseMvvmDialogFragment instance) {
    // Uses the parent injector's static setter for the inherited field instead of assigning it
    // here, so that field has a single writer.
    CompatDaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that further subclass injectors can fill this field without constructing this
   * injector; it stores whatever value it is given.
   */
  public static void injectViewModelFactory(BaseMvvmDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
