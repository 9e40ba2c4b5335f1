/*
 * Supplies PackNetworkRepo instances through Dagger's Factory interface. One shared factory object
 * is created lazily by the holder class, and each get() or newInstance() call builds a new
 * repository with no dependencies.
 */
package ru.jaltanor.mobile._new.data.repo;

import dagger.internal.Factory;

public final class PackNetworkRepo_Factory implements Factory<PackNetworkRepo> {

    private static final class InstanceHolder {
        private static final PackNetworkRepo_Factory INSTANCE = new PackNetworkRepo_Factory();
    }

    @Override
    public PackNetworkRepo get() {
        return newInstance();
    }

    public static PackNetworkRepo_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PackNetworkRepo newInstance() {
        return new PackNetworkRepo();
    }
}
