/*
 * Dagger members injector for PromoCodeDialog. On each injectMembers call it takes a
 * RetrofitManager from the stored provider and writes it into the dialog's retrofitManager field.
 * The static injectRetrofitManager lets a caller assign that field directly.
 */
package ru.jaltanor.mobile.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;

public final class PromoCodeDialog_MembersInjector implements MembersInjector<PromoCodeDialog> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public PromoCodeDialog_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  public static MembersInjector<PromoCodeDialog> create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new PromoCodeDialog_MembersInjector(retrofitManagerProvider);
  }

  @Override
  public void injectMembers(PromoCodeDialog instance) {
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectRetrofitManager(PromoCodeDialog instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
