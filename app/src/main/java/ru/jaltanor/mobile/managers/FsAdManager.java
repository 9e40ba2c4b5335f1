/*
 * Provides ad units for each ad placement and records what happens to them. It creates one FsAd,
 * registers itself as that object's delegate, and answers its requests for the ordered unit list
 * of a place. Local places get their unit from the local ads source. Other places get their units
 * from a remote rotation call, which falls back to the last good remote list for that place, then
 * to AdvDefaults. FsAd status and provider callbacks go to registered listeners and, unless
 * forwarded, become stat batches and FsAdManagerStat calls. Loaded native ads are held here by
 * placement id for screens to collect.
 */
package ru.jaltanor.mobile.managers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.yandex.mobile.ads.nativeads.NativeAd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.BuildConfig;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile._new.data.local.exeptions.AdmediatorBodyNullException;
import ru.jaltanor.mobile._new.data.local.exeptions.AdmediatorDataNullException;
import ru.jaltanor.mobile._new.data.local.exeptions.AdmediatorQueueEmptyException;
import ru.jaltanor.mobile._new.data.local.exeptions.AdmediatorRequestFailedException;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.pojo.AdmediatorRotationResponse;
import ru.jaltanor.mobile.api.response.pojo.StatObject;
import ru.jaltanor.mobile.fsAd.AdvDefaults;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdImpression;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;
import ru.jaltanor.mobile.fsAd.providers.FsApplovinMaxNativeProvider;
import ru.jaltanor.mobile.fsAd.providers.FsDoubleProvider;
import ru.jaltanor.mobile.fsAd.providers.yandex.ImpressionYandexData;
import ru.jaltanor.mobile.managers.adslocal.FsLocalAdsManagerV2;
import ru.jaltanor.mobile.managers.adslocal.IFsLocalAds;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.TrafficStatHelper;

import timber.log.Timber;

@Singleton
public class FsAdManager implements FsAd.Delegate {

    /**
     * Place names used as keys in mPlaceIds. The fields are public static and not final, so any
     * code can reassign them, and later lookups then use the new key.
     */
    public static String PLACE_MEETING_FEED = "meeting_feed";
    public static String PLACE_MEETING_FEED_ADDITIONAL = "meeting_feed_additional";
    public static String PLACE_PROFILE_EXIT = "profile_exit";
    public static String PLACE_PROFILE_BANNER = "profile_banner";
    public static String PLACE_PROFILE_BANNER_LIST = "profile_banner_list";
    public static String PLACE_PROFILE_STICKY = "profile_sticky";
    public static String PLACE_PROFILE_STICKY_LIST = "profile_sticky_list";
    public static String PLACE_BOTTOM = "bottom";
    public static String PLACE_RATING_INTERVAL = "rating_interval";
    public static String PLACE_RATING_INTERVAL_ADDITIONAL = "rating_interval_additional";
    public static String PLACE_RECOMMENDATIONS = "recommendations";
    public static String PLACE_MAIN_TABS = "main_tabs";
    public static String PLACE_ANON_CHAT_OPEN = "anon_chat_open";
    public static String PLACE_ANON_CHAT_CLOSE = "anon_chat_close";
    public static String PLACE_MEETING_FEED_3RD_CARD = "meeting_feed_3rd_card";
    public static String PLACE_RATING_3RD_CARD = "rating_3rd_card";
    public static String PLACE_ADVENT_CALENDAR = "advent_calendar";
    public static String PLACE_PIGGY_BOX = "piggy_box";
    public static String PLACE_MEETING_FEED_REWARD = "meeting_feed_reward";

    /**
     * Shared local ads source. fetchAdUnits asks it whether a place is served locally before
     * making any remote call.
     */
    private final IFsLocalAds fsLocalAds = FsLocalAdsManagerV2.INSTANCE;

    /**
     * The single FsAd this manager drives. It is created in the constructor with this manager as
     * its delegate, so every place status callback arrives back here.
     */
    FsAd mAd;
    Context mContext;
    private FsAdManagerStat fsAdManagerStat;
    private final AdvDefaults advDefaults;

    /**
     * Tells whether rotation requests are sent without a token. fetchAdUnits reads this flag on
     * every call.
     */
    public boolean isDebugBrokenRequests() {
        return debugBrokenRequests;
    }

    public void setDebugBrokenRequests(boolean debugBrokenRequests) {
        this.debugBrokenRequests = debugBrokenRequests;
    }

    /**
     * Basic listener that receives only the place and its new status, including forwarded changes.
     */
    public interface FsAdPlaceStatusChangeListener {
        void adPlaceStatusDidChange(FsAdPlace place, FsAdPlace.PlaceStatus status);
    }
    /**
     * Extended listener that also receives the isForwarded flag, so it can tell forwarded changes
     * apart from direct ones.
     */
    public interface FsAdPlaceStatusChangeExtendedListener {
        void adPlaceStatusDidChange(FsAdPlace place, FsAdPlace.PlaceStatus status, boolean isForwarded);
    }

    /**
     * Basic listeners. addPlaceStatusChangeListener keeps at most one listener per concrete class.
     */
    private List<FsAdPlaceStatusChangeListener> mStatusChangeListeners = new ArrayList<>();
    /**
     * Extended listeners, kept under the same one-per-class rule as the basic list.
     */
    private List<FsAdPlaceStatusChangeExtendedListener> mStatusChangeExtendedListeners = new ArrayList<>();
    /**
     * Maps a place name to a numeric place id. The constructor seeds some entries and setPlaceId
     * adds or overwrites entries later.
     */
    private HashMap<String, Integer> mPlaceIds = new HashMap<>();
    /**
     * Build type sent with every rotation request. It stays "release" until
     * overrideBuildTypeForRequests replaces it.
     */
    private String buildTypeForAmRequest = "release";

    /**
     * When true, fetchAdUnits sends a null token, and the request goes down its error and fallback
     * paths.
     */
    private boolean debugBrokenRequests = false;

    /**
     * Last non-empty remote unit list for each place id. It is written only by a successful
     * rotation response and read by getCacheOrDefaults when a later fetch fails. Units from
     * defaults are never stored here.
     */
    private HashMap<Integer, ArrayList<FsAdUnit>> unitsCache = new HashMap<>();

    /**
     * The maps below hold one native ad or provider per placement id. Each put replaces the
     * earlier entry for that id, and entries stay until the matching remove call.
     */
    private Map<Integer, NativeAd> mYandexNativeAdMap = new HashMap<>();
    private Map<Integer, com.my.target.nativeads.NativeAd> mMyTargetNativeAdMap = new HashMap<>();
    private Map<Integer, com.google.android.gms.ads.nativead.NativeAd> mAdmobNativeAdMap = new HashMap<>();
    private Map<Integer, FsDoubleProvider> mDoubleProvidersMap = new HashMap<>();
    private Map<Integer, FsApplovinMaxNativeProvider> mApplovinMaxNativeAdMap = new HashMap<>();
    /**
     * Single slot for the provider of the native ad being shown now. Each call to
     * setPresentingNativeAdProvider replaces the previous value.
     */
    private FsAdProvider mPresentingAdProvider;

    /**
     * Empties the per-place fallback cache. After this, a failed fetch goes straight to
     * AdvDefaults or to handler.onError.
     */
    public void clearRequestsCache() {
        unitsCache.clear();
    }

    @Inject
    public FsAdManager(Context context, FsAdManagerStat fsAdManagerStat, AdvDefaults advDefaults) {
        // The FsAd must get its delegate before any place is used, because fetchAdUnits and the
        // status callbacks reach this manager only through that link.
        mContext = context;
        this.fsAdManagerStat = fsAdManagerStat;
        this.advDefaults = advDefaults;
        mAd = new FsAd(mContext);
        mAd.setDelegate(this);

        // Seeds ids for some built-in places. Places without an entry here resolve to 0 in
        // getPlaceId until setPlaceId adds them.
        mPlaceIds.put(PLACE_MEETING_FEED, 288);
        mPlaceIds.put(PLACE_PROFILE_EXIT, 428);
        mPlaceIds.put(PLACE_PROFILE_BANNER, 427);
        mPlaceIds.put(PLACE_PROFILE_STICKY, 52778);
        mPlaceIds.put(PLACE_BOTTOM, 67952);
        mPlaceIds.put(PLACE_MEETING_FEED_3RD_CARD, 10034);
        mPlaceIds.put(PLACE_RATING_3RD_CARD, 10035);
    }

    public FsAd getAd() {
        return mAd;
    }

    /**
     * Overwrites any existing id for the name. For example, setPlaceId(PLACE_BOTTOM, 1) stores 0,
     * and setPlaceId(PLACE_BOTTOM, 7) stores 7.
     */
    public void setPlaceId(String placeName, int id) {
        // an id of 1 is stored as 0
        int placeId = id == 1 ? 0 : id;
        mPlaceIds.put(placeName, placeId);
    }

    public int getPlaceId(String place) {
        // Returns 0 for an unknown name. A caller cannot tell an unknown name from a place that
        // was stored with id 1 or 0.
        return mPlaceIds.get(place) != null ? mPlaceIds.get(place) : 0;
    }

    /**
     * Replaces the first listener of the same runtime class, then appends the new one. Adding two
     * instances of one class therefore leaves only the newer instance. The loop stops right after
     * the removal, so the for-each iterator is not advanced over a changed list.
     */
    public void addPlaceStatusChangeListener(FsAdPlaceStatusChangeListener listener) {
        for (FsAdPlaceStatusChangeListener aListener : mStatusChangeListeners) {
            if (aListener.getClass().equals(listener.getClass())) {
                mStatusChangeListeners.remove(aListener);
                break;
            }
        }
        mStatusChangeListeners.add(listener);
    }

    /**
     * Removes by identity, not by class, so a different instance of the same class is left in
     * place. Nothing happens if the listener is absent.
     */
    public void removePlaceStatusChangeListener(FsAdPlaceStatusChangeListener listener) {
        for (int i = 0; i < mStatusChangeListeners.size(); i ++) {
            if (mStatusChangeListeners.get(i) == listener) {
                mStatusChangeListeners.remove(i);
                break;
            }
        }
    }

    /**
     * Same replace-by-class rule as the basic overload, applied to the extended list.
     */
    public void addPlaceStatusChangeListener(FsAdPlaceStatusChangeExtendedListener listener) {
        for (FsAdPlaceStatusChangeExtendedListener aListener : mStatusChangeExtendedListeners) {
            if (aListener.getClass().equals(listener.getClass())) {
                mStatusChangeExtendedListeners.remove(aListener);
                break;
            }
        }
        mStatusChangeExtendedListeners.add(listener);
    }

    /**
     * Identity-based removal for extended listeners. It is a no-op if the listener is not
     * registered.
     */
    public void removePlaceStatusChangeListener(FsAdPlaceStatusChangeExtendedListener listener) {
        for (int i = 0; i < mStatusChangeExtendedListeners.size(); i ++) {
            if (mStatusChangeExtendedListeners.get(i) == listener) {
                mStatusChangeExtendedListeners.remove(i);
                break;
            }
        }
    }
    /**
     * FsAd calls this on every place status change. Listeners hear about every change, forwarded
     * or not. Only direct changes go on to status-specific tracking and then to FsAdManagerStat.
     * failedUnit is the unit the status refers to and may be null.
     */
    @Override
    public void adPlaceStatusDidChange(FsAdPlace place, FsAdPlace.PlaceStatus status, FsAdUnit failedUnit, boolean isForwarded, String error, int cacheTimeClass) {

        for (FsAdPlaceStatusChangeListener listener : mStatusChangeListeners) {
            listener.adPlaceStatusDidChange(place, status);
        }
        for (FsAdPlaceStatusChangeExtendedListener listener : mStatusChangeExtendedListeners) {
            listener.adPlaceStatusDidChange(place, status, isForwarded);
        }

        // Forwarded changes stop after listener dispatch, so FsAdManagerStat and the stat batches
        // never see them.
        if (isForwarded) {
            return;
        }

        // A status with no case here skips local tracking, but it still reaches
        // trackEventsByStatus below.
        switch (status) {
            case LOADING:
                trackLoading(place, failedUnit, cacheTimeClass);
                break;
            case LOADED:
                trackLoaded(place, failedUnit);
                break;
            case REWARDED:
                trackPlaceEvent("Place Rewarded", place.getId(), place, failedUnit, null);
                break;
            case OPENED:
                trackOpened(place, failedUnit);
                break;
            case CLICKED:
                trackClicked(place, failedUnit);
                break;
            case CLOSED:
                trackPlaceEvent("Place Closed", place.getId(), place, failedUnit, null);
                break;
            case OPENING:
                trackPlaceEvent("Place Opening", place.getId(), place, failedUnit, null);
                break;
            case FAILED:
                // The error text is attached under "Source" and may be null.
                HashMap<String, String> params = new HashMap<>();
                params.put("Source", error);
                trackPlaceEvent("Place Failed", place.getId(), place, failedUnit, params);
                break;
            case ILRD:
                trackPlaceEvent("Place ILRD received", place.getId(), place, failedUnit, null);
                break;
        }
        fsAdManagerStat.trackEventsByStatus(status, place, failedUnit);
    }

    @Override
    public void adPlaceProviderStartLoading(FsAdPlace place, FsAdUnit failedUnit, FsAdProvider provider) {
        trackPlaceEvent("Place Provider Loading", place.getId(), place, failedUnit, null);
        fsAdManagerStat.trackProviderLoading( place, failedUnit, provider);
    }

    @Override
    public void adPlaceProviderDidFailed(FsAdPlace place, FsAdUnit failedUnit, FsAdProvider provider, boolean isLast) {
        HashMap<String, String> params = new HashMap<>();
        if (isLast) {
            params.put("Is Last", "1");
        }
        trackPlaceEvent("Place Provider Failed", place.getId(), place, failedUnit, params);
    }

    @Override
    public void adPlaceProviderTimeOver(FsAdPlace place, FsAdUnit failedUnit, FsAdProvider provider, boolean isLast) {
        HashMap<String, String> params = new HashMap<>();
        if (isLast) {
            params.put("Is Last", "1");
        }
        trackPlaceEvent("Place Provider Time Over", place.getId(), place, failedUnit, params);
    }

    @Override
    public void adPlaceProviderImpression(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, FsAdImpression data) {
        trackImpression(place, unit, provider, data);
    }

    @Override
    public void suspendedPlaceAttempt(FsAdPlace place) {
        trackPlaceEvent("Place Suspended Attempt", place.getId(), place, place.getCurrentUnit(), null);
    }

    @Override
    public void suspendedPlaceTimeOver(FsAdPlace place) {
        trackPlaceEvent("Place Suspended Time Over", place.getId(), place, place.getCurrentUnit(), null);
    }

    @Override
    public void suspendedPlaceFailed(FsAdPlace place) {
        trackPlaceEvent("Place Suspended Failed", place.getId(), place, place.getCurrentUnit(), null);
    }

    @Override
    public void suspendedPlaceLoaded(FsAdPlace place) {
        trackPlaceEvent("Place Suspended Loaded", place.getId(), place, place.getCurrentUnit(), null);
    }

    @Override
    public boolean getIsUnitsCacheEnabled() {
        return !SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_disable_cache");
    }

    @Override
    public void fetchAdUnits(FsAdPlace place, FsAd.AdUnitsFetchHandler handler) {

        // A local place makes no network call. It always succeeds with a list of zero or one unit,
        // so an empty queue comes back as success, not as an error.
        if(fsLocalAds.isLocalPlace(place)){
            Log.d("TAG", "fetchAdUnits: ");
            mAd.writeLog(place.getLogName(), "Fetch Units Local", "" + place.getId());
            ArrayList<FsAdUnit> units = new ArrayList<>();
            FsAdUnit unit = fsLocalAds.getLocalAdUnit(place);
            if(unit != null)
                units.add(unit);
            handler.onSuccess(units);
            return;
        }

        // The no-cache choice is read from FsAd, not from this class's own getIsUnitsCacheEnabled.
        // The request sends no_cache as 1 or null, while the log line prints 1 or 0.
        boolean noCache = !this.getAd().getIsUnitsCacheEnabled();
        mAd.writeLog(place.getLogName(), "Fetch Units Remote", String.format("https://publisher.admediator.ru/api/v1/sdk/rotation/?token=%s&app_id=%s&placement_id=%s&user_id=%s&version_app=%s&no_cache=%d", "***", "YOUR_ADMEDIATOR_APP_ID", place.getId(), FsOapiSession.getInstance().getUserId(), "3.1.1403-rustore", noCache ? 1 : 0));

        String token = debugBrokenRequests ? null : "YOUR_ADMEDIATOR_TOKEN";
        Call<AdmediatorRotationResponse> call = Fotostrana.getAdClient().getAdRotation(token, "YOUR_ADMEDIATOR_APP_ID", place.getId(), FsOapiSession.getInstance().getUserId(), "3.1.1403-rustore", noCache ? 1 : null, buildTypeForAmRequest);
        call.enqueue(new Callback<AdmediatorRotationResponse>() {
            @Override
            public void onResponse(Call<AdmediatorRotationResponse> call, Response<AdmediatorRotationResponse> cResponse) {
                // Each of the three failure branches below reports to Crashlytics and then falls
                // back through getCacheOrDefaults. A usable response is cached and returned.
                AdmediatorRotationResponse response = cResponse.body();
                // A null body covers a non-2xx reply or an unparseable body. In that case the HTTP
                // code and the Retrofit response text are used for tracking and logging.
                if (response == null) {
                    trackServerErrorCode(cResponse.code(), String.valueOf(place.getId()));
                    sendFirebaseException(place,  new AdmediatorBodyNullException("AdmediatorRotationResponse is null"));
                    getCacheOrDefaults(place, cResponse.toString(), handler);
                    return;
                }
                // The server signals failure with ret other than 1 or with no data. Its error
                // text, or "unknown error", is passed on as the reason.
                if (response.getRet() != 1 || response.getData() == null) {
                    String error = response.getError() !=null ? response.getError() : "unknown error";
                    AdmediatorDataNullException exception = new AdmediatorDataNullException("AdmediatorRotationResponse data is null or ret != 1", new Throwable(error));
                    sendFirebaseException(place, exception);
                    getCacheOrDefaults(place, error, handler);
                    return;
                }

                int providersCount = response.getData().size();
                trackResponseProvidersCount(place, providersCount);

                // A response can pass the checks above and still give an empty list, because
                // getFsAdUnits drops units that lack a type or block id.
                ArrayList<FsAdUnit> generatedUnits = getFsAdUnits(response, place, " (remote)");

                if (generatedUnits.isEmpty()){
                    sendFirebaseException(place,  new AdmediatorQueueEmptyException("AdmediatorRotationResponse Queue Empty"));
                    getCacheOrDefaults(place, "Remote Queue Empty", handler);
                    return;
                }
                // Replaces the previous cached list for this place id, so the cache always holds
                // the newest good queue.
                unitsCache.put(place.getId(), generatedUnits);
                handler.onSuccess(generatedUnits);
            }

            @Override
            public void onFailure(Call<AdmediatorRotationResponse> call, Throwable t) {
                // Network or conversion failure. The throwable's localized message becomes the
                // error text passed to the handler, and it may be null.
                trackJsonError(String.valueOf(place.getId()));
                sendFirebaseException(place, new AdmediatorRequestFailedException("AdmediatorRotationResponse failure", t));
                getCacheOrDefaults(place, t.getLocalizedMessage(), handler);
            }
        });
    }

    /**
     * Fallback order is the cached remote list first, then AdvDefaults, then handler.onError with
     * the original error. AdvDefaults reports back through one of its two callbacks, and the
     * defaults result is not added to unitsCache.
     */
    private void getCacheOrDefaults(FsAdPlace place, String responseError, FsAd.AdUnitsFetchHandler handler) {

        mAd.writeLog(place.getLogName(), "Fetch Units Remote: Error", responseError);

        ArrayList<FsAdUnit> units = unitsCache.get(place.getId());
        // A null list means this place never had a good remote response since the last
        // clearRequestsCache.
        if (units == null || units.isEmpty()) {
            if (advDefaults != null) {
                advDefaults.getUnits(place.getName(), (response, fileName) -> {
                    mAd.writeLog(place.getLogName(), "Fetch Units Defaults", String.format(Locale.getDefault(), "Place Id: %d from file %s", place.getId(), fileName));
                    // Defaults are converted by the same getFsAdUnits as remote data, so bad
                    // default units are dropped the same way. The list passed to onSuccess may be
                    // empty.
                    ArrayList<FsAdUnit> generatedUnits = getFsAdUnits(response, place, " (defaults)");
                    handler.onSuccess(generatedUnits);
                    return null;
                }, () -> {
                    // Defaults are unavailable, so the caller receives the remote error, not a
                    // defaults error.
                    handler.onError(responseError);
                    return null;
                });
            } else {
                handler.onError(responseError);
            }
        } else {
            mAd.writeLog(place.getLogName(), "Fetch Units Cache", String.format(Locale.getDefault(),"Place Id: %d from cache", place.getId()));
            // The per-unit queue log for cached lists is written only in dev builds.
            if (BuildConfig.DEV_BUILD) {
                for (FsAdUnit unit : units) {
                    mAd.writeLog(place.getLogName(), String.format("Queue: %s (cache)", unit.getProviderName()), unit.getBlockId());
                }
            }
            handler.onSuccess(units);
        }
    }

    /**
     * Turns rotation data into FsAdUnits in server order, and that order is the queue order.
     * Timeouts come in seconds and are stored in milliseconds, defaulting to 10000 ms. For
     * example, a timeout of 3 becomes 3000 ms, and a missing timeout becomes 10000 ms. The source
     * suffix only labels log lines.
     */
    private ArrayList<FsAdUnit> getFsAdUnits(AdmediatorRotationResponse response, FsAdPlace place, String source) {
        ArrayList<FsAdUnit> generatedUnits = new ArrayList<>();
        for (AdmediatorRotationResponse.Unit unit : response.getData()){
            FsAdUnit adUnit = new FsAdUnit();
            adUnit.setBlockId(unit.getAttributes().getBlock_id());
            adUnit.setProviderId(unit.getProvider_id());
            adUnit.setNativeTemplateId(unit.getAttributes().getNative_template_id());
            adUnit.setType(unit.getAttributes().getType());
            // Only top-level units get a placement id. Child units created below keep whatever
            // default FsAdUnit gives them.
            adUnit.setPlacementId(String.valueOf(place.getId()));

            Integer timeout = unit.getAttributes().getTimeout();
            if (timeout == null) {
                adUnit.setTimeout(10000L);
            } else {
                adUnit.setTimeout(TimeUnit.SECONDS.toMillis(timeout));
            }

            // Children are stored as plain Objects and cast to Unit. They are attached to the
            // parent without the type and block id check that the parent itself must pass.
            if (unit.getChildren_blocks()!=null && !unit.getChildren_blocks().isEmpty()){
                for (Object cUnit : unit.getChildren_blocks()){
                    AdmediatorRotationResponse.Unit child = (AdmediatorRotationResponse.Unit) cUnit;
                    FsAdUnit childUnit = new FsAdUnit();
                    childUnit.setBlockId(child.getAttributes().getBlock_id());
                    childUnit.setProviderId(child.getProvider_id());
                    childUnit.setNativeTemplateId(child.getAttributes().getNative_template_id());
                    childUnit.setType(child.getAttributes().getType());
                    Integer childTimeout = child.getAttributes().getTimeout();
                    childUnit.setTimeout(childTimeout == null ? 10000L : TimeUnit.SECONDS.toMillis(childTimeout));
                    adUnit.getChildren().add(childUnit);
                }
            }

            // A unit needs both a type and a block id to enter the queue. Otherwise it is logged
            // as a bad unit and sent as a "Place Bad Unit" event.
            if (adUnit.getType() != null && adUnit.getBlockId() != null) {
                generatedUnits.add(adUnit);
                mAd.writeLog(place.getLogName(), String.format("Queue: %s%s", adUnit.getProviderName(), source), adUnit.getBlockId());
            } else {
                mAd.writeLog(place.getLogName(), "Bad Unit" + source, String.format("Id: %d, Type: %s, Block Id: %s", unit.getId(), adUnit.getType(), adUnit.getBlockId()));

                HashMap<String, String> params = new HashMap<>();
                params.put("Id", String.valueOf(unit.getId()));
                params.put("Provider Id", adUnit.getProviderId());
                params.put("Type", adUnit.getType() == null ? "null" : adUnit.getType());
                params.put("Block Id", adUnit.getBlockId() == null ? "null" : adUnit.getBlockId());
                trackPlaceEvent("Place Bad Unit", place.getId(), place, null, params);
            }
        }
        return generatedUnits;
    }

    /**
     * The new value is used by every later rotation request, and it stays in effect for the life
     * of this singleton.
     */
    public void overrideBuildTypeForRequests(String buildType) {
        this.buildTypeForAmRequest = buildType;
    }

    /**
     * Crashlytics custom keys stay set on the shared instance, so later reports also carry the
     * latest userId and placeId. The exception is recorded as non-fatal and also logged through
     * Timber.
     */
    private void sendFirebaseException (FsAdPlace place, Exception exception) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("userId", FsOapiSession.getInstance().getUserId());
        crashlytics.setCustomKey("placeId", place.getId());
        crashlytics.recordException(exception);
        Timber.e(exception, "Send firebase exception: " + exception.getLocalizedMessage());
    }

    public String getBuildTypeForRequests () {
        return buildTypeForAmRequest;
    }

    public void trackPlaceEvent(String name, int placeId, FsAdPlace place, FsAdUnit unit, HashMap<String, String> params) {
    }

    private void trackJsonError(String placeId) {
    }

    private void trackResponseProvidersCount(FsAdPlace place, int count) {
    }

    private void trackServerErrorCode(int code, String placeId) {
    }

    public void reportNullNativeAd(String place) {
    }

    // -- Нативные события, внутренние методы по отправке --
    private void trackLoading(FsAdPlace place, FsAdUnit unit, int cacheTimeclass) {

        HashMap<String, String> params = new HashMap<>();
        params.put("Cache Timeclass", String.valueOf(cacheTimeclass));
        trackPlaceEvent("Place Loading", place.getId(), place, unit, params);

        List<StatObject> statArray = new ArrayList<>();
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("advert_place", String.valueOf(place.getId())); // id плейса
        params1.put("advert_provider", "");
        params1.put("advert_provider_block", "");
        params1.put("user_id", FsOapiSession.getInstance().getUserId());
        StatObject statObject = new StatObject("mbl_ad_preloads", params1);
        statArray.add(statObject);
        sendStat(statArray);
    }

    /**
     * The provider and block id keys are omitted entirely when the unit is null, unlike
     * trackLoading, which sends them as empty strings.
     */
    private void trackLoaded(FsAdPlace place, FsAdUnit unit) {

        trackPlaceEvent("Place Loaded", place.getId(), place, unit, null);

        List<StatObject> statArray = new ArrayList<>();
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("advert_place", String.valueOf(place.getId())); // id плейса
        if (unit!=null){
            params1.put("advert_provider", unit.getProviderId());
            params1.put("advert_provider_block", unit.getBlockId());
        }
        params1.put("user_id", FsOapiSession.getInstance().getUserId());
        StatObject statObject = new StatObject("mbl_ad_loads", params1);
        statArray.add(statObject);
        sendStat(statArray);

    }

    /**
     * Records that a screen wants to show the named place. An unknown name is reported with place
     * id -1 and a null place.
     */
    public void trackIntent(String name) {
        FsAdPlace place = getAd().getPlace(name);

        HashMap<String, String> params = new HashMap<>();
        if (place == null) {
            mAd.writeLog(name, "Intent", "Unexisted");
        } else {
            mAd.writeLog(place.getLogName(), "Intent", String.format("Status: %s", place.getStatus().name()));
            params.put("Place Status", String.valueOf(place.getStatus()));
        }

        int placeId = place != null ? place.getId() : -1;

        trackPlaceEvent("Place Intent", placeId, place, null, params);

        if (place == null) {
            trackPlaceEvent("Place Intent Not Initialized", placeId, null, null, null);
        } else {
            // A place that is neither LOADED nor LOADING when the intent arrives is reported as a
            // bad status, together with its current unit.
            if (place.getStatus() != FsAdPlace.PlaceStatus.LOADED && place.getStatus() != FsAdPlace.PlaceStatus.LOADING) {
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("Place Status", String.valueOf(place.getStatus()));
                trackPlaceEvent("Place Intent Bad Status", placeId, place, place.getCurrentUnit(), params1);
            }
        }

        // The mbl_ad_requests stat is posted for every intent, including unknown places, which use
        // -1.
        List<StatObject> statArray = new ArrayList<>();
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("advert_place", String.valueOf(placeId)); // id плейса
        params1.put("advert_provider", "");
        params1.put("advert_provider_block", "");
        params1.put("user_id", FsOapiSession.getInstance().getUserId());
        StatObject statObject = new StatObject("mbl_ad_requests", params1);
        statArray.add(statObject);
        sendStat(statArray);
    }

    /**
     * One params map is shared by three stat objects, so the three events always carry the same
     * values.
     */
    private void trackOpened(FsAdPlace place, FsAdUnit unit) {
        trackPlaceEvent("Place Opened", place.getId(), place, unit, null);

        List<StatObject> statArray = new ArrayList<>();
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("advert_place", String.valueOf(place.getId())); // id плейса
        if (unit!=null){
            params1.put("advert_provider", unit.getProviderId());
            params1.put("advert_provider_block", unit.getBlockId());
        }
        params1.put("user_id", FsOapiSession.getInstance().getUserId());
        statArray.add(new StatObject("mbl_ad_shows", params1));
        statArray.add(new StatObject("mbl_ad_shows2", params1));
        statArray.add(new StatObject("mbl_ad_up_shows", params1));
        sendStat(statArray);
    }

    private void trackClicked(FsAdPlace place, FsAdUnit unit) {
        trackPlaceEvent("Place Clicked", place.getId(), place, unit, null);

        List<StatObject> statArray = new ArrayList<>();
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("advert_place", String.valueOf(place.getId())); // id плейса
        if (unit!=null) {
            params1.put("advert_provider", unit.getProviderId());
            params1.put("advert_provider_block", unit.getBlockId());
        }
        params1.put("user_id", FsOapiSession.getInstance().getUserId());
        StatObject statObject = new StatObject("mbl_ad_clicks", params1);
        statArray.add(statObject);
        sendStat(statArray);
    }

    /**
     * Data without a YANDEX provider is ignored, and so is null data.
     */
    private void trackImpression(FsAdPlace place, FsAdUnit unit, FsAdProvider provider, FsAdImpression data) {

        if (data != null) {
            switch (data.getProvider()) {
                case YANDEX:
                    trackYandexImpression(place, unit, data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Parses the raw impression JSON with Gson into ImpressionYandexData, then posts an
     * mbl_ad_impressions stat with a nested mediation map. Missing or empty raw data leaves
     * yandexData null.
     */
    private void trackYandexImpression(FsAdPlace place, FsAdUnit unit, FsAdImpression data) {
        ImpressionYandexData yandexData = null;

        if (data.getYandexData() != null && !TextUtils.isEmpty(data.getYandexData().getRawData())) {
            Gson gson = new Gson();
            yandexData = gson.fromJson(data.getYandexData().getRawData(), ImpressionYandexData.class);
        }

        List<StatObject> statArray = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("advert_place", String.valueOf(place.getId())); // id плейса
        if (unit !=null){
            params.put("advert_provider", unit.getProviderId());
            params.put("advert_provider_block", unit.getBlockId());
        }
        params.put("user_id", FsOapiSession.getInstance().getUserId());
        // ad_time is in whole seconds. For example, 12345 ms becomes 12 s.
        params.put("ad_time", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));

        HashMap<String, Object> mediation = new HashMap<>();

        if (yandexData != null) {
            HashMap<String, String> network = new HashMap<>();
            if (yandexData.getNetwork() != null) {
                network.put("name", yandexData.getNetwork().getName());
                network.put("ad_unit_id", yandexData.getNetwork().getAdUnitId());
            }

            mediation.put("currency", yandexData.getCurrency());
            mediation.put("revenueUSD", yandexData.getRevenueUSD());
            mediation.put("precision", yandexData.getPrecision());
            mediation.put("revenue", yandexData.getRevenue());
            mediation.put("requestId", yandexData.getRequestId());
            mediation.put("blockId", yandexData.getBlockId());
            mediation.put("adType", yandexData.getAdType());
            mediation.put("ad_unit_id", yandexData.getAdUnitId());
            mediation.put("network", network);
        } else {
            // Without parsed data, the mediation map holds only requestId "error-request", so the
            // impression is still counted.
            mediation.put("requestId", "error-request");
        }


        params.put("mediation", mediation);

        StatObject statObject = new StatObject("mbl_ad_impressions", params);
        statArray.add(statObject);

        sendStat(statArray);

        // Send event to TrafficStat
        if (yandexData != null) {
            sendTrafficEvent(yandexData.getRevenueUSD());
        }
    }

    /**
     * Revenue text is parsed as BigDecimal. Empty text is skipped, and any parse or reporting
     * exception is dropped, so a value such as "abc" sends nothing.
     */
    private void sendTrafficEvent (String revenue) {
        if (!TextUtils.isEmpty(revenue)) {
            try {
                BigDecimal amount = new BigDecimal(revenue);
                TrafficStatHelper.getInstance().reportAdRevenue(amount);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Every stat batch from this class goes out under the "MobileAdvert" label through the shared
     * stat manager.
     */
    private void sendStat(List<StatObject> statArray) {
        Fotostrana.getStatManager().postExternalStat(statArray, "MobileAdvert");
    }

    private void sendStatTest(List<StatObject> statObjects) {
        Fotostrana.getStatManager().postExternalStatTest(statObjects, "MobileAdvert");
    }

    /**
     * Stores one AdMob native ad per placement id and replaces any earlier one. Callers must call
     * removeAdmobAdByPlace to release it.
     */
    public void putAdmobAd(int placementId, com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        mAdmobNativeAdMap.put(placementId, nativeAd);
    }

    public com.google.android.gms.ads.nativead.NativeAd getAdmobAd(int placementId) {
        return mAdmobNativeAdMap.get(placementId);
    }

    public void removeAdmobAdByPlace(int placementId) {
        mAdmobNativeAdMap.remove(placementId);
    }

    /**
     * Stores one Yandex native ad per placement id. getYandexAdByPlacementId returns null once it
     * has been removed or if it was never set.
     */
    public void putYandexAd(int placementId, NativeAd nativeAd) {
        mYandexNativeAdMap.put(placementId, nativeAd);
    }

    public NativeAd getYandexAdByPlacementId(int placementId) {
        return mYandexNativeAdMap.get(placementId);
    }

    public void removeYandexAdByPlacementId(int placementId) {
        mYandexNativeAdMap.remove(placementId);
    }


    /**
     * Stores one myTarget native ad per placement id, with the same replace-on-put rule.
     */
    public void putMyTargetAd(int placementId, com.my.target.nativeads.NativeAd nativeAd) {
        mMyTargetNativeAdMap.put(placementId, nativeAd);
    }

    public com.my.target.nativeads.NativeAd getMyTargetAd(int placementId) {
        return mMyTargetNativeAdMap.get(placementId);
    }

    public void removeMyTargetAdByPlace(int placementId) {
        mMyTargetNativeAdMap.remove(placementId);
    }

    /**
     * Holds a FsDoubleProvider per placement id until removeDoubleAdProvider is called.
     */
    public void putDoubleAdProvider(int placementId, FsDoubleProvider doubleProvider) {
        mDoubleProvidersMap.put(placementId, doubleProvider);
    }

    public FsDoubleProvider getDoubleAdProvider(int placementId) {
        return mDoubleProvidersMap.get(placementId);
    }

    public void removeDoubleAdProvider(int placementId) {
        mDoubleProvidersMap.remove(placementId);
    }

    /**
     * Holds an AppLovin MAX native provider per placement id. A later put for the same id replaces
     * the earlier provider.
     */
    public void putApplovinMaxlAd(int placementId, FsApplovinMaxNativeProvider provider) {
        mApplovinMaxNativeAdMap.put(placementId, provider);
    }

    public FsApplovinMaxNativeProvider getApplovinMaxAdByPlacementId(int placementId) {
        return mApplovinMaxNativeAdMap.get(placementId);
    }

    public void removeApplovinMaxAdByPlacementId(int placementId) {
        mApplovinMaxNativeAdMap.remove(placementId);
    }

    /**
     * Only one presenting provider is tracked across all placements at a time.
     */
    public void setPresentingNativeAdProvider(FsAdProvider provider) {
        this.mPresentingAdProvider = provider;
    }

    public FsAdProvider getPresentingNativeAdProvider() {
        return mPresentingAdProvider;
    }

}
