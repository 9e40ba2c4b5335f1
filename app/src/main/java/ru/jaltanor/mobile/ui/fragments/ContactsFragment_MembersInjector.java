/*
 * Sets the four injected fields of ContactsFragment for Dagger. create builds the injector from
 * one Provider per dependency. injectMembers then asks each Provider for a value and passes it to
 * a static setter that writes the fragment's field directly, which is why those fields cannot be
 * private.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<FrcPromoManager> frcPromoManagerProvider;

  /**
   * The constructor and create take the providers in the same order. Because all four types
   * differ, passing them in the wrong order would not compile.
   */
  public ContactsFragment_MembersInjector(Provider<ConfigManager> configManagerProvider,
      Provider<BadgeManager> badgeManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.frcPromoManagerProvider = frcPromoManagerProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<ConfigManager> configManagerProvider, Provider<BadgeManager> badgeManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    return new ContactsFragment_MembersInjector(configManagerProvider, badgeManagerProvider, abTestManagerProvider, frcPromoManagerProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // Fields are assigned in the order config, badge, ABTestManager, then promo manager. Nothing
    // here depends on that order, because each setter writes only one field.
    injectConfigManager(instance, configManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectFrcPromoManager(instance, frcPromoManagerProvider.get());
  }

  /**
   * The static setters let a caller inject a single field with a value it already has, without
   * going through the providers.
   */
  public static void injectConfigManager(ContactsFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBadgeManager(ContactsFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  public static void injectAbTestManager(ContactsFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectFrcPromoManager(ContactsFragment instance,
      FrcPromoManager frcPromoManager) {
    instance.frcPromoManager = frcPromoManager;
  }
}
