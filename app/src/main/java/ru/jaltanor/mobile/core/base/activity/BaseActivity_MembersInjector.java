/*
 * Fills the injectable fields of a BaseActivity. injectMembers takes one value from each of its
 * two providers and writes them in a fixed order: first the Android injector, through the
 * DaggerAppCompatActivity helper, then the debugShake field. The static injectDebugShake lets
 * subclass injectors set the same field without creating this class.
 */
package ru.jaltanor.mobile.core.base.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.utils.DebugShake;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DebugShake> debugShakeProvider;

  public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugShake> debugShakeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.debugShakeProvider = debugShakeProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DebugShake> debugShakeProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, debugShakeProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each get() runs per injection, so whether the same instance is shared is up to the provider,
    // not this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDebugShake(instance, debugShakeProvider.get());
  }

  public static void injectDebugShake(BaseActivity instance, DebugShake debugShake) {
    // Writes the value as given, null included, so the field must be reachable from this package.
    instance.debugShake = debugShake;
  }
}
