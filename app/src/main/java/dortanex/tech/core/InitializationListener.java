/*
 * DortanexCore.initialize calls exactly one of these two methods per call, when a listener is
 * given.
 */
package dortanex.tech.core;

import me.garrera.ads.common.AdException;

/**
 * Result of Garrera.initialize.
 */
public interface InitializationListener {
    void onInitializeSuccess();

    void onInitializeFailed(AdException exception);
}
