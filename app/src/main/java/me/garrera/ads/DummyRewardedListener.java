/*
 * Supplies the no-op rewarded listener that SdkCore installs by default, so loaded callbacks have
 * a receiver before the app calls setRewardedListener.
 */
package me.garrera.ads;

import androidx.annotation.NonNull;

import me.garrera.ads.common.AdException;

class DummyRewardedListener implements YbiRewardedListener {

    @Override
    public void onRewardedClosed() {}

    @Override
    public void onRewardedFinished() {}

    @Override
    public void onRewardedLoadFail(@NonNull AdException error) {}

    @Override
    public void onRewardedLoaded() {}

    @Override
    public void onRewardedShowFailed(@NonNull AdException error) {}

    @Override
    public void onRewardedShown() {}
}
