/*
 * Wraps an AdMob full-screen interstitial as an ad provider. load posts to the main thread, asks
 * the SDK for an ad for the unit's block id and, on success, keeps the ad and attaches full-screen
 * callbacks that drive the status to OPENED, CLOSED or FAILED. present needs status LOADED and a
 * kept ad, reads a reward flag from the extras, sets OPENING and posts show on the main thread
 * using the activity from the constructor. The flag is written by present and read later by the
 * dismiss callback, so REWARDED is reported only for a show that asked for it.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsAdmobInterstitialProvider extends FsAdProvider {
    Context adContext;
    Activity adActivity;
    AdRequest adRequest;
    FsAdUnit adUnit;
    InterstitialAd mInterstitialAd;

    /**
     * Set on each present call and read when the shown ad is dismissed.
     */
    private boolean useAsReward = false;

    InterstitialAdLoadCallback InterstitialAdCallback ;

    public FsAdmobInterstitialProvider(FsAd ad, Context context, Activity activity, FsAdPlace place, FsAdUnit adUnit) {
        super(ad, place, adUnit);
        adContext = context;
        this.adUnit = adUnit;
        adActivity = activity;
        // One request object is built here and reused by every load call.
        adRequest = new AdRequest.Builder().build();
    }

    @Override
    public void load() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                setStatus(ProviderStatus.LOADING);
                // The SDK load needs an activity; without one the failure is logged and the status
                // set to FAILED before any request.
                if (adActivity == null)
                {
                    mAd.writeLog(getPlace().getLogName(), "AdMob Interstitial load failed", "Error: adActivity is null:110");
                    setStatus(ProviderStatus.FAILED);
                    return;
                }

                InterstitialAd.load(adActivity,adUnit.getBlockId(), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The ad is stored and its full-screen callbacks attached inside
                                // this one callback, so they apply to every later show of this ad.
                                setStatus(ProviderStatus.LOADED);
                                mInterstitialAd = interstitialAd;

                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // A reward-flagged show reports REWARDED and then CLOSED,
                                        // so listeners see both, in that order.
                                        if(useAsReward)
                                            setStatus(ProviderStatus.REWARDED);
                                        setStatus(ProviderStatus.CLOSED);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        mAd.writeLog(getPlace().getLogName(), "AdMob Interstitial onAdFailedToShowFullScreenContent", String.format("Error: %d %s", adError.getCode(), adError.getMessage()));
                                        setStatus(ProviderStatus.FAILED);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        setStatus(ProviderStatus.OPENED);
                                        // The reference is dropped as soon as the ad is on screen,
                                        // so another show needs a fresh load.
                                        mInterstitialAd = null;
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError e) {
                                // Clears any ad from an earlier load so present cannot show a
                                // stale one.
                                mInterstitialAd = null;
                                Log.d("ADMOB YA interstitial", e.getMessage());
                                mAd.writeLog(getPlace().getLogName(), "AdMob Interstitial onAdFailedToLoad", String.format("Error: %d %s", e.getCode(), e.getMessage()));
                                setStatus(ProviderStatus.FAILED);
                            }
                        });

            }
        });

    }




    @Override
    public void present(FsAdActivity activity, Bundle extras) {

        // Only a LOADED provider can show; other states return without logging.
        if ( getStatus()!= ProviderStatus.LOADED)
            return;
        // Guards the case where the status says LOADED but no ad object is held; it is logged and
        // reported as FAILED.
        if (mInterstitialAd == null)
        {
            mAd.writeLog(getPlace().getLogName(), "AdMob Interstitial present failed", "Error: mInterstitialAd is null:110");
            setStatus(ProviderStatus.FAILED);
            return;
        }

        // With null extras the flag is cleared.
        useAsReward = false;
        if(extras!=null) {
            // Reads the boolean under "extra_use_as_reward", false when the key is absent.
            useAsReward = extras.getBoolean("extra_use_as_reward", false);
        }

            setStatus(ProviderStatus.OPENING);

        // show must run on the main thread; the lambda reads mInterstitialAd when it runs, not
        // when it is posted.
        new Handler(Looper.getMainLooper()).post(() -> mInterstitialAd.show(adActivity));
    }




    @Override
    public ProviderType getType() {
        return ProviderType.AdmobInterstitial;
    }
}
