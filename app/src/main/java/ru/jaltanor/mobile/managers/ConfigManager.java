/*
 * Fetches the remote web-app config, keeps the latest copy with its meta and fetch time, and
 * applies it to app state: simple mode, locale, ad place ids, A/B tests, analytics user properties
 * and push topics. loadConfig is asynchronous. getConfig returns null until the first successful
 * response, and the previous config until a later success replaces it. The result goes to an
 * optional Callback: onLoaded on success, onUnauthorized on a 401 without a usable body, and
 * onError otherwise.
 */
package ru.jaltanor.mobile.managers;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.BuildConfig;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile._new.core.identification.GoogleAid;
import ru.jaltanor.mobile._new.core.identification.trackers.TrackerIdentifierReporter;
import ru.jaltanor.mobile._new.data.domain.KnownFeatures;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.WebAppConfigResponse;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.TrafficOverflowStorage;

@Singleton
public class ConfigManager {

    private final FsAdManager adManager;
    private final ABTestManager abTestManager;
    private final TrackerIdentifierReporter trackerIdentifierReporter;
    /**
     * Null until the first successful load; each later success replaces it wholesale.
     */
    private WebAppConfig config;
    private WebAppConfigResponse.Meta configMeta;
    /**
     * Milliseconds since the epoch of the last successful load, or 0 if none has succeeded yet.
     */
    private long configFetchTime = 0L;

    @Inject
    public ConfigManager(FsAdManager adManager, ABTestManager abTestManager, TrackerIdentifierReporter trackerIdentifierReporter) {
        this.adManager = adManager;
        this.abTestManager = abTestManager;
        this.trackerIdentifierReporter = trackerIdentifierReporter;
    }

    public WebAppConfig getConfig() {
        return config;
    }

    public WebAppConfigResponse.Meta getConfigMeta() {
        return configMeta;
    }

    public void loadConfig(Callback callback) {
        // One-element arrays, because the values are assigned conditionally but must still be
        // readable from the anonymous callback below, which accepts only effectively final locals.
        String[] rlUser = {null};
        String[] rlPwd = {null};
        // The stored rl credentials are sent only until a successful response confirms them; the
        // flag is set in onResponse.
        if (!SharedPrefs.getInstance().getBoolean("rl_data_sent", false)) {
            String _rlUserId = SharedPrefs.getInstance().getString("rl_user_id");
            String _rlPassword = SharedPrefs.getInstance().getString("rl_password");
            if (!TextUtils.isEmpty(_rlUserId) && !TextUtils.isEmpty(_rlPassword)) {
                rlUser[0] = _rlUserId;
                rlPwd[0] = _rlPassword;
            }
        }

        // The track id and the two fallback arguments exclude each other: with a saved track both
        // fallbacks are null, and without one the literal "4" and the advertising id are sent
        // instead.
        String track = SharedPrefs.getPersistInstance().get("trackId");
        String fsSession = FsOapiSession.getInstance().getToken();

        Call<WebAppConfigResponse> configCall = Fotostrana.getClient().getConfig(
                track,
                !TextUtils.isEmpty(track) ? null : "4",
                TextUtils.isEmpty(track) ? GoogleAid.INSTANCE.getData().getId() : null,
                "3.1.1383-rustore",
                fsSession,
                LocaleManager.getLocalePrefs(),
                rlUser[0],
                rlPwd[0]

        );
        configCall.enqueue(new retrofit2.Callback<WebAppConfigResponse>() {
            @Override
            public void onFailure(Call<WebAppConfigResponse> call, Throwable t) {

                // Covers network or conversion failures; a null callback is allowed at every exit.
                if (callback != null) callback.onError();
            }

            @Override
            public void onResponse(Call<WebAppConfigResponse> call, Response<WebAppConfigResponse> response) {
                // Success needs a body, data and attributes that are all non-null; a 2xx response
                // missing any of them falls through to the 401 check and then to onError.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAttributes() != null) {
                    // The sent flag is set only when credentials actually went out with this
                    // request.
                    if (!TextUtils.isEmpty(rlUser[0]) && !TextUtils.isEmpty(rlPwd[0])) {
                        SharedPrefs.getInstance().set("rl_data_sent", true);
                    }
                    config = response.body().getData().getAttributes();
                    configFetchTime = System.currentTimeMillis();
                    configMeta = response.body().getMeta();

                    // After the track id is saved, later loads send it instead of the advertising
                    // id.
                    if (configMeta != null) SharedPrefs.getPersistInstance().set("trackId", String.valueOf(configMeta.getTrack_id()));

                    trackerIdentifierReporter.reportDeviceId();

                    // A forced local simple flag overrides the server's value in the config.
                    // Otherwise the server's value is stored, and Retrofit is rebuilt only when
                    // the mode actually changed from the stored one.
                    if (SharedPrefs.getPersistInstance().isSimpleForce()){
                        config.setIs_simple_fs(SharedPrefs.getPersistInstance().isSimple());
                    } else {
                        boolean nowSimple = SharedPrefs.getPersistInstance().isSimple();
                        SharedPrefs.getPersistInstance().setSimple(config.isIs_simple_fs());
                        if (nowSimple != config.isIs_simple_fs()) Fotostrana.reInitRetrofit(config.isIs_simple_fs());
                    }
                    SharedPrefs.getInstance().setNativeProfile(config.isIs_native_profile_enabled());
                    // The server's locale is preferred; without one, the device-derived normalized
                    // locale is used for both calls.
                    if (config.getSettings() != null && !TextUtils.isEmpty(config.getSettings().getLocale())) {
                        LocaleManager.setNormalizedLocale(config.getSettings().getLocale());
                        LocaleManager.setLocale(Fotostrana.getAppContext(), config
                            .getSettings().getLocale());
                    } else {
                        LocaleManager.setNormalizedLocale(LocaleManager.localNormalization());
                        LocaleManager.setLocale(Fotostrana.getAppContext(), LocaleManager
                            .localNormalization());
                    }
                    Integer placeIdMeetingFeed = config.getAdvert_place_id_meeting_feed();
                    Integer placeIdMeetingFeedAdditional = config.getAdvert_place_id_meeting_feed_additional();
                    Integer placeIdMeetingFeedReward = config.getAdvert_place_id_meeting_reward();
                    Integer placeIdProfileExit = config.getAdvert_place_id_profile_exit();
                    Integer placeIdProfileBanner = config.getAdvert_place_id_profile_banner();
                    List<Integer> placeIdProfileBannerList = config.getAdvert_place_id_profile_banner_list();
                    Integer placeIdProfileSticky = config.getAdvert_place_id_profile_sticky();
                    List<Integer> placeIdProfileStickyList = config.getAdvert_place_id_profile_sticky_list();
                    Integer placeIdBottom = config.getAdvert_place_id_bottom();
                    Integer placeIdRecommendations = config.getAdvert_place_id_recommendations();
                    Integer piggyBoxPlaceId = config.getAdvert_place_id_points_box();
                    Integer mainTabsPlaceId = config.getAdvert_place_id_between_tabs();
                    Integer ratingIntervalPlaceId = config.getAdvert_place_id_rating_interval();
                    Integer ratingIntervalAdditionalPlaceId = config.getAdvert_place_id_rating_interval_additional();
                    Integer placeIdAnonChatOpen = config.getAdvert_place_anon_chat_open();
                    Integer placeIdAnonChatClose = config.getAdvert_place_anon_chat_close();
                    Integer placeIdAdventCalendar = config.getAdvert_place_id_advent_calendar();

                    // Each place takes the server value, else the fallback given, else is left
                    // untouched. For example, a null meeting-feed id writes 288, while a null
                    // recommendations id makes no setPlaceId call, so the ad manager keeps
                    // whatever it held before.
                    checkAndWritePlace(placeIdMeetingFeed, FsAdManager.PLACE_MEETING_FEED, 288);
                    checkAndWritePlace(placeIdMeetingFeedAdditional, FsAdManager.PLACE_MEETING_FEED_ADDITIONAL, null);
                    checkAndWritePlace(placeIdMeetingFeedReward, FsAdManager.PLACE_MEETING_FEED_REWARD, null);
                    checkAndWritePlace(placeIdProfileExit, FsAdManager.PLACE_PROFILE_EXIT, 428);
                    checkAndWritePlace(placeIdProfileBanner, FsAdManager.PLACE_PROFILE_BANNER, 427);
                    checkAndWritePlace(placeIdProfileSticky, FsAdManager.PLACE_PROFILE_STICKY, 52778);
                    checkAndWritePlace(placeIdBottom, FsAdManager.PLACE_BOTTOM, 67952);
                    checkAndWritePlace(placeIdRecommendations, FsAdManager.PLACE_RECOMMENDATIONS, null);
                    checkAndWritePlace(piggyBoxPlaceId, FsAdManager.PLACE_PIGGY_BOX, null);
                    checkAndWritePlace(mainTabsPlaceId, FsAdManager.PLACE_MAIN_TABS, null);
                    // These two fall back to the server values for the meeting-feed places, not to
                    // 288, so when both ids are null nothing is written.
                    checkAndWritePlace(ratingIntervalPlaceId, FsAdManager.PLACE_RATING_INTERVAL, placeIdMeetingFeed);
                    checkAndWritePlace(ratingIntervalAdditionalPlaceId, FsAdManager.PLACE_RATING_INTERVAL_ADDITIONAL, placeIdMeetingFeedAdditional);
                    checkAndWritePlace(placeIdAnonChatOpen, FsAdManager.PLACE_ANON_CHAT_OPEN, null);
                    checkAndWritePlace(placeIdAnonChatClose, FsAdManager.PLACE_ANON_CHAT_CLOSE, null);
                    checkAndWritePlace(placeIdAdventCalendar, FsAdManager.PLACE_ADVENT_CALENDAR, null);

                    // Each list entry is stored under the base name plus "_" and its index, so
                    // three ids give keys ending in _0, _1 and _2. Keys from a longer earlier list
                    // are not removed here.
                    if (placeIdProfileBannerList != null && !placeIdProfileBannerList.isEmpty()) {
                        for (int i = 0; i < placeIdProfileBannerList.size(); i++) {
                            adManager.setPlaceId(FsAdManager.PLACE_PROFILE_BANNER_LIST + "_" + i, placeIdProfileBannerList.get(i));
                        }
                    }

                    if (placeIdProfileStickyList != null && !placeIdProfileStickyList.isEmpty()) {
                        for (int i = 0; i < placeIdProfileStickyList.size(); i++) {
                            adManager.setPlaceId(FsAdManager.PLACE_PROFILE_STICKY_LIST + "_" + i, placeIdProfileStickyList.get(i));
                        }
                    }

                    // A/B tests are initialized from the new config before their stats are sent.
                    abTestManager.init(config.getAb_tests());
                    abTestManager.sendStat();
                    reportUserProperties(config);
                    FirebaseTopicManager.INSTANCE.actualizeTopics(config.getPush_topics());

                    // The callback runs only after all state above is applied, so it can read the
                    // updated config through getConfig.
                    if (callback != null) callback.onLoaded(config, configMeta);
                } else if (response.code() == 401) {
                    if (callback != null) callback.onUnauthorized();
                } else {
                    if (callback != null) callback.onError();
                }
            }
        });

    }

    /**
     * Precedence is the given id, then the default; when both are null the place is not written at
     * all.
     */
    private void checkAndWritePlace(Integer placeId, String placeName, Integer defaultPlaceId) {
        if (placeId != null) adManager.setPlaceId(placeName, placeId);
        else if (defaultPlaceId != null) adManager.setPlaceId(placeName, defaultPlaceId);
    }

    /**
     * The id doubles as its own default, so a null id writes nothing and a non-null id is written
     * as is.
     */
    public void setAdvPlace(Integer placeId, String placeName) {
        checkAndWritePlace(placeId, placeName, placeId);
    }

    /**
     * Builds the analytics user-property map and sends it in a single call; with a null config the
     * simple-mode and locale entries are simply omitted.
     */
    private void reportUserProperties(WebAppConfig appConfig) {
        HashMap<String, Object> userProperties = new HashMap<>();

        if (appConfig != null) {
            userProperties.put("fs_user_is_simple", appConfig.isIs_simple_fs());
            if (appConfig.getSettings() != null) {
                if (appConfig.getSettings().getLocale() != null) {
                    userProperties.put("locale_fs", appConfig.getSettings().getLocale());
                }
            }
        }
        userProperties.put("fs_app_is_huawei", BuildConfig.YANDEX_PROFILE_IS_HUAWEI);
        userProperties.put("fs_app_flavor", "rustore");
        String installFlavor = SharedPrefs.getPersistInstance().get("install_flavor", null);
        // The install flavor is saved on the first call and then kept, so later reports repeat the
        // first stored value rather than the current one.
        if (installFlavor == null) {
            SharedPrefs.getPersistInstance().set("install_flavor", "rustore");
            installFlavor = "rustore";
        }
        userProperties.put("fs_app_install_flavor", installFlavor);
        userProperties.put("locale_device", LocaleManager.getLocaleDefault());
        // Traffic overflow source is added only when one is stored.
        if (TrafficOverflowStorage.getSource() != null) {
            userProperties.put("traffic_overflow_source", TrafficOverflowStorage.getSource());
        }
        Fotostrana.getStatManager().metricaReportUserProperties(userProperties);


    }

    public long getConfigFetchTime() {
        return configFetchTime;
    }

    public boolean isFeatureActive(KnownFeatures feature) {
        // Delegates the decision to KnownFeatures, passing this manager so it can read the current
        // config.
        return KnownFeatures.Companion.isEnabled(feature, this);
    }

    /**
     * Retrofit calls exactly one of onResponse or onFailure per request, so each loadConfig call
     * reaches at most one of these methods.
     */
    public interface Callback {
        void onLoaded(WebAppConfig config, WebAppConfigResponse.Meta meta);
        void onError();

        /** The server ended the session the call carried (401); a caller that doesn't tell it apart sees an error. */
        default void onUnauthorized() {
            onError();
        }
    }

}
