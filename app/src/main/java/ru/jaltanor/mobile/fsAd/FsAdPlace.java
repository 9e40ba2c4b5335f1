/*
 * Runs one ad placement through a waterfall of ad units. load takes the ordered unit list from a
 * ten-minute cache or from the manager's fetch, and loadNextProvider builds a network-specific
 * provider for the head unit and arms a main-thread timeout. Provider callbacks come back through
 * ProviderDelegate: a failure or timeout moves on to the next unit, and other states become place
 * statuses. Every place status goes through postStatus, which applies it on the main looper and
 * then calls the PlaceDelegate, so setDelegate must be called before load. present works only
 * while the applied status is LOADED.
 */
package ru.jaltanor.mobile.fsAd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ru.jaltanor.mobile.fsAd.providers.FsApplovinMaxBannerProvider;
import ru.jaltanor.mobile.fsAd.providers.FsApplovinMaxInterstitialProvider;
import ru.jaltanor.mobile.fsAd.providers.FsApplovinMaxNativeBannerProvider;
import ru.jaltanor.mobile.fsAd.providers.FsApplovinMaxNativeProvider;
import ru.jaltanor.mobile.fsAd.providers.FsApplovinMaxRewardedProvider;
import ru.jaltanor.mobile.fsAd.providers.FsBazarBannerProvider;
import ru.jaltanor.mobile.fsAd.providers.FsBazarInterstitialProvider;
import ru.jaltanor.mobile.fsAd.providers.FsBazarRewardedProvider;
import ru.jaltanor.mobile.fsAd.providers.FsDoubleProvider;
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetBannerProvider;
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetInterstitialProvider;
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetNativeBannerProvider;
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetNativeProvider;
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetVideoProvider;
import ru.jaltanor.mobile.fsAd.providers.FsUnityBannerProvider;
import ru.jaltanor.mobile.fsAd.providers.FsUnityInterstitialProvider;
import ru.jaltanor.mobile.fsAd.providers.FsUnityRewardedProvider;
import ru.jaltanor.mobile.fsAd.providers.FsVungle7RewardProvider;
import ru.jaltanor.mobile.fsAd.providers.FsGarreraInterstitialProvider;
import ru.jaltanor.mobile.fsAd.providers.FsGarreraRewardedProvider;
import ru.jaltanor.mobile.fsAd.providers.FsYandex6BannerProvider;
import ru.jaltanor.mobile.fsAd.providers.FsYandex6InterstitialProvider;
import ru.jaltanor.mobile.fsAd.providers.FsYandex6RewardedProvider;
import ru.jaltanor.mobile.fsAd.providers.FsYandexNativeBannerProvider;
import ru.jaltanor.mobile.fsAd.providers.FsYandexNativeProvider;

public class FsAdPlace implements FsAdProvider.ProviderDelegate
{
    /**
     * Place lifecycle as seen by callers. load starts work only from VIRGIN, CLOSED or FAILED, and
     * re-reports LOADED. REWARDED, CLICKED and ILRD are stored in mStatus like any other status,
     * so a later load does nothing until CLOSED or FAILED is applied.
     */
    public enum PlaceStatus
    {
        VIRGIN,
        LOADING,
        LOADED,
        FAILED,
        OPENING,
        OPENED,
        CLOSED,
        REWARDED, CLICKED, ILRD

    }

    public boolean isLocal() {
        return isLocal;
    }

    /**
     * A non-null size marks the place as a banner, and for "native" units this picks the
     * native-banner provider instead of the full native one.
     */
    public enum BannerSize
    {
        HEIGHT_50,
        HEIGHT_250,
        HEIGHT_CARD,
    }

    /**
     * Written under synchronized(this) by load and by the posted runnable, but read without the
     * lock, so volatile keeps reads current.
     */
    private volatile PlaceStatus     mStatus                   = PlaceStatus.VIRGIN;
    /**
     * FIFO of posted statuses. Each postStatus adds exactly one and posts one runnable that takes
     * exactly one, and the main looper runs posts in order, so statuses are applied in the order
     * they were posted.
     */
    private volatile LinkedBlockingQueue<PlaceStatus> statusQueue = new LinkedBlockingQueue<>();

    private PlaceDelegate            mDelegate                 = null;
    private String                   mName                     = null;
    private int                      mId                       = 0;
    private BannerSize               mBannerSize               = null;
    private String                   mProviderName             = null;
    private String                   mUnitId                   = null;

    /**
     * Last non-empty unit list from a fetch and the time it arrived, in epoch milliseconds. A
     * value of 0 means no fetch has succeeded with units yet.
     */
    private List<FsAdUnit>           mUnitsCache               = null;
    private long                     mUnitsLastRequestTime     = 0;
    /**
     * Working copy that loadNextProvider consumes from the front. It is never the cache list
     * itself, so consuming it leaves the cache intact.
     */
    private List<FsAdUnit>           mCurrentUnitsQueue        = null;
    /**
     * Unit and provider now being tried. They are set just before provider.load() and cleared when
     * the timeout fires.
     */
    private FsAdUnit                 mCurrentUnit              = null;
    private FsAdProvider             mCurrentProvider          = null;
    private Context                  mContext                  = null;
    private Activity                 mActivity                 = null;
    /**
     * Bound to the main looper, so timeoutJob always runs on the main thread. At most one job is
     * pending, because each new provider cancels the previous one.
     */
    private Handler timeoutHandler;
    private Runnable timeoutJob;
    private FsAd                     mManager                  = null;
    private boolean isLocal = false;

    private HashMap<String, Object>  additionalData            = null;

    /**
     * placeStatusDidChanged is always called from a main-looper post. The other callbacks run on
     * whatever thread delivers the provider callback or the timeout.
     */
    public interface PlaceDelegate
    {
        void placeStatusDidChanged(FsAdPlace place, PlaceStatus status, FsAdUnit unit, boolean isLast, String message, int elapsed);
        void placeProviderTimeOver(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, boolean isLast);
        void placeProviderDidFailed(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, boolean isLast);
        void placeProviderStartLoading(FsAdPlace place, FsAdUnit unit, FsAdProvider provider);
        void placeProviderImpressionReceived(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, FsAdImpression impression);
    }

    /**
     * mActivity stays null until load is called, so providers are built only after load has stored
     * the activity.
     */
    public FsAdPlace(Context context, String name, int id, BannerSize bannerSize, String provider, String unitId, FsAd manager, boolean isLocal)
    {
        mName           = name;
        mId             = id;
        mBannerSize     = bannerSize;
        mProviderName   = provider;
        mUnitId         = unitId;
        mManager        = manager;
        mContext        = context;
        timeoutHandler         = new Handler(Looper.getMainLooper());
        this.isLocal = isLocal;
    }
    public FsAdPlace(Context context, String name, int id, BannerSize bannerSize, String provider, String unitId, FsAd manager)
    {
        this(context, name, id, bannerSize, provider, unitId, manager, false);
    }
    /**
     * The status is queued at once, but mStatus changes only when the posted runnable runs on the
     * main thread. Until then getStatus(), and so the check in present, still see the previous
     * status; load sets LOADING itself at once.
     */
    public void postStatus(PlaceStatus status, FsAdUnit unit, boolean useDelay, String delayMsg) {
        // Adding before posting means take() in the runnable always finds an element and never
        // blocks the main thread.
        statusQueue.add(status);
        new Handler(Looper.getMainLooper()).post(() -> {
            PlaceStatus statusFromQueue;
            try {
                statusFromQueue = statusQueue.take();
            } catch (Throwable err) {
                return;
            }
            synchronized (this) {
                mStatus = statusFromQueue;
            }
            // Dropping the activity at FAILED or CLOSED means the place holds no Activity between
            // load cycles; the next load stores a new one.
            if (statusFromQueue == PlaceStatus.FAILED || statusFromQueue == PlaceStatus.CLOSED) {
                mActivity = null;
            }
            // Logarithm of seconds since the units were last fetched
            int elapsed = mUnitsLastRequestTime > 0?(int)Math.round(Math.log((new Date().getTime() - mUnitsLastRequestTime) / 1000)):0;
            // The useDelay flag is passed in the delegate's isLast position.
            mDelegate.placeStatusDidChanged(this, statusFromQueue, unit, useDelay, delayMsg, elapsed);
        });
    }
    public void postStatus(PlaceStatus status, FsAdUnit unit, boolean useDelay) {
        String msg = null;
        postStatus(status, unit, useDelay, msg);
    }
    /**
     * May lag behind a status passed to postStatus until its runnable has run.
     */
    public PlaceStatus getStatus()              { return mStatus;           }
    public String getName()                     { return mName;             }
    /**
     * Joins name and id with a space, e.g. name "main" and id 3 give "main 3".
     */
    public String getLogName() {
        return String.format("%s %s", getName(), getId());
    }
    public int getId()                          { return mId;               }
    public boolean isBanner()                   { return mBannerSize != null; }
    public BannerSize getBannerSize()           { return mBannerSize;       }
    public void setProviderName(String ps)      { mProviderName = ps;       }
    public String getProviderName()             { return mProviderName;     }
    public void setUnitId(String us)            { mUnitId = us;             }
    public String getUnitId()                   { return mUnitId;           }
    public FsAdUnit getCurrentUnit()            { return mCurrentUnit;      }
    public FsAdProvider getCurrentProvider()    { return mCurrentProvider;  }
    public void setDelegate(PlaceDelegate pd)   { mDelegate = pd;           }

    /**
     * When nothing is set, a new empty map is returned each call, so entries put into it are not
     * kept; use setAdditionalData to store a map.
     */
    public HashMap<String, Object> getAdditionalData() { return additionalData == null ? new HashMap<String, Object>() : additionalData; }
    public void setAdditionalData(HashMap<String, Object> dict) { additionalData = dict; }

    /**
     * Checks the applied status only. The OPENING, OPENED and CLOSED statuses that follow come
     * from the provider's own callbacks.
     */
    public void present(FsAdActivity fsad, Bundle options)
    {
        if (mStatus != PlaceStatus.LOADED)
            return;

        mCurrentProvider.present(fsad, options);
    }

    /**
     * Posts CLOSED right after handing the ad to the container, so the place can be loaded again
     * once that status is applied.
     */
    public void present(ViewGroup container, Bundle options)
    {
        if (mStatus != PlaceStatus.LOADED)
            return;

        mCurrentProvider.present(container, options);
        postStatus(PlaceStatus.CLOSED, mCurrentUnit, true);
    }

    /**
     * A place that is already LOADED only re-announces LOADED for the current unit, with useDelay
     * true, and starts no new load.
     */
    public void load(Activity activity) {
        if (mStatus == PlaceStatus.LOADED)
        {
            postStatus(PlaceStatus.LOADED, mCurrentUnit, true);
            return;
        }

        if (mStatus != PlaceStatus.VIRGIN &&
                mStatus != PlaceStatus.CLOSED &&
                mStatus != PlaceStatus.FAILED)
            return;

        // Setting LOADING synchronously, and not only through postStatus, makes a second load call
        // made before the posted runnable runs return at the state check.
        synchronized (this) {
            mStatus = PlaceStatus.LOADING;
        }
        postStatus(PlaceStatus.LOADING, null, false);

        long currentTime = new Date().getTime();
        mActivity = activity;
        // Cached units are reused for up to ten minutes
        if (mUnitsLastRequestTime > 0 &&
                currentTime - mUnitsLastRequestTime < 600000 &&
                mUnitsCache != null &&
                mUnitsCache.size() > 0 &&
                mManager.getIsUnitsCacheEnabled())
        {
            mManager.writeLog(getLogName(), "Fetch Units Cache", null);
            // Copied so the queue can be drained without touching the cache.
            mCurrentUnitsQueue = new ArrayList(mUnitsCache);
            loadNextProvider();
            return;
        }

        fetchUnits();
    }

    /**
     * On success the queue is replaced. Only a non-empty list refreshes the cache and its
     * timestamp, so an empty result keeps the older cache, and loadNextProvider then posts FAILED.
     * On error the place posts FAILED at once.
     */
    private void fetchUnits()
    {
        mManager.fetchAdUnits(this, new FsAd.AdUnitsFetchHandler()
        {
            @Override
            public void onSuccess(ArrayList<FsAdUnit> units)
            {
                mCurrentUnitsQueue = new ArrayList<FsAdUnit>(units);
                if (units.size() > 0)
                {
                    mUnitsCache = new ArrayList<FsAdUnit>(units);
                    mUnitsLastRequestTime = new Date().getTime();
                }

                loadNextProvider();
            }

            @Override
            public void onError(String message)
            {
                mManager.writeLog(getLogName(), "Fetch Units Error", message);
                postStatus(PlaceStatus.FAILED, null, false, "Fetch units onError");
            }
        });
    }

    /**
     * Removes the head unit and maps its provider id and "type" string to a provider class. ADFOX
     * and YANDEX units share the Yandex classes. MyTarget providers get the Context, and the
     * AppLovin and Vungle constructors take the activity first. A combination with no provider
     * posts FAILED for the whole place with the log message, without trying later units.
     */
    private void loadNextProvider()
    {
        String logMessage = null;

        // An empty queue is the end of the waterfall, reached either on first entry with no units
        // or after every unit has failed or timed out.
        if (mCurrentUnitsQueue.size() == 0)
        {
            postStatus(PlaceStatus.FAILED, null, false, "Units queue empty");
            return;
        }

        FsAdUnit unit = mCurrentUnitsQueue.remove(0);
        FsAdProvider provider = null;
        switch (Integer.valueOf(unit.getProviderId())) {
            case FsAd.PROVIDER_ADFOX:
            case FsAd.PROVIDER_YANDEX: {
                switch (unit.getType()) {
                    case "banner": {
                        provider = new FsYandex6BannerProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    case "interstitial": {
                        provider = new FsYandex6InterstitialProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    case "rewarded": {
                        provider = new FsYandex6RewardedProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    case "native": {
                        // The same "native" unit gives a native-banner provider for banner places
                        // and a plain native provider otherwise.
                        if (isBanner()) {
                            provider = new FsYandexNativeBannerProvider(mManager, mActivity, this, unit);
                        } else {
                            provider = new FsYandexNativeProvider(mManager, mActivity, this, unit);
                        }
                        break;
                    }
                    default: {
                        logMessage = "Unknown yandex type " + unit.getType();
                    }
                    break;
                }
            }
            break;
            case FsAd.PROVIDER_DOUBLE: {
                provider = new FsDoubleProvider(mManager, mActivity, this, unit);
                break;
            }
            case FsAd.PROVIDER_MYTARGET: {
                switch (unit.getType()) {
                    case "banner": {
                        provider = new FsMyTargetBannerProvider(mManager, mContext, this, unit);
                        break;
                    }
                    case "interstitial": {
                        provider = new FsMyTargetInterstitialProvider(mManager, mContext, this, unit);
                        break;
                    }
                    case "rewarded": {
                        provider = new FsMyTargetVideoProvider(mManager, mContext, this, unit);
                        break;
                    }
                    case "native": {
                        if (isBanner()) {
                            provider = new FsMyTargetNativeBannerProvider(mManager, mContext, this, unit);
                        } else {
                            provider = new FsMyTargetNativeProvider(mManager, mContext, this, unit);
                        }
                        break;
                    }
                    default: {
                        logMessage = "Unknown mytarget type " + unit.getType();
                    }
                    break;
                }
            }
            break;
            // MOPUB units never get a provider, so they always end the load with FAILED.
            case FsAd.PROVIDER_MOPUB: {
                logMessage = "Mopub is deprecated. Type= " + unit.getType();
                break;
            }
            case FsAd.PROVIDER_UNITYADS: {
                switch (unit.getType()) {
                    case "banner": {
                        provider = new FsUnityBannerProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    case "interstitial": {
                        provider = new FsUnityInterstitialProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    case "rewarded": {
                        provider = new FsUnityRewardedProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    default: {
                        logMessage = "Unknown UnityAds type " + unit.getType();
                    }
                    break;
                }
            }
            break;
            case FsAd.PROVIDER_APPLOVIN: {
                switch (unit.getType()) {
                    case "banner": {
                        provider = new FsApplovinMaxBannerProvider(mActivity, mManager, this, unit);
                        break;
                    }
                    case "interstitial": {
                        provider = new FsApplovinMaxInterstitialProvider(mActivity, mManager, this, unit);
                        break;
                    }
                    case "rewarded": {
                        provider = new FsApplovinMaxRewardedProvider(mActivity, mManager, this, unit);
                        break;
                    }
                    case "native": {
                        if (isBanner()) {
                            provider = new FsApplovinMaxNativeBannerProvider(mActivity, mManager, this, unit);
                        } else {
                            provider = new FsApplovinMaxNativeProvider(mActivity, mManager, this, unit);
                        }
                        break;
                    }
                    default: {
                        logMessage = "Unknown AppLovin type " + unit.getType();
                    }
                    break;
                }
            }
            break;
            case FsAd.PROVIDER_VUNGLE: {
                switch (unit.getType()) {
                    case "rewarded": {
                        provider = new FsVungle7RewardProvider(mActivity, mManager, this, unit);
                        break;
                    }
                    default: {
                        logMessage = "Unknown Vungle type " + unit.getType();
                    }
                    break;
                }
            }
            break;
            case FsAd.PROVIDER_GARRERA: {
                switch (unit.getType()) {
                    case "interstitial": {
                        provider = new FsGarreraInterstitialProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    case "rewarded": {
                        provider = new FsGarreraRewardedProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    default: {
                        logMessage = "Unknown garrera type " + unit.getType();
                    }
                    break;
                }
            }
            break;
            case FsAd.PROVIDER_BAZAR: {
                switch (unit.getType()) {
                    case "banner": {
                        provider = new FsBazarBannerProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    case "interstitial": {
                        provider = new FsBazarInterstitialProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    case "rewarded": {
                        provider = new FsBazarRewardedProvider(mManager, mActivity, this, unit);
                        break;
                    }
                    default: {
                        logMessage = "Unknown Bazar type " + unit.getType();
                    }
                    break;
                }
            }
            break;
            default: {
                logMessage = "Unknown provider " + unit.getProviderId();
            }
        }

        if (provider == null) {
            postStatus(PlaceStatus.FAILED, unit, false, logMessage);
            return;
        }

        provider.setDelegate(this);
        // Cancels the previous unit's pending timeout so that only the newest provider's timer can
        // fire.
        if (timeoutJob != null) {
            timeoutHandler.removeCallbacks(timeoutJob);
            timeoutJob = null;
        }

        // Ignored if the place already reached LOADED. Otherwise isLast is computed before moving
        // on, the delegate is told, the current provider is released and cleared, and the next
        // unit is tried.
        timeoutJob = () -> {
            if (getStatus() == PlaceStatus.LOADED) {
                return;
            }

            final boolean isLast = mCurrentUnitsQueue.size() == 0;
            mManager.writeLog(
            getLogName(),
                    String.format(
                        "Provider %s Timer Over",
                        mCurrentUnit == null ? "null" : FsAd.getProviderNameById(mCurrentUnit.getProviderId())
                    ),
                    String.format("Is Last: %s", isLast ? " true" : "false")
            );
            mDelegate.placeProviderTimeOver(this, mCurrentUnit, mCurrentProvider, isLast);
            if (mCurrentProvider != null) {
                mCurrentProvider.release();
            }
            mCurrentUnit = null;
            mCurrentProvider = null;
            loadNextProvider();
        };
        // The timer is armed and the current unit and provider are set before load(). A provider
        // that reports LOADED or FAILED during load() therefore passes the identity check in
        // providerStatusDidChanged and cancels this timer.
        timeoutHandler.postDelayed(timeoutJob, provider.getTimeout());
        mCurrentUnit = unit;
        mCurrentProvider = provider;
        provider.load();

    }

    // ProviderDelegate
    @Override
    public void providerStatusDidChanged(FsAdProvider provider, FsAdProvider.ProviderStatus status) {
        // Drops callbacks from any provider other than the current one, for example one that timed
        // out and was replaced.
        if (provider != mCurrentProvider) {
            return;
        }
        final boolean isLast;
        // The timeout is logged in whole seconds, e.g. 15000 ms logs as 15.
        mManager.writeLog(
            getLogName(),
            String.format("Provider %s Status %s", FsAd.getProviderNameById(provider.getUnit().getProviderId()), status.name()),
            String.format("Timeout: %s sec", TimeUnit.MILLISECONDS.toSeconds(mCurrentUnit.getTimeout()))
        );
        // The switch uses provider.getStatus(), not the status argument.
        switch (provider.getStatus()) {
            case LOADING: {
                mDelegate.placeProviderStartLoading(this, mCurrentUnit, mCurrentProvider);
                break;
            }
            case LOADED: {
                // Cancelling the timer is what keeps a late timeout from releasing the provider
                // that just loaded.
                if (timeoutJob != null) {
                    timeoutHandler.removeCallbacks(timeoutJob);
                    timeoutJob = null;
                }
                postStatus(PlaceStatus.LOADED, mCurrentUnit, false);
                break;
            }
            case FAILED: {
                if (timeoutJob != null) {
                    timeoutHandler.removeCallbacks(timeoutJob);
                    timeoutJob = null;
                }
                // Computed before loadNextProvider removes another unit, so isLast is true exactly
                // when no units remain to try.
                isLast = mCurrentUnitsQueue.size() == 0;
                mDelegate.placeProviderDidFailed(this, mCurrentUnit, mCurrentProvider, isLast);
                // If this was the last unit, loadNextProvider finds the queue empty and posts
                // FAILED for the place.
                loadNextProvider();
                break;
            }
            case OPENING: {
                postStatus(PlaceStatus.OPENING, mCurrentUnit, false);
                break;
            }
            case OPENED: {
                postStatus(PlaceStatus.OPENED, mCurrentUnit, false);
                break;
            }
            case CLOSED: {
                postStatus(PlaceStatus.CLOSED, mCurrentUnit, false);
                break;
            }
            case REWARDED: {
                postStatus(PlaceStatus.REWARDED, mCurrentUnit, false);
                break;
            }
            case CLICKED: {
                postStatus(PlaceStatus.CLICKED, mCurrentUnit, false);
                break;
            }
            case ILRD: {

                postStatus(PlaceStatus.ILRD, mCurrentUnit, false);
                break;
            }
        }
    }

    @Override
    public void providerOnImpression(FsAdProvider provider, FsAdImpression impression) {
        mDelegate.placeProviderImpressionReceived(this, mCurrentUnit, provider, impression);
    }

    /**
     * Only the current provider is released; the place's fields and status are left as they are.
     */
    public void release() {
        if (mCurrentProvider != null) {
            mCurrentProvider.release();
        }
    }
}
