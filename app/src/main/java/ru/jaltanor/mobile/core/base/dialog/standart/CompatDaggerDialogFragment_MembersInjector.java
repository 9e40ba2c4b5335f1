/*
 * Sets the single androidInjector field of a CompatDaggerDialogFragment from a provider. The
 * static setter is also the hook that subclass injectors call for this inherited field.
 */
package ru.jaltanor.mobile.core.base.dialog.standart;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CompatDaggerDialogFragment_MembersInjector implements MembersInjector<CompatDaggerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CompatDaggerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<CompatDaggerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new CompatDaggerDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(CompatDaggerDialogFragment instance) {
    // Pulls the injector from the provider at the time of injection and passes it to the shared
    // static setter.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * A direct field write; a null argument is stored unchanged.
   */
  public static void injectAndroidInjector(CompatDaggerDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
