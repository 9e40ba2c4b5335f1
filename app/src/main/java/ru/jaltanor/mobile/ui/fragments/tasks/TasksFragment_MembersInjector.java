/*
 * Fills the retrofitManager, badgeManager and configManager fields of a TasksFragment from three
 * providers held since construction. injectMembers takes one value from each provider per call and
 * hands it to a matching static setter that writes the field directly. The setters can also be
 * called alone with a value the caller already has.
 */
package ru.jaltanor.mobile.ui.fragments.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class TasksFragment_MembersInjector implements MembersInjector<TasksFragment> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public TasksFragment_MembersInjector(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<BadgeManager> badgeManagerProvider, Provider<ConfigManager> configManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<TasksFragment> create(
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<BadgeManager> badgeManagerProvider, Provider<ConfigManager> configManagerProvider) {
    return new TasksFragment_MembersInjector(
        retrofitManagerProvider, badgeManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(TasksFragment instance) {
    // Each get() runs before its setter. If one throws, fields set earlier in this call keep their
    // new values and the later ones stay as they were.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectBadgeManager(instance, badgeManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectRetrofitManager(
      TasksFragment instance, RetrofitManager retrofitManager) {
    // This is a direct field write, so the field must be visible from this package. A null
    // instance fails here with a NullPointerException.
    instance.retrofitManager = retrofitManager;
  }

  public static void injectBadgeManager(
      TasksFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }

  public static void injectConfigManager(
      TasksFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
