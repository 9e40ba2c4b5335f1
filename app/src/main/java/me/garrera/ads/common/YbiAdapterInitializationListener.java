/*
 * Reports the end of adapter initialization: success, or failure with an AdException.
 */
package me.garrera.ads.common;

public interface YbiAdapterInitializationListener {
    void onInitializationFinished();

    void onInitializationFailed(AdException error);
}
