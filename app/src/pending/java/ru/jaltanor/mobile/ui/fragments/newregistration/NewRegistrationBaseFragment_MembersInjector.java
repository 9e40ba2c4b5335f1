package ru.jaltanor.mobile.ui.fragments.newregistration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.PushManager;

/**
 * Dagger members injector. It assigns pushManager directly, which is why that field is
 * package-private.
 */
public final class NewRegistrationBaseFragment_MembersInjector implements MembersInjector<NewRegistrationBaseFragment> {
  private final Provider<PushManager> pushManagerProvider;

  public NewRegistrationBaseFragment_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<NewRegistrationBaseFragment> create(
      Provider<PushManager> pushManagerProvider) {
    return new NewRegistrationBaseFragment_MembersInjector(pushManagerProvider);
  }

  @Override
  public void injectMembers(NewRegistrationBaseFragment instance) {
    // The provider is called on every injection. Whether the instance is shared depends on its
    // binding.
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectPushManager(NewRegistrationBaseFragment instance,
      PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
