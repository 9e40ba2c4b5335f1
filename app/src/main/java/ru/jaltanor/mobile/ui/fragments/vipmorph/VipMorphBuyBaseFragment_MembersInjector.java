/*
 * Sets the fsBillingManager and retrofitManager fields of a VipMorphBuyBaseFragment, in that
 * order, from two providers stored at construction. injectMembers takes one value per provider on
 * every call and routes it through a public static setter. The adv fragment injectors in the
 * full.adv package call these same setters for their inherited fields, so renaming them or
 * changing their parameters means changing those callers too.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class VipMorphBuyBaseFragment_MembersInjector<Binding extends ViewBinding> implements MembersInjector<VipMorphBuyBaseFragment<Binding>> {
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public VipMorphBuyBaseFragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Binding is inferred at the call site. Nothing here checks the providers for null, so a null
   * provider shows up only when injectMembers calls get() on it.
   */
  public static <Binding extends ViewBinding> MembersInjector<VipMorphBuyBaseFragment<Binding>> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new VipMorphBuyBaseFragment_MembersInjector<Binding>(
        fsBillingManagerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(VipMorphBuyBaseFragment<Binding> instance) {
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static <Binding extends ViewBinding> void injectFsBillingManager(
      VipMorphBuyBaseFragment<Binding> instance, FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static <Binding extends ViewBinding> void injectRetrofitManager(
      VipMorphBuyBaseFragment<Binding> instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
