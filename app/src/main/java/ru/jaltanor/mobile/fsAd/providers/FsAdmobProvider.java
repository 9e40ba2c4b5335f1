/*
 * Wraps a Google Mobile Ads rewarded ad as an FsAdProvider and moves it through the shared status
 * values as the SDK reports back. load() sets LOADING and queues the SDK load on the main looper.
 * The load callback either stores the ad in mRewardedAd and sets LOADED, or clears it, sets FAILED
 * and writes a log entry. present() then needs LOADED, sets OPENING and shows the stored ad on the
 * main thread, and reports REWARDED when the user earns the reward.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsAdmobProvider extends FsAdProvider {

    /**
     * Kept from the constructor: the context feeds RewardedAd.load, and the activity is the one
     * show() draws on, not the FsAdActivity passed to present().
     */
    Context adContext;
    Activity adActivity;
    FsAdUnit adUnit;

    public FsAdmobProvider(FsAd ad, Context context, Activity activity, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);
        this.adActivity = activity;
        this.adContext = context;
        this.adUnit = unit;
    }

    @Override
    public ProviderType getType() {
        return ProviderType.Admob;
    }

    @Override
    public void load() {
        Bundle extras = new Bundle();
        extras.putBoolean("_noRefresh", true);

        final AdRequest adRequest = new AdRequest.Builder().build();

        // The SDK load runs later on the main thread, so the LOADING status set below is normally
        // in place before either callback replaces it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RewardedAd.load(adContext, adUnit.getBlockId(), adRequest, new RewardedAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the ad leaves nothing stale for a later present(), and the
                        // FAILED status stops present() at its LOADED check.
                        mRewardedAd = null;
                        setStatus(ProviderStatus.FAILED);
                        mAd.writeLog(getPlace().getLogName(), "AdMob Reward onAdFailedToLoad", String.format("Error: %d %s", loadAdError.getCode(), loadAdError.getMessage()));
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        setStatus(ProviderStatus.LOADED);
                    }
                });
            }
        });

        this.setStatus(ProviderStatus.LOADING);
    }

    @Override
    public void present(FsAdActivity activity, Bundle params) {
        // Only an ad whose load succeeded can be shown; any other status, including OPENING after
        // an earlier call, makes this a no-op.
        if (this.getStatus() != ProviderStatus.LOADED) return;
        this.setStatus(ProviderStatus.OPENING);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mRewardedAd.show(adActivity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        setStatus(ProviderStatus.REWARDED);
                    }
                });
            }
        });
    }

    /**
     * Written only by the load callbacks; within this class LOADED is set only right after it is
     * assigned, so present() never reads it before a successful load.
     */
    private RewardedAd mRewardedAd;

}
