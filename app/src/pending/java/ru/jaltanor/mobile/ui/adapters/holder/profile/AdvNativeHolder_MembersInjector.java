package ru.jaltanor.mobile.ui.adapters.holder.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdvNativeHolder_MembersInjector implements MembersInjector<AdvNativeHolder> {
  public AdvNativeHolder_MembersInjector() {
  }

  public static MembersInjector<AdvNativeHolder> create() {
    return new AdvNativeHolder_MembersInjector();
  }

  @Override
  public void injectMembers(AdvNativeHolder instance) {

  }
}
