/*
 * Injects a UserManager and an FsAdManager into a MeetingsFeedFragment's fields from the two
 * providers it is built with. injectMembers rejects a null fragment and then fills both fields,
 * calling each provider's get at that moment. The static single-field helpers take a provider
 * directly and do no null check on the instance.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.UserManager;

public final class MeetingsFeedFragment_MembersInjector implements MembersInjector<MeetingsFeedFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<FsAdManager> adManagerProvider;

  public MeetingsFeedFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<FsAdManager> adManagerProvider) {  
    this.userManagerProvider = userManagerProvider;  
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<MeetingsFeedFragment> create(Provider<UserManager> userManagerProvider, Provider<FsAdManager> adManagerProvider) {
    return new MeetingsFeedFragment_MembersInjector(userManagerProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(MeetingsFeedFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // get runs on every injection, so whether fragments share one manager depends on how each
    // provider is scoped.
    instance.userManager = userManagerProvider.get();  
    instance.adManager = adManagerProvider.get();  
  }

  /**
   * Sets only this one field, leaving adManager untouched.
   */
  public static void injectUserManager(MeetingsFeedFragment instance, Provider<UserManager> userManagerProvider) {  
    instance.userManager = userManagerProvider.get();  
  }

  public static void injectAdManager(MeetingsFeedFragment instance, Provider<FsAdManager> adManagerProvider) {  
    instance.adManager = adManagerProvider.get();  
  }
}
