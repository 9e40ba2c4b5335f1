/*
 * Sets the retrofitManager and fsBillingManager fields of a VipMorphAdvantageBaseFragment of any
 * ViewBinding type from two providers stored at construction. injectMembers takes one value from
 * each provider, RetrofitManager first, and passes it to a static setter that assigns the field
 * directly. The Binding parameter only carries the fragment's generic type through and is not used
 * otherwise.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;

public final class VipMorphAdvantageBaseFragment_MembersInjector<Binding extends ViewBinding> implements MembersInjector<VipMorphAdvantageBaseFragment<Binding>> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  public VipMorphAdvantageBaseFragment_MembersInjector(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
  }

  /**
   * Binding is inferred from the caller's target type. The result is the same as calling the
   * constructor.
   */
  public static <Binding extends ViewBinding> MembersInjector<VipMorphAdvantageBaseFragment<Binding>> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider) {
    return new VipMorphAdvantageBaseFragment_MembersInjector<Binding>(
        retrofitManagerProvider, fsBillingManagerProvider);
  }

  @Override
  public void injectMembers(VipMorphAdvantageBaseFragment<Binding> instance) {
    // If this get() throws, fsBillingManager is left untouched for this call.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
  }

  public static <Binding extends ViewBinding> void injectRetrofitManager(
      VipMorphAdvantageBaseFragment<Binding> instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static <Binding extends ViewBinding> void injectFsBillingManager(
      VipMorphAdvantageBaseFragment<Binding> instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }
}
