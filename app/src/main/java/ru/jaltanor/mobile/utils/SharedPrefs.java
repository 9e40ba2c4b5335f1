/*
 * Wraps Android SharedPreferences as two lazily built singletons, one over the "sharedprefs" file
 * and one over "sharedprefs-persist". The rest of the app uses them for key-based reads and
 * writes, and for typed accessors covering tutorial flags, counters, host settings, onboarding
 * answers and topic lists. The generic string and int calls also use a second store, DStore.
 * getString and getInt ask DStore first and fall back to the file, while the generic string and
 * int setters, remove and the clear methods write to both stores. Booleans, longs, string sets and
 * the typed accessors that call sp directly live only in the file. The stage number, stage token,
 * access-token lifetime and track-id flag are cached in fields, and a few flags always go to the
 * persist instance.
 */
package ru.jaltanor.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile._new.core.utils.datastore.DStore;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManagerKt;
import ru.jaltanor.mobile.managers.onboard.OnboardPhase;

public class SharedPrefs {
    /**
     * File names for the two stores: getInstance opens the first and getPersistInstance the
     * second.
     */
    public static final String PREF_NAME = "sharedprefs";
    public static final String PREF_NAME_PERSIST = "sharedprefs-persist";
    public static final String KEY_FIRST_RUN = "firstRun";
    public static final String KEY_USER_SIGN_UP = "userSignUp";
    public static final String KEY_FIRST_LOGIN = "firstLogin";
    public static final String KEY_FIRST_SESSION = "firstSessionEnded";
    public static final String KEY_LAST_CLOSE_DATE = "lastCloseDate";
    public static final String KEY_TOKEN = "accessToken";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_RECOMMENDATIONS = "keyRecommendationsFilters";
    public static final String KEY_UTM_SOURCE = "keyUtmSource";
    public static final String KEY_DEFERRED_DEEPLINK = "keyDeferredDeeplink";
    public static final String KEY_DEVICE_ID = "deviceID";
    public static final String KEY_PUSH_TOKEN = "gcm_reg_id";
    public static final String KEY_PUSH_TOKEN_HUAWEI = "gcm_reg_id_huawei";
    public static final String KEY_PUSH_TOKEN_SENT = "gcm_reg_id_sent";
    public static final String KEY_PROMO_CLOSED_TIMESTAMP = "promoClosedTimestamp";
    public static final String KEY_FIRST_OPEN_DATE = "firstOpenDate";
    public static final String KEY_RETENTION_FIRST_OPEN_DATE = "RetentionFirstOpenDate";
    public static final String KEY_RETENTION_STAT_SENT_DAY = "RetentionSentDay";
    public static final String KEY_TRACK_ALREADY_SENT = "trackIdAlreadySent";
    public static final String KEY_TRACK_ID = "trackId";
    public static final String KEY_INSTALL_TRACK_LOCK = "installTrackLock";
    public static final String KEY_SUPERLIKES_AMOUNT = "key_superlikes_amount";
    public static final String KEY_HOST_TARGET = "hostTarget";
    public static final String KEY_HOST_SERVER = "hostServer";
    public static final String KEY_HOST_SERVER_TOKEN = "hostServerToken";
    public static final String KEY_HEADER_X_FORWARDED_FOR = "headerXForwardedFor";
    public static final String KEY_TUTOR_LENTA_SHOWN = "tutorLentaShown";
    public static final String KEY_TUTOR_LENTA_FIRST_POPUP_SHOWN = "tutorLentaFirstPopupShown";
    public static final String KEY_TASKS_UPDATE_SUBSCRIBE = "tasks_update_subscribe";
    public static final String KEY_TASKS_TUTOR_SHOWN = "tasks_tutor_shown";
    public static final String KEY_NIGHT_CHAT_TUTOR_TIMER = "key_night_chat_tutor_timer";
    public static final String KEY_NIGHT_CHAT_DIALOGS_TUTOR = "key_night_chat_dialogs_tutor";
    public static final String KEY_NIGHT_CHAT_ERO_TUTOR = "key_night_chat_ero_tutor";
    public static final String KEY_NIGHT_CHAT_NEED_SHOW_PROMO = "night_chat_need_show_promo";
    public static final String KEY_TUTOR_NO_ADS_SHOWN = "tutorNoAdsShown";
    public static final String KEY_TUTOR_MEETING_TIME = "tutorMeetingTime";
    public static final String KEY_APPMETRICA_CAMPAIGN_ID = "campaignId";
    public static final String KEY_APPMETRICA_CAMPAIGN_ID_SENT_LIST = "campaignId_userList";
    public static final String KEY_LAST_AUTHORIZATION_DATE = "last_authorization_date";
    public static final String KEY_ACCESS_TOKEN_LIFETIME = "access_token_lifetime";
    public static final String KEY_IS_SIMPLE = "keyIsSimple";
    public static final String KEY_IS_SIMPLE_FORCE = "keyIsSimpleCustom";
    public static final String KEY_IS_NATIVE_PROFILE = "keyIsNativeProfile";
    public static final String KEY_MIGRATION_LAST = "keyMigrationLast";
    public static final String KEY_TUTOR_SUPERLIKE_TOOLTIP = "key_tutor_superlike_tooltip_v2";
    public static final String KEY_TUTOR_SUPERLIKE = "key_tutor_superlike";
    public static final String KEY_TUTOR_CARD_SWIPE = "key_tutor_swipe_left_right_v2";
    public static final String KEY_LENTA_PROMO_SHOWED = "key_lenta_promo_showed";
    public static final String KEY_VIP_FOR_COINS_MEETING_CARD = "key_vip_for_coins_meeting_card";
    public static final String KEY_VIP_FOR_COINS_FULLSCREEN = "key_vip_for_coins_fullscreen";
    public static final String KEY_GENDER = "key_gender";
    public static final String KEY_REGISTRATION_DATE = "key_registration_date";
    public static final String KEY_INSTALL_FLAVOR = "install_flavor";
    public static final String KEY_RETENTION_TRACKED_1D = "key_retention_tracked_1d";
    public static final String UXCAM_KEY = "UxCamKey";
    public static final String KEY_NEED_PIGGY_BOX_POPUP = "key_need_piggy_box_popup";
    public static final String KEY_NEED_PIGGY_BOX_HEART_ANIM = "key_pb_heart_animation";
    public static final String KEY_NEED_PIGGY_BOX_FIRST_REWARD_POPUP = "key_need_pb_first_reward_popup";
    public static final String KEY_NEED_PIGGY_BOX_POPUP_VIP = "key_need_piggy_box_popup_vip";
    public static final String KEY_NEED_PIGGY_BOX_FULL_POPUP_VIP = "key_need_piggy_box_full_popup_vip";
    public static final String KEY_SHOW_WELCOME_SCREEN = "key_show_welcome_screen";
    public static final String KEY_YANDEX_PUSH_ENABLED = "key_yandex_push_enabled";

    public static final String KEY_FIREBASE_TOPICS = "key_firebase_topics";
    public static final String KEY_FIREBASE_TOPICS_LOCAL = "key_firebase_topics_local";

    public static final String KEY_ONBOARD_PHASE = "onboard_phase";
    public static final String KEY_USER_GENDER = "user_gender";
    public static final String KEY_USER_AGE = "user_age";
    public static final String KEY_PREFERRED_MIN_AGE = "preferred_min_age";
    public static final String KEY_PREFERRED_MAX_AGE = "preferred_max_age";
    public static final String KEY_MEET_PURPOSES = "meet_purposes";
    public static final String KEY_PREFERRED_BODY_TYPE = "preferred_body_type";
    public static final String KEY_PREFERRED_HAIR_TYPE = "preferred_hair_type";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_AVATAR_URL = "avatarUrl";
    public static final String KEY_USER_BEEN_IN_APP = "userBeenInApp";
    public static final String KEY_SWIPE_COUNT_DAILY = "key_daily_swipe_count";
    public static final String KEY_SWIPE_COUNT_DAILY_RESET = "key_daily_swipe_count_reset";
    public static final String KEY_TOTAL_SWIPE_COUNT = "key_total_swipe_count";
    public static final String KEY_PROFILE_AD_COOLDOWN = "key_profile_ad_cooldown_timer";
    public static final String KEY_SYMPATHY_LIKE_TUTOR = "key_sympathy_like_tutor";
    public static final String KEY_SYMPATHY_LIKE_VIP_TUTOR = "key_sympathy_like_vip_tutor";
    public static final String KEY_SYMPATHY_SUPERLIKE_TUTOR = "key_sympathy_superlike_tutor";
    public static final String KEY_MEETING_SYMPATHY_TUTOR = "key_meeting_sympathy_tutor";
    public static final String KEY_ADVENT_WELCOME_TUTOR = "key_advent_welcome_tutor";
    public static final String KEY_ADVENT_REWARD_TUTOR = "key_advent_reward_tutor";
    public static final String KEY_ADVENT_LAST_OPEN_DAY_ID = "key_advent_today_id";
    public static final String KEY_ADVENT_REWARDED_TUTOR = "key_advent_rewarded_tutor";
    public static final String KEY_ADVENT_LAST_VIP_STATUS = "key_advent_last_vip_status";
    public static final String KEY_VIP_PROMO_POINTS_SHOW_DAY = "vip_promo_points_day";
    public static final String KEY_MEETINGS_LAST_TEMPLATE_TYPE = "meetings_last_template_type";
    public static final String KEY_AFM_ADV_CLOSE_TIME = "afm_adv_close_time";
    public static final String KEY_GIFTS_PROMO_POPUP_SHOWED = "key_gifts_promo_popup_showed";
    public static final String KEY_RECORDING_ENABLED = "key_recording_enabled";

    public static final String KEY_AD_DEBUG_DISABLE_CACHE = "key_ad_debug_disable_cache";
    public static final String KEY_AD_DEBUG_SHOW_BUTTON = "key_ad_debug_show_button";
    public static final String KEY_AD_DEBUG_SHOW_HELPER = "key_ad_debug_show_helper";
    public static final String KEY_AD_DEBUG_TEXT_FILTER = "key_ad_debug_text_filter";
    public static final String KEY_AD_DEBUG_SHOW_PROFILE_BLOCKS = "key_ad_debug_show_profile_blocks";
    public static final String KEY_TRAFFIC_OVERFLOW_NEED_OPEN_VIP = "key_traffic_overflow_need_open_vip";
    public static final String KEY_TRAFFIC_OVERFLOW_SOURCE = "key_traffic_overflow_source";

    public static final String KEY_RL_PASSWORD = "rl_password";
    public static final String KEY_RL_USER = "rl_user_id";
    public static final String KEY_RL_DATA_SENT = "rl_data_sent";

    public static final String KEY_STAT = "key_statistic";

    public static final String KEY_TEMP_SOCIAL_COOKIE = "key_temp_social_cookie";
    public static final String KEY_TEMP_IS_SOCIAL_AUTH = "key_temp_is_social_auth";

    public static final String KEY_AUTH_FAST_LOGIN_LAST_NAME = "key_auth_fast_login_last_name";
    public static final String KEY_AUTH_FAST_LOGIN_TYPE = "key_auth_fast_login_type";

    public static final String KEY_VIP_OPEN_USER = "open_vip_user";
    public static final String KEY_VIP_OPEN_TOXIC = "open_vip_toxic";

    /**
     * One lazily created singleton per preferences file; both factory methods are synchronized on
     * the class, so concurrent first calls build only one of each.
     */
    private static SharedPrefs instance;
    private static SharedPrefs persistInstance;
    /**
     * Backing store for every read and write below; generic string and int values are also
     * mirrored in DStore.
     */
    private final SharedPreferences sp;
    /**
     * Set by setFirstRun to whether the stored first-run flag was absent at that moment, so
     * isFirstRun can keep answering true for the rest of the process.
     */
    private boolean firstRun;
    /**
     * In-memory copy of KEY_TRACK_ALREADY_SENT; getPersistInstance loads it from disk and
     * trackIdSent sets it to true.
     */
    private boolean isTrackIdSent;

    /**
     * Caches for getStageNumber, getStageToken and getAccessTokenLifeTime. Null means not yet
     * read, so the first getter call loads the value from storage and later calls skip the lookup.
     */
    private String stageNumber = null;
    private String stageToken = null;
    private Integer accessTokenLifeTime = null;

    private SharedPrefs(String prefName) {
        // Built over the application context rather than a screen context; MODE_PRIVATE keeps the
        // file private to this app.
        sp = new AsyncSharedPreferences(Fotostrana.getAppContext(), prefName, Context.MODE_PRIVATE);
    }

    private SharedPrefs() {
        this(PREF_NAME);
    }

    /**
     * Returns the main-file instance, creating it on the first call.
     */
    public static synchronized SharedPrefs getInstance() {
        if (instance == null) {
            instance = new SharedPrefs();
        }
        return instance;
    }

    public static synchronized SharedPrefs getPersistInstance() {
        if (persistInstance == null) {
            persistInstance = new SharedPrefs(PREF_NAME_PERSIST);
            // The track-id flag is read once, when the persist instance is built, and is served
            // from the field after that.
            persistInstance.isTrackIdSent = persistInstance.getBoolean(KEY_TRACK_ALREADY_SENT, false);
        }

        return persistInstance;
    }

    /**
     * get and getString with a default are the same lookup, and both check DStore before the file.
     */
    public String get(String key, String def) {
       return getString(key, def);
    }

    public String get(String key) {
        return getString(key);
    }

    /**
     * The remote-login pair sign-up stored (rl_user_id, rl_password), used to restore a session.
     */
    public String getRlUser() {
        return getString(KEY_RL_USER);
    }

    public String getRlPassword() {
        return getString(KEY_RL_PASSWORD);
    }

    /**
     * DStore wins whenever it holds a non-null value for the key, even if the file holds a
     * different one. def is returned only when both stores lack the key. For example, with DStore
     * empty and the file holding "a", the result is "a".
     */
    public String getString(String key, String def) {
        String res = DStore.getString(key);
        if (res != null) {
            return res;
        }
        return sp.getString(key, def);
    }

    /**
     * Goes through get(key, null), which calls back into getString(key, def), so a missing key
     * yields null.
     */
    public String getString(String key) {
        return get(key, null);
    }

    /**
     * Same order as getString: a non-null Integer from DStore is returned, otherwise the file's
     * int, otherwise def.
     */
    public int getInt(String key, int def) {
        Integer res = DStore.getInt(key);
        if(res != null) {
            return res;
        }
        return sp.getInt(key, def);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * Booleans are read from the file only, which matches set(String, boolean), since that method
     * never writes DStore.
     */
    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Longs live only in the file, like booleans.
     */
    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    /**
     * Returns the set the file holds, or def when the key is absent; getSet(key) passes null, so a
     * missing key gives null.
     */
    public Set<String> getSet(String key, Set<String> def) {
        return sp.getStringSet(key, def);
    }

    public Set<String> getSet(String key) {
        return getSet(key, null);
    }

    /**
     * Applies the file write asynchronously, then mirrors the value into DStore, where the next
     * getString finds it first.
     */
    public void set(String key, String val) {
        sp.edit().putString(key, val).apply();

        DStore.set(key, val);
    }

    /**
     * Like set(String, String), except that when sp is an AsyncSharedPreferences the file write
     * goes through its editor's applySync; any other implementation falls back to a plain apply.
     */
    public void setSync(String key, String val) {
        if (sp instanceof AsyncSharedPreferences) {
            ((AsyncSharedPreferences)sp).edit().putString(key, val).applySync();
        } else {
            sp.edit().putString(key, val).apply();
        }
        DStore.set(key, val);
    }

    /**
     * <b>ВНИМАНИЕ!</b> Данный метод предоставлен для частных случаев, когда строго необходимо записать данные на диск
     * как можно быстрее (сохранить "перед смертью"). Использование на некритичных участках может существенно
     * ухудшить общую производительность.
     */
    public void setCommit(String key, String val) {
        // commit finishes the file write before DStore is updated.
        sp.edit().putString(key, val).commit();
        DStore.set(key, val);
    }

    /**
     * Longs are not mirrored into DStore, and getLong reads only the file, so the two methods
     * agree on where the value lives.
     */
    public void set(String key, long val) {
        sp.edit().putLong(key, val).apply();
    }

    /**
     * Ints go to both stores, so getInt finds them in DStore first.
     */
    public void set(String key, int val) {
        sp.edit().putInt(key, val).apply();
        DStore.set(key, val);
    }

    /**
     * Booleans and string sets are kept only in the file, in line with getBoolean and getSet.
     */
    public void set(String key, boolean val) {
        sp.edit().putBoolean(key, val).apply();
    }

    public void setSet(String key, Set<String> val) {
        sp.edit().putStringSet(key, val).apply();
    }

    /**
     * Removes the key from both stores, so neither read path can still return the old string or
     * int.
     */
    public void remove(String key) {
        sp.edit().remove(key).apply();

        DStore.remove(key);
    }

    /**
     * A lock is a boolean that reads false until lock is called. It then stays true until the key
     * is removed or the file cleared, because no method sets it back to false.
     */
    public boolean isLock(String key) {
        return sp.getBoolean(key, false);
    }

    public void lock(String key) {
       sp.edit().putBoolean(key, true).apply();
    }

    /**
     * Empties the whole file with an asynchronous apply, then clears DStore.
     */
    public void clearAll() {
        sp.edit().clear().apply();

        DStore.clear();
    }

    /**
     * Same as clearAll, but commit returns only after the file write is done.
     */
    public void clearAllSync() {
        sp.edit().clear().commit();
        DStore.clear();
    }

    /**
     * Hands out the raw editor, so strings or ints written through it bypass DStore and can be
     * shadowed by an older DStore value on the next getString or getInt.
     */
    @Deprecated
    public SharedPreferences.Editor edit() {
        return sp.edit();
    }

    /**
     * True if setFirstRun found the flag absent in this process, or if the flag was never written.
     * On a fresh install this is true, and it stays true after setFirstRun because the field is
     * then true. On the next process start the field is false and the stored flag is true, so the
     * answer becomes false.
     */
    public boolean isFirstRun() {
        return firstRun || !sp.getBoolean(KEY_FIRST_RUN, false);
    }

    /**
     * The field has to be computed before the write; in the other order the flag would always read
     * as already set and the field would be false.
     */
    public void setFirstRun() {
        firstRun = !sp.getBoolean(KEY_FIRST_RUN, false);
        sp.edit().putBoolean(KEY_FIRST_RUN, true).apply();
    }

    /**
     * Has a side effect. When today's formatted date differs from the stored one, the method
     * stores today's date and returns true, so only the first call on a given date returns true
     * and later calls that day return false. A missing stored date reads as "", which never
     * matches a formatted date.
     */
    public boolean isFirstAuthToday() {
        Calendar calendar = Calendar.getInstance();
        String lastAuthDate = sp.getString(KEY_LAST_AUTHORIZATION_DATE, "");
        String todayDate = DateTime.formatMillisToDate(calendar.getTimeInMillis());

        if (!todayDate.contentEquals(lastAuthDate)) {
            sp.edit().putString(KEY_LAST_AUTHORIZATION_DATE, todayDate).apply();
            return true;
        }

        return false;
    }

    /**
     * Always goes through the persist instance, whichever instance it is called on, so clearing
     * the main file leaves this flag untouched.
     */
    public void setSimple(boolean isSimple) {
        getPersistInstance().set(KEY_IS_SIMPLE, isSimple);
    }

    public boolean isSimple() {
        return getPersistInstance().getBoolean(KEY_IS_SIMPLE);
    }

    /**
     * Also kept in the persist file, under its own key, so it can be read independently of
     * KEY_IS_SIMPLE.
     */
    public void setSimpleForce(boolean isSimple) {
        getPersistInstance().set(KEY_IS_SIMPLE_FORCE, isSimple);
    }

    public boolean isSimpleForce() {
        return getPersistInstance().getBoolean(KEY_IS_SIMPLE_FORCE);
    }

    /**
     * Whether profiles open in the native screen rather than the web view; the server config's
     * flag, saved on every config load.
     */
    public void setNativeProfile(boolean isNativeProfile) {
        set(KEY_IS_NATIVE_PROFILE, isNativeProfile);
    }

    /**
     * Read from the file only; false until the flag is first saved.
     */
    public boolean isNativeProfile() {
        return getBoolean(KEY_IS_NATIVE_PROFILE);
    }

    /**
     * Updates the cached stage number and token at once, so the getters don't serve values from an
     * earlier target. Server 0 means no number: with target "stage" and server 0,
     * getTargetWithNumber gives "stage"; with server 3 it gives "stage3". A null token is cached
     * as "".
     */
    public void setTarget(String hostTarget, int hostServer, String hostServerToken) {
        stageNumber = hostServer == 0 ? "" : String.valueOf(hostServer);
        stageToken = hostServerToken == null ? "" : hostServerToken;
        set(KEY_HOST_TARGET, hostTarget);
        set(KEY_HOST_SERVER, hostServer);
        set(KEY_HOST_SERVER_TOKEN, hostServerToken);
    }

    public void setXForwardedFor(String XForwardedFor) {
        set(KEY_HEADER_X_FORWARDED_FOR, XForwardedFor);
    }

    public String getXForwardedFor() {
        return get(KEY_HEADER_X_FORWARDED_FOR);
    }

    /**
     * The push token last registered on the server (RegistrationService); null when none is.
     */
    public String getRegistrationId() {
        return get(KEY_PUSH_TOKEN_SENT);
    }

    /**
     * Goes through set, so the token is written to both stores.
     */
    public void setRegistrationId(String registrationId) {
        set(KEY_PUSH_TOKEN_SENT, registrationId);
    }

    public void clearRegistrationId() {
        remove(KEY_PUSH_TOKEN_SENT);
    }

    /**
     * When the chat's gift promo was last closed, in seconds (GiftsPromoManager); 0 when never.
     */
    public long getPromoClosedTimestamp() {
        return getLong(KEY_PROMO_CLOSED_TIMESTAMP, 0);
    }

    public void savePromoClosedTimestamp(long timestamp) {
        set(KEY_PROMO_CLOSED_TIMESTAMP, timestamp);
    }

    /**
     * Resets both caches to "" rather than null, so the getters return empty strings without
     * re-reading storage until setTarget runs again.
     */
    public void resetTarget() {
        stageNumber = "";
        stageToken = "";
        remove(KEY_HOST_TARGET);
        remove(KEY_HOST_SERVER);
        remove(KEY_HOST_SERVER_TOKEN);
    }

    /**
     * Returns null when no target is stored.
     */
    public String getTarget() {
        return getString(KEY_HOST_TARGET);
    }

    /**
     * Appends the cached stage number to the stored target, loading the number from
     * KEY_HOST_SERVER on first use.
     */
    public String getTargetWithNumber() {
        if (stageNumber == null) {
            int hostNumber = getInt(KEY_HOST_SERVER, 0);
            stageNumber = hostNumber == 0 ? "" : String.valueOf(hostNumber);
        }

        return getString(KEY_HOST_TARGET) + stageNumber;
    }

    public String getTargetToken() {
        return getString(KEY_HOST_SERVER_TOKEN);
    }

    /**
     * Loaded once from KEY_HOST_SERVER: 0 or a missing key becomes "", and any other number
     * becomes its decimal string, such as 3 giving "3".
     */
    public String getStageNumber() {
        if (stageNumber == null) {
            int hostNumber = getInt(KEY_HOST_SERVER, 0);
            stageNumber = hostNumber == 0 ? "" : String.valueOf(hostNumber);
        }

        return stageNumber;
    }

    /**
     * A missing token is cached as "", so this getter never returns null.
     */
    public String getStageToken() {
        if (stageToken == null) {
            String token = getString(KEY_HOST_SERVER_TOKEN, null);
            stageToken = token == null ? "" : token;
        }

        return stageToken;
    }

    /**
     * Zero doubles as absent, so a stored 0 or a missing key is returned as null. Because null is
     * also the not-loaded marker, a null result is read from storage again on every call.
     */
    public Integer getAccessTokenLifeTime() {
        if (accessTokenLifeTime == null) {
            int lifeTime = getInt(KEY_ACCESS_TOKEN_LIFETIME, 0);
            accessTokenLifeTime = lifeTime == 0 ? null : lifeTime;
        }

        return accessTokenLifeTime;
    }

    /**
     * Cache and storage change together; null removes the key from both stores instead of writing
     * 0.
     */
    public void setAccessTokenLifeTime(Integer lifeTime) {
        this.accessTokenLifeTime = lifeTime;
        if (lifeTime == null) {
            remove(KEY_ACCESS_TOKEN_LIFETIME);
        } else {
            set(KEY_ACCESS_TOKEN_LIFETIME, lifeTime.intValue());
        }
    }

    /**
     * Returns the in-memory flag without reading storage.
     */
    public boolean isTrackIdSent() {
        return isTrackIdSent;
    }

    /**
     * Sets this instance's field and writes the flag to the persist file, where getPersistInstance
     * picks it up when it is next built.
     */
    public void trackIdSent() {
        isTrackIdSent = true;
        getPersistInstance().set(KEY_TRACK_ALREADY_SENT, true);
    }

    /**
     * Compares the time since the stored meeting with two minutes (120000 ms). With nothing
     * stored, getCompletedMeetingTime returns the current time, so the difference is about 0 and
     * the result is false. After setCompletedMeetingTime runs at time t, the result is true from t
     * + 120000 ms on.
     */
    public boolean isCompletedMeeting2Min() {
        return System.currentTimeMillis() - getCompletedMeetingTime() >= TimeUnit.MINUTES.toMillis(2);
    }

    public void setCompletedMeetingTime() {
        sp.edit().putLong(KEY_TUTOR_MEETING_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * Defaults to the current time, not 0, when the key is missing.
     */
    public long getCompletedMeetingTime() {
        return sp.getLong(KEY_TUTOR_MEETING_TIME, System.currentTimeMillis());
    }

    public boolean isNoAdsShown() {
        return sp.getBoolean(KEY_TUTOR_NO_ADS_SHOWN, false);
    }

    public void setNoAdsShown(boolean tutorNoAdsShown) {
        sp.edit().putBoolean(KEY_TUTOR_NO_ADS_SHOWN, tutorNoAdsShown).apply();
    }

    public boolean isLentaShown() {
        return sp.getBoolean(KEY_TUTOR_LENTA_SHOWN, false);
    }

    public void setLentaShown(boolean isLentaShown) {
        sp.edit().putBoolean(KEY_TUTOR_LENTA_SHOWN, isLentaShown).apply();
    }

    public boolean isLentaFirstPopupShown() {
        return sp.getBoolean(KEY_TUTOR_LENTA_FIRST_POPUP_SHOWN, false);
    }

    public void setLentaFirstPopupShown(boolean isLentaFirstPopupShown) {
        sp.edit().putBoolean(KEY_TUTOR_LENTA_FIRST_POPUP_SHOWN, isLentaFirstPopupShown).apply();
    }

    public boolean isTutorSwipeShown() {
        return sp.getBoolean(KEY_TUTOR_CARD_SWIPE, false);
    }

    public void setTutorSwipeShown(boolean isTutorSwipeShown) {
        sp.edit().putBoolean(SharedPrefs.KEY_TUTOR_CARD_SWIPE, isTutorSwipeShown).apply();
    }

    public boolean isTutorSuperlikeShown() {
        return sp.getBoolean(KEY_TUTOR_SUPERLIKE, false);
    }

    public void setTutorSuperlikeShown(boolean isTutorSuperlikeShown) {
        sp.edit().putBoolean(SharedPrefs.KEY_TUTOR_SUPERLIKE, isTutorSuperlikeShown).apply();
    }

    public boolean isTutorSuperlikeTooltipShown() {
        return sp.getBoolean(KEY_TUTOR_SUPERLIKE_TOOLTIP, false);
    }

    public void setTutorSuperlikeTooltipShown(boolean isTutorSuperlikeTooltipShown) {
        sp.edit().putBoolean(SharedPrefs.KEY_TUTOR_SUPERLIKE_TOOLTIP, isTutorSuperlikeTooltipShown).apply();
    }

    /**
     * Defaults to true, so the popup is due until false is stored; the piggy-box heart and VIP
     * flags below use the same default.
     */
    public boolean isNeedShowPiggyBoxPopup() {
        return sp.getBoolean(KEY_NEED_PIGGY_BOX_POPUP, true);
    }

    public void setNeedShowPiggyBoxPopup(boolean isNeedShowPopup) {
        sp.edit().putBoolean(KEY_NEED_PIGGY_BOX_POPUP, isNeedShowPopup).apply();
    }

    /**
     * How many times the first-reward popup has been shown; 0 before the first increment.
     */
    public int getPiggyBoxCoinRewardPopupCounter() {
        return sp.getInt(KEY_NEED_PIGGY_BOX_FIRST_REWARD_POPUP, 0);
    }

    // считаем кол-во показов
    public void incrementNeedShowPiggyBoxFirstRewardPopup() {
        // Reads the current count and applies count + 1, so 2 becomes 3.
        int count = sp.getInt(KEY_NEED_PIGGY_BOX_FIRST_REWARD_POPUP, 0);
        sp.edit().putInt(KEY_NEED_PIGGY_BOX_FIRST_REWARD_POPUP, count + 1).apply();
    }

    public boolean isNeedPiggyHeartAnim() {
        return sp.getBoolean(KEY_NEED_PIGGY_BOX_HEART_ANIM, true);
    }

    public void setNeedPiggyBoxHeartAnim(boolean isNeedShowPopup) {
        sp.edit().putBoolean(KEY_NEED_PIGGY_BOX_HEART_ANIM, isNeedShowPopup).apply();
    }

    public boolean isNeedShowPiggyBoxPopupVip() {
        return sp.getBoolean(KEY_NEED_PIGGY_BOX_POPUP_VIP, true);
    }

    public void setNeedShowPiggyBoxPopupVip(boolean isNeedShowPopup) {
        sp.edit().putBoolean(KEY_NEED_PIGGY_BOX_POPUP_VIP, isNeedShowPopup).apply();
    }

    public boolean isNeedShowPiggyBoxFullPopupVip() {
        return sp.getBoolean(KEY_NEED_PIGGY_BOX_FULL_POPUP_VIP, true);
    }

    public void setNeedShowPiggyBoxFullPopupVip(boolean isNeedShowPopup) {
        sp.edit().putBoolean(KEY_NEED_PIGGY_BOX_FULL_POPUP_VIP, isNeedShowPopup).apply();
    }

    /**
     * Read-modify-write over the JSON set: loads it, adds the topic (adding a duplicate leaves the
     * set unchanged) and writes the whole set back.
     */
    public void addFirebaseTopic(String firebaseTopic) {
        Set<String> topicSet = getFirebaseTopics();

        topicSet.add(firebaseTopic);

        setFirebaseTopics(topicSet);
    }

    /**
     * Topics are serialized to a JSON array string, so unlike the local list they take the string
     * path and are mirrored in DStore.
     */
    public void setFirebaseTopics(Set<String> firebaseTopics) {
        String json = new Gson().toJson(firebaseTopics);

        set(KEY_FIREBASE_TOPICS, json);
    }

    /**
     * A missing key gives a null string, which Gson turns into null. Both that case and an empty
     * set are replaced by a new HashSet, so callers can always add to the result.
     */
    public Set<String> getFirebaseTopics() {
        String json = get(KEY_FIREBASE_TOPICS);

        Set<String> topics = new Gson().fromJson(json, new TypeToken<Set<String>>() {
        }.getType());

        if (topics == null || topics.isEmpty()) {
            topics = new HashSet<>();
        }

        return topics;
    }

    /**
     * Removing a topic that isn't in the set still writes the unchanged JSON back.
     */
    public void removeFirebaseTopic(String firebaseTopic) {
        Set<String> topicSet = getFirebaseTopics();

        topicSet.remove(firebaseTopic);

        setFirebaseTopics(topicSet);
    }

    /**
     * Drops the key from both stores, so the next getFirebaseTopics returns an empty set.
     */
    public void removeFirebaseTopics() {
        remove(KEY_FIREBASE_TOPICS);
    }

    /**
     * Same read-modify-write as addFirebaseTopic, but the set is stored as a native string set, in
     * the file only.
     */
    public void addFirebaseTopicLocal(String firebaseTopic) {
        Set<String> topicSet = getFirebaseTopicsLocal();

        topicSet.add(firebaseTopic);

        setFirebaseTopicsLocal(topicSet);
    }

    public void setFirebaseTopicsLocal(Set<String> firebaseTopics) {
        setSet(KEY_FIREBASE_TOPICS_LOCAL, firebaseTopics);
    }

    /**
     * A missing key returns the new empty HashSet passed as the default.
     */
    public Set<String> getFirebaseTopicsLocal() {
        return getSet(KEY_FIREBASE_TOPICS_LOCAL, new HashSet<String>());
    }

    public void removeFirebaseTopicLocal(String firebaseTopic) {
        Set<String> topicSet = getFirebaseTopicsLocal();

        topicSet.remove(firebaseTopic);

        setFirebaseTopicsLocal(topicSet);
    }

    /**
     * After removal, getFirebaseTopicsLocal returns an empty set.
     */
    public void removeFirebaseTopicsLocal() {
        remove(KEY_FIREBASE_TOPICS_LOCAL);
    }

    /**
     * Defaults to false, so the welcome screen is due only after something stores true.
     */
    public boolean isNeedShowWelcomeScreen() {
        return sp.getBoolean(KEY_SHOW_WELCOME_SCREEN, false);
    }

    public void setNeedShowWelcomeScreen(boolean isNeedShowWelcomeScreen) {
        sp.edit().putBoolean(KEY_SHOW_WELCOME_SCREEN, isNeedShowWelcomeScreen).apply();
    }

    /**
     * The phase is stored as its int type and mapped back through getOnboardPhaseByType; a missing
     * key falls back to NONE's type.
     */
    public OnboardPhase getOnboardPhase() {
        return OnboardLocalStepsManagerKt.getOnboardPhaseByType(sp.getInt(KEY_ONBOARD_PHASE, OnboardPhase.NONE.getType()));
    }

    public void setOnboardPhase(OnboardPhase phase) {
        // Uses commit, so the phase is on disk when this returns, unlike the other onboarding
        // setters, which apply asynchronously.
        sp.edit().putInt(KEY_ONBOARD_PHASE, phase.getType()).commit();
    }

    public void setOnboardUserGender (String gender){
        sp.edit().putString(KEY_USER_GENDER, gender).apply();
    }

    public String getOnboardUserGender(){
        return sp.getString(KEY_USER_GENDER, "");
    }

    /**
     * putInt takes an int, so the Integer is unboxed and a null age throws NullPointerException.
     */
    public void setOnboardUserAge (Integer age){
        sp.edit().putInt(KEY_USER_AGE, age).apply();
    }

    /**
     * Returns 0 when no age was saved.
     */
    public Integer getOnboardUserAge (){
        return sp.getInt(KEY_USER_AGE, 0);
    }

    /**
     * Both ages are written in one editor and applied together; both must be non-null, because
     * putInt unboxes them.
     */
    public void setOnboardPreferredAge (Integer minAge, Integer maxAge){
        sp.edit().putInt(KEY_PREFERRED_MIN_AGE, minAge).putInt(KEY_PREFERRED_MAX_AGE, maxAge).apply();
    }

    /**
     * Returns -1 when no preferred age was saved, which keeps the unset case apart from a real age
     * such as 18.
     */
    public Integer getOnboardMinPreferredAge (){
        return sp.getInt(KEY_PREFERRED_MIN_AGE, -1);
    }

    public Integer getOnboardMaxPreferredAge (){
        return sp.getInt(KEY_PREFERRED_MAX_AGE, -1);
    }

    public void setOnboardMeetPurposes (String meetPurposes){
        sp.edit().putString(KEY_MEET_PURPOSES, meetPurposes).apply();
    }

    public String getOnboardMeetPurposes (){
        return sp.getString(KEY_MEET_PURPOSES, "");
    }

    public void setOnboardPreferredBodyTypes (String bodyTypes){
        sp.edit().putString(KEY_PREFERRED_BODY_TYPE, bodyTypes).apply();
    }

    public String getOnboardPreferredBodyTypes (){
        return sp.getString(KEY_PREFERRED_BODY_TYPE, "");
    }

    public void setPreferredHairTypes (String hairTypes){
        sp.edit().putString(KEY_PREFERRED_HAIR_TYPE, hairTypes).apply();
    }

    public String getPreferredHairTypes (){
        return sp.getString(KEY_PREFERRED_HAIR_TYPE, "");
    }

    /**
     * Removes the onboarding keys in one batch. KEY_USER_AGE is not among them, so the saved user
     * age remains.
     */
    public void clearOnboardingData () {
        sp.edit().remove(KEY_ONBOARD_PHASE)
                .remove(KEY_USER_GENDER)
                .remove(KEY_PREFERRED_MIN_AGE)
                .remove(KEY_PREFERRED_MAX_AGE)
                .remove(KEY_MEET_PURPOSES)
                .remove(KEY_PREFERRED_BODY_TYPE)
                .remove(KEY_PREFERRED_HAIR_TYPE)
                .apply();
    }

    public void setTasksUpdateSubscribe(boolean isSubscribe) {
        sp.edit().putBoolean(KEY_TASKS_UPDATE_SUBSCRIBE, isSubscribe).apply();
    }

    /**
     * Defaults to true: the user counts as subscribed until false is stored.
     */
    public boolean isTasksUpdateSubscribed() {
        return sp.getBoolean(KEY_TASKS_UPDATE_SUBSCRIBE, true);
    }

    public void setTasksTutorShown(boolean isTasksTutorShownh) {
        sp.edit().putBoolean(KEY_TASKS_TUTOR_SHOWN, isTasksTutorShownh).apply();
    }

    public boolean isTasksTutorShown() {
        return sp.getBoolean(KEY_TASKS_TUTOR_SHOWN, false);
    }

    /**
     * Defaults to true, so the night-chat promo is due until setShowNightChatPromo(false) is
     * called.
     */
    public boolean needShowNightChatPromo() {
        return sp.getBoolean(KEY_NIGHT_CHAT_NEED_SHOW_PROMO, true);
    }

    public void setShowNightChatPromo(boolean isNeedShow) {
        sp.edit().putBoolean(KEY_NIGHT_CHAT_NEED_SHOW_PROMO, isNeedShow).apply();
    }

    public boolean isNightChatTutorTimerShown() {
        return sp.getBoolean(KEY_NIGHT_CHAT_TUTOR_TIMER, false);
    }

    public void setNightChatTutorTimerShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_NIGHT_CHAT_TUTOR_TIMER, isTutorTimerShownh).apply();
    }

    public boolean isNightChatDialogsTutorShown() {
        return sp.getBoolean(KEY_NIGHT_CHAT_DIALOGS_TUTOR, false);
    }

    public void setNightChatDialogsTutorShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_NIGHT_CHAT_DIALOGS_TUTOR, isTutorTimerShownh).apply();
    }

    public boolean isNightChatEroTutorShown() {
        return sp.getBoolean(KEY_NIGHT_CHAT_ERO_TUTOR, false);
    }

    public void setNightChatEroTutorShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_NIGHT_CHAT_ERO_TUTOR, isTutorTimerShownh).apply();
    }

    public  boolean isAdventWelcomeTutorShown() {
        return sp.getBoolean(KEY_ADVENT_WELCOME_TUTOR, false);
    }

    public void setAdventWelcomeTutorShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_ADVENT_WELCOME_TUTOR, isTutorTimerShownh).apply();
    }

    public  boolean isAdventRewardTutorShown() {
        return sp.getBoolean(KEY_ADVENT_REWARD_TUTOR, false);
    }

    public void setAdventRewardTutorShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_ADVENT_REWARD_TUTOR, isTutorTimerShownh).apply();
    }

    public  boolean isAdventRewardedTutorShown() {
        return sp.getBoolean(KEY_ADVENT_REWARDED_TUTOR, false);
    }

    public void setAdventRewardedTutorShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_ADVENT_REWARDED_TUTOR, isTutorTimerShownh).apply();
    }

    public boolean isAdventLastVipStatus() {
        return sp.getBoolean(KEY_ADVENT_LAST_VIP_STATUS, false);
    }

    public void setAdventLastVipStatus(boolean isVip) {
        sp.edit().putBoolean(KEY_ADVENT_LAST_VIP_STATUS, isVip).apply();
    }

    /**
     * Integer.MIN_VALUE is returned when no day has been saved, so a comparison with any other day
     * id reports a different day.
     */
    public int getAdventLastOpenDay() {
        return sp.getInt(KEY_ADVENT_LAST_OPEN_DAY_ID, Integer.MIN_VALUE);
    }

    public void setAdventLastOpenDay(int day) {
        sp.edit().putInt(KEY_ADVENT_LAST_OPEN_DAY_ID, day).apply();
    }

    public  boolean isMeetingSympathyTutorShown() {
        return sp.getBoolean(KEY_MEETING_SYMPATHY_TUTOR, false);
    }

    public void setMeetingSympathyTutorShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_MEETING_SYMPATHY_TUTOR, isTutorTimerShownh).apply();
    }

    public  boolean isSympathySuperlikeTutorShown() {
        return sp.getBoolean(KEY_SYMPATHY_SUPERLIKE_TUTOR, false);
    }

    public void setSympathySuperlikeTutorShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_SYMPATHY_SUPERLIKE_TUTOR, isTutorTimerShownh).apply();
    }

    public  boolean isSympathyLikeTutorShown() {
        return sp.getBoolean(KEY_SYMPATHY_LIKE_TUTOR, false);
    }

    public void setSympathyLikeTutorShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_SYMPATHY_LIKE_TUTOR, isTutorTimerShownh).apply();
    }

    public  boolean isSympathyLikeVipTutorShown() {
        return sp.getBoolean(KEY_SYMPATHY_LIKE_VIP_TUTOR, false);
    }

    public void setSympathyLikeVipTutorShown(boolean isTutorTimerShownh) {
        sp.edit().putBoolean(KEY_SYMPATHY_LIKE_VIP_TUTOR, isTutorTimerShownh).apply();
    }

    // Кол-во показов карточки VIP за коины за текущий день, хранится как "день:кол-во"
    public void incrementVipForCoinsMeetingCardCount() {
        // Builds on the getter, so a new day starts again from 0. If "45:2" is stored, calling
        // this on day 46 writes "46:1", while calling it on day 45 writes "45:3".
        Calendar cl = Calendar.getInstance();
        int today = cl.get(Calendar.DAY_OF_YEAR);
        int count = getVipForCoinsMeetingCardCount() + 1;
        sp.edit().putString(KEY_VIP_FOR_COINS_MEETING_CARD, String.format(Locale.getDefault(), "%d:%d", today, count)).apply();
    }

    /**
     * DAY_OF_YEAR runs from 1 to 366. With nothing stored, the default string holds today's day
     * and a count of 0, so the split gives two parts to parse. An entry saved on another day
     * returns 0 and is not rewritten here.
     */
    public int getVipForCoinsMeetingCardCount() {
        Calendar cl = Calendar.getInstance();
        int today = cl.get(Calendar.DAY_OF_YEAR);
        String st = sp.getString(KEY_VIP_FOR_COINS_MEETING_CARD, String.format(Locale.getDefault(), "%d:%d", today, 0));
        String[] parts = st.split(":");
        int day = Integer.parseInt(parts[0]);
        int count = Integer.parseInt(parts[1]);
        if (day == today) {
            return count;
        }
        return 0;
    }

    // Показ фуллскрина VipForCoins в этот день
    public void updateVipForCoinsFullscreenDay() {
        // Stores only the day of year on which the fullscreen was last shown.
        Calendar cl = Calendar.getInstance();
        int today = cl.get(Calendar.DAY_OF_YEAR);
        sp.edit().putInt(KEY_VIP_FOR_COINS_FULLSCREEN, today).apply();
    }

    /**
     * The default 0 never equals a DAY_OF_YEAR value, which starts at 1, so the fullscreen is due
     * when nothing is stored. After updateVipForCoinsFullscreenDay runs, it is not due again until
     * the day of year changes.
     */
    public boolean needShowVipForCoinsFullscreenShow() {
        Calendar cl = Calendar.getInstance();
        int today = cl.get(Calendar.DAY_OF_YEAR);
        return sp.getInt(KEY_VIP_FOR_COINS_FULLSCREEN, 0) != today;
    }
}
