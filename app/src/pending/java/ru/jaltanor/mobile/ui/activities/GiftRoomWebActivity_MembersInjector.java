package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GiftRoomWebActivity_MembersInjector implements MembersInjector<GiftRoomWebActivity> {
  public GiftRoomWebActivity_MembersInjector() {
  }

  public static MembersInjector<GiftRoomWebActivity> create() {
    return new GiftRoomWebActivity_MembersInjector();
  }

  @Override
  public void injectMembers(GiftRoomWebActivity instance) {

  }
}
