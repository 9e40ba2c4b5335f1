/*
 * Dagger members injector for VipPromoManager. It fills the package-visible toxicShowRules field
 * from a provider. injectMembers resolves the provider and delegates to the static
 * injectToxicShowRules.
 */
package ru.jaltanor.mobile.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;

public final class VipPromoManager_MembersInjector implements MembersInjector<VipPromoManager> {
  private final Provider<ToxicShowRules> toxicShowRulesProvider;

  public VipPromoManager_MembersInjector(Provider<ToxicShowRules> toxicShowRulesProvider) {
    this.toxicShowRulesProvider = toxicShowRulesProvider;
  }

  public static MembersInjector<VipPromoManager> create(
      Provider<ToxicShowRules> toxicShowRulesProvider) {
    return new VipPromoManager_MembersInjector(toxicShowRulesProvider);
  }

  @Override
  public void injectMembers(VipPromoManager instance) {
    // Resolves a ToxicShowRules on every injection and overwrites the field, so calling it again
    // replaces any earlier value.
    injectToxicShowRules(instance, toxicShowRulesProvider.get());
  }

  public static void injectToxicShowRules(VipPromoManager instance,
      ToxicShowRules toxicShowRules) {
    instance.toxicShowRules = toxicShowRules;
  }
}
