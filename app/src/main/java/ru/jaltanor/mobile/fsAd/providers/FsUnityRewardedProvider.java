/*
 * Loads and shows a Unity Ads rewarded placement, retrying the load in the same way as the
 * interstitial provider. load waits for the SDK to be initialized, up to five delayed attempts 500
 * ms apart, then requests the placement named by the unit's block id. present shows it with
 * default UnityAdsShowOptions, and the show callbacks report OPENED, CLICKED and FAILED. A
 * completed view sets REWARDED and then CLOSED, while a skipped view sets only CLOSED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsUnityRewardedProvider extends FsAdProvider implements IUnityAdsLoadListener, IUnityAdsShowListener {
    /**
     * Shared by all delayed attempts and never reset, so once five retries are used up, any later
     * load fails at once if the SDK is still uninitialized.
     */
    private int retryCount = 0;


    public FsUnityRewardedProvider(FsAd ad, Activity activity, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);
    }

    @Override
    public void load() {
        if(UnityAds.isInitialized()){
            setStatus(ProviderStatus.LOADING);
            UnityAds.load(getUnit().getBlockId(), this);
        } else if (retryCount < 5) {
            // Handler() with no argument uses the current thread's Looper, so load must run on a
            // Looper thread.
            final Handler handler = new Handler();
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
        // There is no LOADED check, so the status moves to OPENING whatever the load outcome was;
        // the FsAdActivity must also be an Activity for the cast below.
        setStatus(ProviderStatus.OPENING);
        UnityAds.show((Activity) activity, getUnit().getBlockId(), new UnityAdsShowOptions(), this);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.UnityAdsRewarded;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        setStatus(ProviderStatus.FAILED);
        writeLog("onUnityAdsFailedToLoad", placementId + ": "+message);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        setStatus(ProviderStatus.FAILED);
        writeLog("onUnityAdsShowFailure", placementId+ ": "+message);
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
            // COMPLETED has no break and falls through to the SKIPPED case, so a full view yields
            // REWARDED followed by CLOSED.
            case COMPLETED:
                setStatus(ProviderStatus.REWARDED);
            case SKIPPED:
                setStatus(ProviderStatus.CLOSED);
                break;
        }
    }

    @Override
    protected String getLogTitlePrefix(){return "UnityReward";}
}
