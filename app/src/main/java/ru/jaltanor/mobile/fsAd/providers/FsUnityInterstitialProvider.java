/*
 * Loads and shows a Unity Ads placement named by the unit's block id and maps the load and show
 * callbacks to provider status. load waits for the Unity SDK to be initialized, retrying up to
 * five times at 500 ms intervals before giving up with FAILED. present records whether this
 * showing counts as a reward, then shows the ad on the given activity. A completed view sets
 * REWARDED only when that flag is on, and CLOSED in either case.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsUnityInterstitialProvider extends FsAdProvider implements IUnityAdsLoadListener, IUnityAdsShowListener {
    /**
     * Counts delayed load attempts; it is never reset, so the five retries are shared across the
     * provider's whole lifetime.
     */
    private int retryCount = 0;
    /**
     * Set by each present call and read in onUnityAdsShowComplete.
     */
    private boolean useAsReward = false;

    public FsUnityInterstitialProvider(FsAd ad, Activity activity, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);
    }

    @Override
    public void load() {
        if(UnityAds.isInitialized()){
            setStatus(ProviderStatus.LOADING);
            UnityAds.load(getUnit().getBlockId(), this);
        } else if (retryCount < 5) {
            // new Handler() binds to the calling thread's Looper, so load must be called on a
            // thread that has one, such as the main thread.
            final Handler handler = new Handler();
            // Example: if the SDK becomes ready 1.2 s after the first call, the delayed calls at
            // 0.5 s and 1.0 s log retries 1 and 2 and post again, and the one at 1.5 s logs retry
            // 3 and loads; if the SDK never becomes ready, retry 5 at 2.5 s finds retryCount at 5
            // and fails.
            handler.postDelayed(()->{
                retryCount++;
                writeLog("Load error", "Not initialized: retry "+retryCount);
                load();
            }, 500);
        }else {
            writeLog("Load error", "Not initialized after 5 retry");
            setStatus(ProviderStatus.FAILED);
        }
    }

    @Override
    public void present(FsAdActivity activity, Bundle payload) {
        // A null payload clears the flag.
        useAsReward = payload != null && payload.getBoolean("extra_use_as_reward", false);
        setStatus(ProviderStatus.OPENING);
        // The FsAdActivity is cast to Activity, so it must be an Activity subclass or a
        // ClassCastException is thrown; unlike the myTarget providers, this method does not check
        // for LOADED first.
        UnityAds.show((Activity) activity, getUnit().getBlockId(), this);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.UnityAdsInterstitial;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        setStatus(ProviderStatus.FAILED);
        writeLog("onUnityAdsFailedToLoad", message);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        setStatus(ProviderStatus.FAILED);
        writeLog("onUnityAdsShowFailure", placementId + ": "+message);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        setStatus(ProviderStatus.CLICKED);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        switch (state) {
            case SKIPPED:
                setStatus(ProviderStatus.CLOSED);
                break;
            case COMPLETED:
                // REWARDED is set just before CLOSED, so observers see the reward before the
                // close.
                if (useAsReward) {
                    setStatus(ProviderStatus.REWARDED);
                }
                setStatus(ProviderStatus.CLOSED);
                break;
        }
    }
}
