/*
 * Wraps a Google Mobile Ads rewarded ad for one ad unit, loading it by the unit's block id and
 * reporting progress through setStatus. load() starts the SDK request and then sets LOADING. The
 * load callback either stores the ad and sets LOADED, or logs an error code and message and sets
 * FAILED. present() moves to the main thread, attaches a full-screen callback and shows the ad on
 * the given activity. The status then goes to OPENING, to OPENED once show() returns, to REWARDED
 * when the user earns the reward, and to CLOSED or FAILED from the full-screen callback.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Locale;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

import timber.log.Timber;

public class FsAdmobRewardedProvider extends FsAdProvider {

    private Context adContext;
    private FsAdUnit adUnit;
    /**
     * Assigned only in onAdLoaded and read by present(), so present() has an ad to show only after
     * a successful load.
     */
    private RewardedAd rewardedAd;


    public FsAdmobRewardedProvider(FsAd ad, Context context2, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);
        this.adContext = context2;
        this.adUnit =unit;
    }

    @Override
    public ProviderType getType() {
        return ProviderType.AdmobRewarded;
    }

    @Override
    public void load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request starts on the calling thread, with a fresh AdRequest built for each load.
        RewardedAd.load(adContext, adUnit.getBlockId(),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        setStatus(ProviderStatus.LOADED);
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // These defaults cover a null error, and the log then reads "Error: -1
                        // unknown".
                        int code = -1;
                        String message = "unknown";
                        if (loadAdError != null) {
                            code = loadAdError.getCode();
                            // When the SDK attaches a cause, its message is logged; otherwise the
                            // error's own message is used, and the error's code is logged either
                            // way.
                            message = loadAdError.getCause() != null?
                                    loadAdError.getCause().getMessage() : loadAdError.getMessage();
                        }
                        // The %d code is formatted with the default locale, and the entry is
                        // logged under the place's log name before FAILED is set.
                        mAd.writeLog(getPlace().getLogName(),"AdMob onRewardedAdFailedToLoad", String.format(Locale.getDefault(), "Error: %d %s", code, message));
                        setStatus(ProviderStatus.FAILED);
                    }
                });

        this.setStatus(ProviderStatus.LOADING);
    }

    @Override
    public void present(FsAdActivity activity, Bundle params) {
        // All showing work, including every status change below, runs on the main looper, so
        // present() returns before any of it happens.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setStatus(ProviderStatus.OPENING);
                // Attached before show() so that dismissal reports CLOSED and a failed show
                // reports FAILED; the showed and impression events only write to the debug log.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Timber.d("onAdFailedToShowFullScreenContent");
                        setStatus(ProviderStatus.FAILED);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Timber.d( "onAdShowedFullScreenContent");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Timber.d("onAdDismissedFullScreenContent");
                        setStatus(ProviderStatus.CLOSED);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Timber.d( "onAdImpression");
                    }
                });
                // The cast needs the FsAdActivity to be an Activity; otherwise a
                // ClassCastException is thrown inside this Runnable.
                rewardedAd.show((Activity)activity,
                        new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                setStatus(ProviderStatus.REWARDED);
                            }
                        });
                // OPENED is set as soon as show() returns, not from onAdShowedFullScreenContent; a
                // later REWARDED or CLOSED from the callbacks replaces it.
                setStatus(ProviderStatus.OPENED);
            }
        });

    }

}
