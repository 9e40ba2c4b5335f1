package ru.jaltanor.mobile.ui.adapters.holder.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdvBannerHolder_MembersInjector implements MembersInjector<AdvBannerHolder> {
  public AdvBannerHolder_MembersInjector() {
  }

  public static MembersInjector<AdvBannerHolder> create() {
    return new AdvBannerHolder_MembersInjector();
  }

  @Override
  public void injectMembers(AdvBannerHolder instance) {

  }
}
