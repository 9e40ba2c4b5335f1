/*
 * Supplies the no-op interstitial listener that SdkCore installs by default, so callbacks have a
 * receiver before the app registers its own.
 */
package me.garrera.ads;

import androidx.annotation.NonNull;

import me.garrera.ads.common.AdException;

class DummyInterstitialListener implements YbiInterstitialListener {

    @Override
    public void onInterstitialClosed() {}

    @Override
    public void onInterstitialLoadFail(@NonNull AdException error) {}

    @Override
    public void onInterstitialLoaded() {}

    @Override
    public void onInterstitialShowFailed(@NonNull AdException error) {}

    @Override
    public void onInterstitialShown() {}
}
