/*
 * Fills the injectable fields of a BaseMvvmActivity, which inherits the fields that BaseActivity's
 * injector sets. injectMembers takes one value from each of three providers and hands the
 * inherited fields to the static helpers of the superclass injectors. It then sets its own
 * viewModelFactory field. Superclass fields are written first and the subclass field last, so the
 * writes go from the top of the hierarchy down.
 */
package ru.jaltanor.mobile.core.base.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.core.mvvm.ViewModelFactory;
import ru.jaltanor.mobile.utils.DebugShake;

public final class BaseMvvmActivity_MembersInjector implements MembersInjector<BaseMvvmActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DebugShake> debugShakeProvider;

  /**
   * The only provider whose value lands in a field declared on BaseMvvmActivity itself; the other
   * two feed inherited fields.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseMvvmActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugShake> debugShakeProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseMvvmActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugShake> debugShakeProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseMvvmActivity_MembersInjector(androidInjectorProvider, debugShakeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseMvvmActivity instance) {
    // Goes through the superclass injectors' static methods rather than writing the fields here,
    // so each field is set in one place only. This keeps working even if those fields are not
    // visible from this package.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that an injector for a further subclass can reuse it, as this class reuses
   * BaseActivity_MembersInjector.injectDebugShake.
   */
  public static void injectViewModelFactory(BaseMvvmActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
