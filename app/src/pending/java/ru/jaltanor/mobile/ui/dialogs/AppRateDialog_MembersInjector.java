package ru.jaltanor.mobile.ui.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppRateDialog_MembersInjector implements MembersInjector<AppRateDialog> {
  public AppRateDialog_MembersInjector() {
  }

  public static MembersInjector<AppRateDialog> create() {
    return new AppRateDialog_MembersInjector();
  }

  @Override
  public void injectMembers(AppRateDialog instance) {

  }
}
