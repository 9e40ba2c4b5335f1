/*
 * Injects dependencies into a VipForCoinsFragment after Android has created it, since no injecting
 * constructor is available for fragments. Four providers are kept. injectMembers fetches each one
 * and writes the result into the instance. The inherited Android injector and view model factory
 * are handled by their parent types' static injectors. advDisableManager and configManager are
 * assigned by this class's own static setters.
 */
package ru.jaltanor.mobile.ui.vip.vipByCoins.fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment_MembersInjector;
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class VipForCoinsFragment_MembersInjector implements MembersInjector<VipForCoinsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AdvDisableManager> advDisableManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Only stores the four providers, so nothing is resolved until a fragment is actually injected.
   */
  public VipForCoinsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.advDisableManagerProvider = advDisableManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VipForCoinsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new VipForCoinsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, advDisableManagerProvider, configManagerProvider);
  }

  /**
   * Fields are written in a fixed order: the inherited ones first through their own injectors,
   * then advDisableManager, then configManager. Each provider is called again for every fragment
   * injected, so two fragments share an object only if its provider returns the same one.
   */
  @Override
  public void injectMembers(VipForCoinsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdvDisableManager(instance, advDisableManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Writes the field directly, which requires advDisableManager to be reachable from this package.
   * It is static so that callers can set it alone.
   */
  public static void injectAdvDisableManager(VipForCoinsFragment instance,
      AdvDisableManager advDisableManager) {
    instance.advDisableManager = advDisableManager;
  }

  /**
   * Same direct assignment for configManager, independent of the other setter.
   */
  public static void injectConfigManager(VipForCoinsFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
