/*
 * Fills the injectable fields of a BaseMvvmBottomSheetDialogFragment. injectMembers first sets the
 * Android injector, inherited from CompatDaggerBottomSheetDialogFragment, through that class's
 * injector. It then sets viewModelFactory. Each field gets a fresh get() from its own provider on
 * every call.
 */
package ru.jaltanor.mobile.core.base.dialog.bottom;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.core.mvvm.ViewModelFactory;

public final class BaseMvvmBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseMvvmBottomSheetDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseMvvmBottomSheetDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseMvvmBottomSheetDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseMvvmBottomSheetDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseMvvmBottomSheetDialogFragment instance) {
    // Reuses the parent injector's static setter, so the inherited androidInjector field is
    // written by that code alone; this must stay in step if the parent gains more injectable
    // fields.
    CompatDaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment; any value passed, null included, is stored as is.
   */
  public static void injectViewModelFactory(BaseMvvmBottomSheetDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
