/*
 * Dagger members injector for PromoCodesFragment: injectMembers takes one instance from each of
 * two providers and writes it straight into the fragment's retrofitManager and adManager fields.
 * Unlike the news injector it fills no base-class fields, and its static inject helpers can set
 * either field on its own.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.FsAdManager;

public final class PromoCodesFragment_MembersInjector implements MembersInjector<PromoCodesFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsAdManager> adManagerProvider;

  public PromoCodesFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsAdManager> adManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<PromoCodesFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsAdManager> adManagerProvider) {
    return new PromoCodesFragment_MembersInjector(retrofitManagerProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(PromoCodesFragment instance) {
    // The retrofit manager is set before the ad manager, and each get() runs once per injection.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  public static void injectRetrofitManager(PromoCodesFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectAdManager(PromoCodesFragment instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }
}
