/*
 * Supplies PackRepository instances through Dagger's Factory interface. create() returns one
 * lazily built shared factory, while each get() or newInstance() call constructs a new repository
 * with no dependencies.
 */
package ru.jaltanor.mobile._new.data.repo;

import dagger.internal.Factory;

public final class PackRepository_Factory implements Factory<PackRepository> {

    private static final class InstanceHolder {
        private static final PackRepository_Factory INSTANCE = new PackRepository_Factory();
    }

    @Override
    public PackRepository get() {
        return newInstance();
    }

    public static PackRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PackRepository newInstance() {
        return new PackRepository();
    }
}
