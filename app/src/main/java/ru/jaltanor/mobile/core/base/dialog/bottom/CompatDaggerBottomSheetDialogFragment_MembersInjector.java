/*
 * Sets the single androidInjector field of a CompatDaggerBottomSheetDialogFragment from a
 * provider. Its static injectAndroidInjector is the entry point that injectors for subclasses
 * call, so they can fill this inherited field.
 */
package ru.jaltanor.mobile.core.base.dialog.bottom;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CompatDaggerBottomSheetDialogFragment_MembersInjector implements MembersInjector<CompatDaggerBottomSheetDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CompatDaggerBottomSheetDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<CompatDaggerBottomSheetDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new CompatDaggerBottomSheetDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(CompatDaggerBottomSheetDialogFragment instance) {
    // Delegates to the static setter, so the instance method and subclass injectors write the
    // field by the same path.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Assigns the field directly; the field must be visible to this package for this to compile.
   */
  public static void injectAndroidInjector(CompatDaggerBottomSheetDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
