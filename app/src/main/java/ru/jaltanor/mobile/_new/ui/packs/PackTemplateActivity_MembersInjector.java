/*
 * Sets the single PackManager field of a PackTemplateActivity from a Dagger provider. The
 * constructor, or create, stores the provider, and injectMembers reads it once per call.
 */
package ru.jaltanor.mobile._new.ui.packs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;

public final class PackTemplateActivity_MembersInjector implements MembersInjector<PackTemplateActivity> {
  private final Provider<PackManager> packManagerProvider;

  public PackTemplateActivity_MembersInjector(Provider<PackManager> packManagerProvider) {
    this.packManagerProvider = packManagerProvider;
  }

  public static MembersInjector<PackTemplateActivity> create(
      Provider<PackManager> packManagerProvider) {
    return new PackTemplateActivity_MembersInjector(packManagerProvider);
  }

  @Override
  public void injectMembers(PackTemplateActivity instance) {
    // Unlike the pack fragment injectors, this sets no config manager and does not go through
    // PackBaseFragment_MembersInjector.
    injectPackManager(instance, packManagerProvider.get());
  }

  public static void injectPackManager(PackTemplateActivity instance, PackManager packManager) {
    instance.packManager = packManager;
  }
}
