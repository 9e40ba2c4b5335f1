/*
 * Fills the injected fields of a SokolovCodeShareFragment that already exists, because fragments
 * are instantiated by Android rather than through a constructor that Dagger calls. injectMembers
 * resolves three providers on each call and writes the results into the instance. It sets the
 * inherited Android injector and view model factory first, then the fragment's own configManager.
 */
package ru.jaltanor.mobile.ui.promos.sokolov;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment_MembersInjector;
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class SokolovCodeShareFragment_MembersInjector implements MembersInjector<SokolovCodeShareFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SokolovCodeShareFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<SokolovCodeShareFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SokolovCodeShareFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, configManagerProvider);
  }

  /**
   * Delegates the two inherited fields to the parent types' static injectors and sets only
   * configManager itself. A new provider value is fetched for every instance injected.
   */
  @Override
  public void injectMembers(SokolovCodeShareFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Assigns the field directly, so configManager must stay visible to this package. Being static,
   * it can set this one field without building the whole injector.
   */
  public static void injectConfigManager(SokolovCodeShareFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
