/*
 * Sets the config manager and pack manager fields of a PackBaseFragment from two Dagger providers.
 * Its static injectConfigManager and injectPackManager are shared entry points. The injectors for
 * PackBaseBuyFragment, PackCardTemplateTestFragment, PackTemplateBuySuccessFragment and
 * PackTemplateFullscreenTextFragment call them first, to fill these inherited fields before
 * setting their own.
 */
package ru.jaltanor.mobile._new.ui.packs;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class PackBaseFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<PackBaseFragment<VB>> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  public PackBaseFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<PackManager> packManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.packManagerProvider = packManagerProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<PackBaseFragment<VB>> create(
      Provider<ConfigManager> configManagerProvider, Provider<PackManager> packManagerProvider) {
    return new PackBaseFragment_MembersInjector<>(configManagerProvider, packManagerProvider);
  }

  @Override
  public void injectMembers(PackBaseFragment<VB> instance) {
    // Every injectMembers call pulls fresh values from both providers, so injecting the same
    // fragment twice overwrites both fields.
    injectConfigManager(instance, configManagerProvider.get());
    injectPackManager(instance, packManagerProvider.get());
  }

  public static <VB extends ViewBinding> void injectConfigManager(PackBaseFragment<VB> instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static <VB extends ViewBinding> void injectPackManager(PackBaseFragment<VB> instance,
      PackManager packManager) {
    instance.packManager = packManager;
  }
}
