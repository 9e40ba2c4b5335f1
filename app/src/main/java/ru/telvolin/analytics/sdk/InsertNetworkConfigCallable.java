/*
 * Inserts one network configuration row in a transaction, as the Callable that
 * NetworkConfigDaoImpl.insertConfig hands to Room's coroutine executor; it returns Unit to a
 * suspend caller.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertNetworkConfigCallable implements Callable {
    public final NetworkConfigDaoImpl dao;
    public final NetworkConfigurationEntity config;

    public InsertNetworkConfigCallable(NetworkConfigDaoImpl networkConfigDaoImpl, NetworkConfigurationEntity networkConfigurationEntity) {
        this.dao = networkConfigDaoImpl;
        this.config = networkConfigurationEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // endTransaction in finally rolls back unless setTransactionSuccessful was reached, so a
        // failed insert leaves no change.
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.config);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
