/*
 * Supplies SocketService instances: create returns one shared factory held in a lazily initialized
 * holder class, while get and newInstance build a new SocketService on every call.
 */
package ru.jaltanor.mobile.api.socket.chat;

import dagger.internal.Factory;

public final class SocketService_Factory implements Factory<SocketService> {
  @Override
  public SocketService get() {
    return newInstance();
  }

  public static SocketService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocketService newInstance() {
    return new SocketService();
  }

  private static final class InstanceHolder {
    private static final SocketService_Factory INSTANCE = new SocketService_Factory();
  }
}
