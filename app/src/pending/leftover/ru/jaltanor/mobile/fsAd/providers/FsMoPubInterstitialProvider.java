/*
 * Wraps a MoPub interstitial as an ad provider. The MoPubInterstitial is created and loaded in
 * runnables posted to the main looper, which run in the order they were posted. Its listener
 * callbacks then move the status through LOADED, OPENED, CLICKED and CLOSED, or to FAILED.
 * present() only calls show() once the status is LOADED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsMoPubInterstitialProvider extends FsAdProvider implements MoPubInterstitial.InterstitialAdListener {

    private MoPubInterstitial mInterstitial;

    public FsMoPubInterstitialProvider(FsAd fsAd, Activity activity, FsAdPlace place, FsAdUnit unit) {
        super(fsAd, place, unit);

        // mInterstitial stays null until this runnable runs on the main thread. load() posts to
        // the same queue later, so its runnable finds the object already created.
        new Handler(Looper.getMainLooper()).post(()->{
            Log.d("MOPUB MED interstitial", "Init: " + unit.getBlockId());
            mInterstitial = new MoPubInterstitial(activity, unit.getBlockId());
            mInterstitial.setInterstitialAdListener(this);
        });
    }

    @Override
    public void load() {

        // No status is set before loading; the status changes only when onInterstitialLoaded or
        // onInterstitialFailed is called.
        new Handler(Looper.getMainLooper()).post(()->{
            Log.d("MOPUB MED interstitial", "Load: " + mInterstitial.getAdUnitId());
            mInterstitial.load();

        });
    }

    @Override
    public void present(FsAdActivity parent, Bundle extra) {
        if (getStatus() != ProviderStatus.LOADED) {
            return;
        }

        setStatus(ProviderStatus.OPENING);
        // In this class LOADED is set only by onInterstitialLoaded, so mInterstitial has been
        // created and its listener attached by the time show() is called.
        mInterstitial.show();
    }

    @Override
    public ProviderType getType() {
        return ProviderType.MoPubInterstitial;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // The error's integer code and name are written to the shared log and to logcat before the
        // status becomes FAILED.
        mAd.writeLog(getPlace().getLogName(), "MoPub onInterstitialFailed", String.format("Error: %s %s", errorCode.getIntCode(), errorCode.toString()));
        Log.d("MOPUB MED interstitial", String.format("Error: %s %s", errorCode.getIntCode(), errorCode.toString()));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        setStatus(ProviderStatus.CLICKED);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        setStatus(ProviderStatus.CLOSED);
    }
}
