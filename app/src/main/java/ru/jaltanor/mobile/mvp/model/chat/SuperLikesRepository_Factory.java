/*
 * The repository needs no dependencies. create returns one shared factory that the holder class
 * builds on first use, and each get returns a new SuperLikesRepository.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import dagger.internal.Factory;

public final class SuperLikesRepository_Factory implements Factory<SuperLikesRepository> {
  @Override
  public SuperLikesRepository get() {
    return newInstance();
  }

  public static SuperLikesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuperLikesRepository newInstance() {
    return new SuperLikesRepository();
  }

  private static final class InstanceHolder {
    private static final SuperLikesRepository_Factory INSTANCE = new SuperLikesRepository_Factory();
  }
}
