/*
 * Base class for one ad network integration, bound to one ad place and one ad unit. Subclasses
 * supply getType and load, and may override either present overload and release. Every status
 * change goes through setStatus, which stores the status, tells the optional delegate and then
 * logs it. The impression handlers set ILRD; the Yandex handler also builds an impression for the
 * delegate. writeLog sends lines to the owning FsAd log and to Timber.
 */
package ru.jaltanor.mobile.fsAd;

import android.os.Bundle;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.yandex.mobile.ads.common.ImpressionData;

import timber.log.Timber;

public abstract class FsAdProvider {
    public static final String EXTRA_USE_AS_REWARD = "extra_use_as_reward";

    /**
     * ILRD is set by the setImpression handlers when impression-level data arrives.
     */
    public enum ProviderStatus {
        VIRGIN, LOADING, LOADED, FAILED, OPENING, OPENED, CLOSED, REWARDED, CLICKED, ILRD
    }

    /**
     * Ordinals follow declaration order, so inserting or reordering constants shifts the ordinal
     * of every later constant.
     */
    public enum ProviderType {
//      starts from 0 in order
        Admob, AdmobInterstitial, AdmobNative, AdmobNativeBanner, AdmobBanner, AdmobRewarded,
        MyTargetInterstitial, MyTargetRewardedVideo, MyTargetNative, MyTargetBanner,
        YandexInterstitial, YandexRewarded, YandexNative, YandexBanner,
        FacebookInterstitial, FacebookNative, FacebookNativeBanner, FacebookBanner,
        Double,
        GarreraInterstitial, GarreraRewarded,
        AppLovinInterstitial, AppLovinBanner, AppLovinRewarded,
        AppLovinMaxInterstitial, AppLovinMaxBanner, AppLovinMaxRewarded, AppLovinMaxNative,
        IronSourceInterstitial, IronSourceRewarded, IronSourceBanner,
        UnityAdsInterstitial, UnityAdsRewarded, UnityAdsBanner,
        VungleRewarded,
        GreenGrayInterstitial, GreenGrayRewarded,
        BazarBanner, BazarInterstitial, BazarRewarded,
    }

    /**
     * Gets one providerStatusDidChanged call for each setStatus call, and gets impressions from
     * setImpressionYandex.
     */
    public interface ProviderDelegate {
        void providerStatusDidChanged(FsAdProvider provider, ProviderStatus status);

        void providerOnImpression(FsAdProvider provider, FsAdImpression impression);
    }

    protected FsAd mAd;
    private FsAdUnit mUnit;
    private FsAdPlace mPlace;
    private ProviderDelegate mDelegate;
    /**
     * Stays VIRGIN until the first setStatus call.
     */
    private ProviderStatus mStatus = ProviderStatus.VIRGIN;
    private String logTitlePrefix;

    public FsAdProvider(FsAd ad, FsAdPlace place, FsAdUnit unit) {
        // Uses the runtime subclass name, so log titles name the concrete provider and not this
        // base class.
        logTitlePrefix = this.getClass().getSimpleName();
        mPlace = place;
        mUnit = unit;
        mAd = ad;
    }

    public abstract ProviderType getType();

    public abstract void load();

    /**
     * The default only logs; a provider that can show itself in an activity must override this.
     */
    public void present(FsAdActivity activity, Bundle data) {
        Timber.d(this.getClass().getSimpleName() + ": Error Not implemented");
    }

    /**
     * The default only logs; a provider that renders into a container view must override this.
     */
    public void present(ViewGroup vg, Bundle data) {
        Timber.d(this.getClass().getSimpleName() + ": Error Not implemented");
    }

    public void setDelegate(ProviderDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * The status is stored before the delegate is notified, so a delegate calling getStatus sees
     * the new value. With no delegate set, the change is only logged.
     */
    public void setStatus(ProviderStatus status) {
        mStatus = status;

        if (mDelegate != null) {
            mDelegate.providerStatusDidChanged(this, mStatus);
        }

        Timber.d(this.getClass().getSimpleName() + ": " + mStatus);
    }

    /**
     * Logs the raw data, or "null", to Timber and to the place log, then passes an impression
     * built from the same data to the delegate.
     */
    public void setImpressionYandex(ImpressionData impressionData) {
        setStatus(ProviderStatus.ILRD);
        String value = impressionData == null ? "null" : "data = " + impressionData.getRawData();
        Timber.i(this.getClass().getSimpleName() + " onImpression: " + value);
        mAd.writeLog(getPlace().getLogName(), this.getClass().getSimpleName() + ": ILRD data received", value);
        mDelegate.providerOnImpression(this, FsAdImpression.createYandexImpression(impressionData));
    }

    /**
     * Only sets ILRD; the MaxAd argument is not read.
     */
    public void setImpressionApplovinMax(MaxAd maxAd) {
        setStatus(ProviderStatus.ILRD);
    }

    /**
     * Writes the log before setStatus, so this log line comes before the delegate's ILRD
     * notification.
     */
    public void setImpressionBazar(ru.melrivio.ads.common.ImpressionData data) {
        String value = data == null ? "null" : "data = " + data.getData();
        writeLog("ILRD data received", value);
        setStatus(ProviderStatus.ILRD);
    }

    public ProviderStatus getStatus() {
        return mStatus;
    }

    public FsAdUnit getUnit() {
        return mUnit;
    }

    public FsAdPlace getPlace() {
        return mPlace;
    }

    /**
     * Reads the value from the unit, which is 10000 unless set.
     */
    public long getTimeout() {
        return mUnit.getTimeout();
    }

    /**
     * The base implementation only logs; subclasses override it to free what they hold.
     */
    public void release() {
        Timber.d(this.getClass().getSimpleName() + ": super:Release()");
    }

    protected String getLogTitlePrefix() {
        return logTitlePrefix;
    }

    protected void writeLog(String title, String text) {
        writeLog(title, text, false);
    }

    protected void writeLogError(String title, String text) {
        writeLog(title, text, true);
    }

    /**
     * Does nothing, not even Timber output, when mAd is null. The prefix is the block id of the
     * place's current provider unit, which can be another provider than this one. For example,
     * block id "B1" and message "ok" give "B1 :ok", and with no current provider the result is "
     * :ok". error chooses Timber.e over Timber.d.
     */
    protected void writeLog(String title, String message, boolean error) {
        if (mAd != null) {
            String prefix = "";
            if (getPlace().getCurrentProvider() != null && getPlace().getCurrentProvider().getUnit() != null) {
                prefix = getPlace().getCurrentProvider().getUnit().getBlockId();
            }

            message = prefix + " :" + message;
            mAd.writeLog(getPlace().getLogName(), getLogTitlePrefix() + ": " + title, message);

            String msg = this.getClass().getSimpleName() + "/" + getPlace().getLogName() + "/Log: " + title + ": " + message;

            if (error) {
                Timber.e(msg);
            } else {
                Timber.d(msg);
            }
        }
    }
}
