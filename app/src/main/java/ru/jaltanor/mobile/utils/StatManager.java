/*
 * Collects app statistics and sends them to two places: the app's own stats backend over the
 * shared Retrofit client, and AppMetrica for events, user profile attributes, errors and revenue.
 * Events for the backend are wrapped in a map from category name to event list, serialized with
 * Gson and posted to a local or production endpoint. The insert path first persists the map under
 * "key_statistic", then posts it and clears the sent category. AppMetrica calls go through
 * yandexReport or call the SDK directly. An extra reporter is used alongside only when
 * enableAppMetricaAdditionalReporters is set. The metricaEventOneTime, metricaEventIfChanged and
 * user-property methods hand a callback to StatisticCachePrefs, which decides whether the report
 * runs.
 */
package ru.jaltanor.mobile.utils;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.IReporter;
import io.appmetrica.analytics.ReporterConfig;
import io.appmetrica.analytics.Revenue;
import io.appmetrica.analytics.profile.Attribute;
import io.appmetrica.analytics.profile.UserProfile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.BuildConfig;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile._new.data.local.prefs.StatisticCachePrefs;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.pojo.StatObject;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.models.push.revenue.PushRevenueData;

import timber.log.Timber;

public class StatManager {
    /**
     * Chooses postStatLocal over postStat in every backend send; it is true only when the
     * persisted "hostTarget" setting equals "local".
     */
    private final boolean isLocal;

    /**
     * Fixed once at construction from isExistYandexAdditionalReporterKey, which returns false, so
     * every extra-reporter branch below is guarded by a value that stays false for this object's
     * life.
     */
    private final boolean enableAppMetricaAdditionalReporters = isExistYandexAdditionalReporterKey();

    /**
     * Category names become the top-level JSON keys of the backend payload, for example
     * {"Mobile":[event, ...]}.
     */
    public static final String CATEGORY_MOBILE = "Mobile";
    public static final String CATEGORY_MEETING = "MobileMeeting";
    public static final String CATEGORY_VIP = "MobileVip";
    public static final String CATEGORY_STORE = "AndroidStore";
    public static final String CATEGORY_PROFILE = "MobileProfile";
    public static final String CATEGORY_MOBILE_ADVERT = "MobileAdvert";
    public static final String CATEGORY_POINTS_BOX = "PointsBox";
    public static final String CATEGORY_TRAFFIC_RETARGET = "TrafficRetarget";
    public static final String CATEGORY_MOBILE_PACKS = "MobilePacks";
    public static final String CATEGORY_SIGNALS_BOT = "SignalsBot";


    /**
     * In-memory copy of the map persisted under "key_statistic"; insert reloads it from prefs
     * before each change, and sendStat(String) clears the sent category and writes it back.
     */
    private HashMap<String, List<StatObject>> eventsList = new HashMap<>();
    /**
     * Batch waiting to be posted by sendStat(String); it is replaced with an empty map right after
     * each send, so entries never carry over to the next call.
     */
    private HashMap<String, List<StatObject>> statistics = new HashMap<>();
    /**
     * With a threshold of 1, the size check in insert is true after every add, so each inserted
     * event is posted at once.
     */
    private static final int MAX_EVENTS_COUNT = 1;
    /**
     * Created lazily by postExternalStatTest and reset after each test send.
     */
    private HashMap<String, List<StatObject>> statisticsTest;

    public StatManager(boolean isLocal) {
        // The flag is read from persisted prefs, so switching "hostTarget" takes effect only for
        // StatManager objects built afterwards.
        this.isLocal = SharedPrefs.getPersistInstance().get("hostTarget", "production").equals("local");
    }

    public void addEvent(String event, String category, HashMap<String, Object> params) {
        // Starts from the common params (session user_id, vendor, fs_version); caller params are
        // merged on top, so a caller key such as "user_id" overrides the default.
        HashMap<String, Object> p = getStatParams(null, null);
        if (params != null) {
            p.putAll(params);
        }
        insert(category, new StatObject(event, p));
    }

    public void addEvent(String event, String category) {
        insert(category, new StatObject(event, getStatParams(null, null)));
    }

    public void addEvent(String event, String category, String userId, String source) {
        insert(category, new StatObject(event, getStatParams(userId, source)));
    }

    /**
     * Bypasses the persisted queue: the event, with its duration, is posted straight to the
     * backend and is not written to "key_statistic".
     */
    @SuppressWarnings("unused")
    public void addEvent(String category, String event, long duration) {
        sendStat(category, Collections.singletonList(new StatObject(event, getStatParams(null, null), duration)));
    }

    private void insert(String category, StatObject event) {
        // Reloading from prefs on every insert keeps the in-memory map in line with what earlier
        // inserts or sends stored. If nothing is stored, Gson returns null and an empty map is
        // used instead.
        String f = SharedPrefs.getInstance().get("key_statistic");
        eventsList = new Gson().fromJson(f, new TypeToken<HashMap<String, List<StatObject>>>() {}.getType());
        if (eventsList == null) {
            eventsList = new HashMap<>();
        }

        if (eventsList.get(category) == null) {
            List<StatObject> events = new ArrayList<>();
            eventsList.put(category, events);
        }
        eventsList.get(category).add(event);
        String result = new Gson().toJson(eventsList);
        // The event is persisted before the send is attempted, so it is already on disk when the
        // network call is queued.
        SharedPrefs.getInstance().setSync("key_statistic", result);

        // Example: on an empty category, one add gives size 1, and 1 >= MAX_EVENTS_COUNT, so the
        // category list moves into statistics and is sent.
        if (eventsList.get(category).size() >= MAX_EVENTS_COUNT) {
            // statistics and eventsList now share the same list object. sendStat serializes the
            // list before clearing it, so the payload keeps the events.
            statistics.put(category, eventsList.get(category));
            sendStat(category);
        }
    }

    public void postExternalStat(List<StatObject> events, String target) {
        // Any entry already under the same target in the pending batch is replaced, not appended
        // to.
        statistics.put(target, events);
        sendStat(target);
    }

    public void postExternalStatTest(List<StatObject> events, String target) {
        // Test sends use their own lazily created map, so they never mix with the production batch
        // in statistics.
        if (statisticsTest == null) statisticsTest = new HashMap<>();
        statisticsTest.put(target, events);
        sendStatTest(target);
    }

    private void sendStat(final String target) {
        Timber.d("sendStat: " + new Gson().toJson(statistics));
        // Serialized before any state is reset. The clearing below would otherwise empty the
        // shared list before it is sent.
        String stats = new Gson().toJson(statistics);
        retrofit2.Callback<ResponseBody> callback = new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Timber.d("sendStat success: " + target);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e("sendStat onFailure: " + target);
            }
        };
        // The endpoint is picked by the hostTarget-derived flag: postStatLocal for "local",
        // postStat otherwise.
        if (isLocal) {
            Fotostrana.getClient().postStatLocal(stats).enqueue(callback);
        } else {
            Fotostrana.getClient().postStat(stats).enqueue(callback);
        }

        // Reset runs right after the call is enqueued, not on success. A failed send is only
        // logged and its events are not re-queued.
        statistics = new HashMap<>();

        // The target key may be missing when postExternalStat sends a category that insert never
        // stored. In that case only the persisted map is rewritten.
        if (eventsList.containsKey(target)) {
            eventsList.get(target).clear();
        }
        String result = new Gson().toJson(eventsList);
        SharedPrefs.getInstance().setSync("key_statistic", result);
    }

    private void sendStatTest(final String target) {
        Timber.d("sendStatTest: " + new Gson().toJson(statisticsTest));
        // The stage token travels as a separate "stage_token=..." argument next to the JSON
        // payload.
        String stageToken = "stage_token=" + SharedPrefs.getPersistInstance().getStageToken();
        Fotostrana.getClient().postStatTest("https://stage7.statsapp.example/fast/jstatsq/?v=2", stageToken, new Gson().toJson(statisticsTest))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Timber.d("sendStatTest success: " + target);
                        try {
                            // Reading the body can throw IOException, and body() can be null on an
                            // error response; both cases are caught and only printed.
                            Timber.d("sendStatTest success: response= " + response.body().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Timber.e("sendStatTest onFailure: " + target);
                    }
                });
        // Reset happens right after enqueueing, the same as in sendStat, whatever the outcome.
        statisticsTest = new HashMap<>();
    }

    //добавляет 1 событие
    public void sendEvent(String category, String action) {
        // The duration field is set to 1 for a plain one-off event.
        sendEvent(category, action, 1);
    }

    public void sendEvent(String category, String action, long duration) {
        StatObject event = new StatObject(action, getStatParams(null, null), duration);
        // Builds a one-category, one-event payload on the spot, so nothing here touches the
        // persisted queue or the statistics field.
        HashMap<String, List<StatObject>> stats = new HashMap<>();
        stats.put(category, Collections.singletonList(event));
        String result = new Gson().toJson(stats);
        Timber.d("Fs stats prepare:\n" + result);
        retrofit2.Callback<ResponseBody> callback = new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Timber.d("Fs stats sent is - " + response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.d("Fs stats error: " + t.getLocalizedMessage());
            }
        };
        if (isLocal) {
            Fotostrana.getClient().postStatLocal(result).enqueue(callback);
        } else {
            Fotostrana.getClient().postStat(result).enqueue(callback);
        }
    }

    private HashMap<String, Object> getStatParams(String userId, String source) {
        HashMap<String, Object> params = new HashMap<>();
        if (userId == null) {
            // A null userId falls back to the current session's user id. Any non-null value,
            // including an empty string, is kept as given.
            params.put("user_id", FsOapiSession.getInstance().getUserId());
        } else {
            params.put("user_id", userId);
        }
        // "vendor" and "fs_version" are fixed strings added to every event's params.
        params.put("vendor", "2");
        params.put("fs_version", "4");
        // Source is added only when non-null and non-empty, so the key is absent for null or "".
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        return params;
    }

    private void sendStat(String category, List<StatObject> object) {
        // Same one-shot flow as sendEvent, but with a caller-built event list under a single
        // category; nothing is persisted.
        HashMap<String, List<StatObject>> stats = new HashMap<>();
        stats.put(category, object);
        String result = new Gson().toJson(stats);
        Timber.d("Fs stats prepare:\n" + result);
        retrofit2.Callback<ResponseBody> callback = new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Timber.d("Fs stats sent is - " + response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.d("Fs stats error: " + t.getLocalizedMessage());
            }
        };
        if (isLocal) {
            Fotostrana.getClient().postStatLocal(result).enqueue(callback);
        } else {
            Fotostrana.getClient().postStat(result).enqueue(callback);
        }
    }

    public void sendStat2(int action) {
        // Posts the persisted "trackId" together with an integer action code. The result is only
        // logged.
        Fotostrana.getClient().postStat(SharedPrefs.getPersistInstance().get("trackId"), action).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Timber.d("sendStat2 success");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.d("sendStat2 error");
            }
        });
    }

    private void yandexReport(String eventName, String jsonParams) {
        // The build flag short-circuits all AppMetrica event reporting, including the extra
        // reporter.
        if (BuildConfig.YANDEX_DISABLE_STAT) return;
        AppMetrica.reportEvent(eventName, jsonParams);
        if (enableAppMetricaAdditionalReporters) {
            // Reached only when the extra-reporter flag is true; the same event and params go to
            // the second reporter.
            getYandexAdditionalReporter().reportEvent(eventName, jsonParams);
        }
    }

    private void yandexReport(String eventName) {
        // Name-only variant used when an event has no params, for example a metricaEventUniversal
        // call with one argument.
        if (BuildConfig.YANDEX_DISABLE_STAT) return;
        AppMetrica.reportEvent(eventName);
        if (enableAppMetricaAdditionalReporters) {
            getYandexAdditionalReporter().reportEvent(eventName);
        }
    }

    private boolean isExistYandexAdditionalReporterKey() {
        return false;
    }

    private IReporter getYandexAdditionalReporter() {
        SharedPrefs sharedPrefs = SharedPrefs.getPersistInstance();
        String apiKey = "";

        if (sharedPrefs.isSimple()) {
            //  Simple key
        } else {
            //  Jaltanor key
        }

        // Создание расширенной конфиграции.
        ReporterConfig config = ReporterConfig.newConfigBuilder(apiKey).build();
        // Инициализация AppMetrica SDK.
        AppMetrica.activateReporter(Fotostrana.getAppContext(), config);
        Timber.d("StatManager: getReporter with key " + apiKey);
        return AppMetrica.getReporter(Fotostrana.getAppContext(), apiKey);
    }

	 /*
	  * функция метрики для разовых событий
	  * */
    public void metricaEventOneTime(String eventName, HashMap<String, Object> params) {
        // Null or empty params skip the report entirely. Otherwise StatisticCachePrefs gets the
        // event name as cache key and a callback that reports the event, and decides whether that
        // callback runs.
        if (params == null || params.isEmpty()) return;
        StatisticCachePrefs.getInstance().checkOneTime(eventName, () -> {
            Timber.d(eventName + ". Event  sent: cache not saved");
            metricaEvent(eventName, params);
        });
    }

    /**
     * Same as the overload above, but the cache key is separate from the event name. Events with
     * different names can then share one once-only guard, or one name can have several guards.
     */
    public void metricaEventOneTime(String cacheKey, String eventName, HashMap<String, Object> params) {
        if (params == null || params.isEmpty()) return;
        StatisticCachePrefs.getInstance().checkOneTime(cacheKey, () -> {
            Timber.d(eventName + ". Event  sent: not saved");
            metricaEvent(eventName, params);
        });
    }

    /*
            * функция проверяет что в предыдущий раз отправлялось значение
            * если кэш не совпал, значит это действие было активировано
            * значит нужно отправить событие в метрику
            *
            * */
    public void metricaEventIfChanged(String eventName, HashMap<String, Object> params) {
        // The params map itself is the value StatisticCachePrefs compares under the event name.
        // The callback reports the event when that check calls it.
        if (params == null || params.isEmpty()) return;

        StatisticCachePrefs.getInstance().checkCache(eventName, params, () -> {
            Timber.d(eventName + ". Event  sent: cache changed");
            metricaEvent(eventName, params);
        });
    }

    /**
     * Splits the cache key from the event name, so one event name can track several independent
     * param caches.
     */
    public void metricaEventIfChanged(String cacheKey, String eventName, HashMap<String, Object> params) {
        if (params == null || params.isEmpty()) return;

        StatisticCachePrefs.getInstance().checkCache(cacheKey, params, () -> {
            Timber.d(eventName + ". Event  sent: cache changed");
            metricaEvent(eventName, params);
        });
    }

    public void metricaEvent(String eventName, HashMap<String, Object> params) {
        // Params are serialized with Gson into a JSON object string, for example
        // {"screen":"main"}.
        yandexReport(eventName, new Gson().toJson(params));
    }

    public void metricaEvent(String eventName, String personifyKey, HashMap<String, String> params) {
        // Nests the flat params under one key. For example, personifyKey "Buy success" with
        // {Product_id: "p1"} becomes {"Buy success":{"Product_id":"p1"}}.
        HashMap<String, HashMap<String, String>> map = new HashMap<>();
        map.put(personifyKey, params);
        yandexReport(eventName, new Gson().toJson(map));
    }

    public void metricaEvent(String eventName, String json) {
        yandexReport(eventName, json);
    }

    public void metricaEventUniversal(String... args) {
        // первый аргумент - имя события, остальные вкладываются друг в друга,
        // последние два образуют пару ключ-значение
        if (args.length == 0) {
            // With no arguments there is not even an event name, so nothing is reported.
            return;
        }
        // A single argument is reported as a bare event name with no params.
        if (args.length == 1) {
            metricaEvent(args[0]);
        } else {
            JsonObject jsonObject = new JsonObject();
            int indexLast = args.length - 1;
            // Trace for ("E","a","b","k","v"): indexLast is 4 and the seed is {"k":"v"}. At i=2 it
            // wraps to {"b":{"k":"v"}}, at i=1 to {"a":{"b":{"k":"v"}}}, and that is sent as event
            // "E". For ("E","k","v") the loop starts at i=0 and does not run, so {"k":"v"} is
            // sent.
            if (args.length > 2) {
                jsonObject.addProperty(args[indexLast - 1], args[indexLast]);
                JsonObject object = jsonObject.deepCopy();
                JsonObject objectHelper;
                for (int i = indexLast - 2; i > 0; i--) {
                    objectHelper = new JsonObject();
                    objectHelper.add(args[i], object);
                    object = objectHelper.deepCopy();
                }
                metricaEvent(args[0], object.toString());
            } else {
                // With exactly two arguments the second is a key with an empty value: ("E","k")
                // sends {"k":""}.
                jsonObject.addProperty(args[indexLast], "");
                metricaEvent(args[0], jsonObject.toString());
            }
        }
    }



    public void metricaEventWithSubEvent(String eventName, String key, String subEvent) {
        // Sends {key: subEvent} as the params of eventName.
        HashMap<String, String> map = new HashMap<>();
        map.put(key, subEvent);
        yandexReport(eventName, new Gson().toJson(map));
    }

    public void metricaEvent(String eventName, JSONObject jsonObject) {
        // A null JSONObject is passed on as null params, not as an empty object.
        yandexReport(eventName, jsonObject != null ? jsonObject.toString() : null);
    }

    public void metricaTrafficEvent(String subEvent) {
        // Prefixes the sub-event, so "open" becomes the event "FsTraffic_open".
        String eventName = "FsTraffic_" + subEvent;
        metricaEvent(eventName);
    }

    public void metricaEvent(String eventName) {
        yandexReport(eventName);
    }

    public void metricaReportUserProperties(HashMap<String, Object> propertyMap) {
        // Null or empty maps report nothing. The cache key is the key set's string form, for
        // example "[age, vip]", so maps with the same keys share one cache entry.
        if (propertyMap == null || propertyMap.isEmpty()) return;
        String cacheKey = propertyMap.keySet().toString();
        StatisticCachePrefs.getInstance().checkCache(cacheKey, propertyMap, () -> {
            UserProfile.Builder userProfile = UserProfile.newBuilder();

            for (Map.Entry<String, Object> entry : propertyMap.entrySet()) {
                Timber.d("AppMetrica: Build user profile. " + entry.getKey() + "=" + entry.getValue());
                // Only String, Boolean and Integer values become attributes. Any other type, such
                // as Long or Double, is logged and left out of the profile.
                if (entry.getValue() instanceof String) {
                    Timber.d("AppMetrica: Build user profile. Add as String: " + entry.getKey() + "=" + entry.getValue());
                    userProfile = userProfile.apply(Attribute.customString(entry.getKey()).withValue((String) entry.getValue()));
                } else if (entry.getValue() instanceof Boolean) {
                    Timber.d("AppMetrica: Build user profile. Add as Boolean: " + entry.getKey() + "=" + entry.getValue());
                    userProfile = userProfile.apply(Attribute.customBoolean(entry.getKey()).withValue((Boolean) entry.getValue()));
                } else if (entry.getValue() instanceof Integer) {
                    Timber.d("AppMetrica: Build user profile. Add as Integer: " + entry.getKey() + "=" + entry.getValue());
                    userProfile = userProfile.apply(Attribute.customNumber(entry.getKey()).withValue((Integer) entry.getValue()));
                } else {
                    Timber.d("AppMetrica: Build user profile. ERROR. Unknown type: " + entry.getKey() + "=" + entry.getValue());
                }
            }
            UserProfile profile = userProfile.build();
            AppMetrica.reportUserProfile(profile);
            if (enableAppMetricaAdditionalReporters) {
                getYandexAdditionalReporter().reportUserProfile(profile);
            }
        });
    }

    public void metricaReportUserProperty(String key, String value) {
        // The cache is keyed by the property name, with the new value passed as the value checked
        // by checkCache.
        StatisticCachePrefs.getInstance().checkCache(key, value, () -> {
            UserProfile userProfile = UserProfile.newBuilder().apply(Attribute.customString(key).withValue(value)).build();
            Timber.d("AppMetrica: Report user profile. " + key + "=" + value);
            AppMetrica.reportUserProfile(userProfile);
            if (enableAppMetricaAdditionalReporters) {
                getYandexAdditionalReporter().reportUserProfile(userProfile);
            }
        });
    }

    public void metricaReportUserProperty(String key, int value) {
        // Integer variant: the value goes out as a custom number attribute under the same
        // property-name cache key.
        StatisticCachePrefs.getInstance().checkCache(key, value, () -> {
            UserProfile userProfile = UserProfile.newBuilder().apply(Attribute.customNumber(key).withValue(value)).build();
            Timber.d("AppMetrica: Report user profile. " + key + "=" + value);
            AppMetrica.reportUserProfile(userProfile);
            if (enableAppMetricaAdditionalReporters) {
                getYandexAdditionalReporter().reportUserProfile(userProfile);
            }
        });
    }

    public void metricaReportUserProperty(String key, boolean value) {
        // Boolean variant: the value goes out as a custom boolean attribute under the same
        // property-name cache key.
        StatisticCachePrefs.getInstance().checkCache(key, value, () -> {
            UserProfile userProfile = UserProfile.newBuilder().apply(Attribute.customBoolean(key).withValue(value)).build();
            Timber.d("AppMetrica: Report user profile. " + key + "=" + value);
            AppMetrica.reportUserProfile(userProfile);
            if (enableAppMetricaAdditionalReporters) {
                getYandexAdditionalReporter().reportUserProfile(userProfile);
            }
        });
    }

    public void metricaError(String TAG, String message) {
        // Unlike yandexReport, error reporting is not gated by YANDEX_DISABLE_STAT.
        AppMetrica.reportError(TAG, message);
        if (enableAppMetricaAdditionalReporters) {
            getYandexAdditionalReporter().reportError(TAG, message);
        }
    }

    public void metricaError(String TAG, Throwable throwable) {
        // A null throwable reports nothing, so callers can pass a caught exception without
        // checking it first.
        if (throwable == null) {
            return;
        }

        AppMetrica.reportError(TAG, null, throwable);
        if (enableAppMetricaAdditionalReporters) {
            getYandexAdditionalReporter().reportError(TAG, null, throwable);
        }
    }

    public void metricaReferralUrl(String url) {
        AppMetrica.reportReferralUrl(url);
    }

    /*
     * Возобновление сессии для дополнительных ключей
     */
    public void resumeSession() {
        // Session calls go only to the extra reporter. The main AppMetrica reporter is not touched
        // here.
        if (enableAppMetricaAdditionalReporters) {
            getYandexAdditionalReporter().resumeSession();
        }
    }

    /*
     * Отправка завершения сессии для дополнительных ключей
     */
    public void pauseSession() {
        if (enableAppMetricaAdditionalReporters) {
            getYandexAdditionalReporter().pauseSession();
        }
    }

    @Deprecated
    public void metricaRevenue(Revenue revenue) {
        // This overload forwards the revenue only to the extra reporter and never calls
        // AppMetrica.reportRevenue.
        if (enableAppMetricaAdditionalReporters) {
            getYandexAdditionalReporter().reportRevenue(revenue);
        }
    }

    public void metricaRevenue(Integer priceN, String currencyC, String productIdC) {
        // priceN is unboxed here, so a null price throws NullPointerException before anything is
        // reported.
        Double price = priceN.doubleValue();
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217,
        // and NullPointerException for null.
        Currency currency = Currency.getInstance(currencyC);
        Revenue.Receipt receipt = Revenue.Receipt.newBuilder().build();
        // The revenue amount is in micros: a price of 299 becomes 299_000_000.
        long amount = priceN * 1_000_000L;
        // The Revenue product falls back to "Unknown" for null or empty ids. The
        // trackRevenueEventNative call below gets the raw productIdC instead.
        String product = !TextUtils.isEmpty(productIdC) ? productIdC : "Unknown";
        Revenue revenue = Revenue.newBuilder(amount, currency)
                .withProductID(product)
                .withQuantity(1)
                .withPayload("{\"payment_method\": \"yookassa\"}")
                .withReceipt(receipt)
                .build();

        if (enableAppMetricaAdditionalReporters) {
            getYandexAdditionalReporter().reportRevenue(revenue);
        }

        AppMetrica.reportRevenue(revenue);
        // Also reports a "billing: YooKassa" event whose "Buy success" map holds the id, price,
        // currency and the fixed payment_method payload.
        trackRevenueEventNative("billing: YooKassa", productIdC, price, currencyC, "{\"payment_method\": \"yookassa\"}");
    }

    /**
     * Трэк покупок напрямую из пушей
     */
    public void metricaRevenue(Map<String, String> pushRevenue) {
        // Only the "data" entry is used; it must hold PushRevenueData JSON. If the key is missing,
        // an error is reported instead.
        if (pushRevenue.containsKey("data")) {
            String data = pushRevenue.get("data");
            PushRevenueData pushRevenueData = new Gson().fromJson(data, PushRevenueData.class);

            // Amount, currency and product are all required. If any is missing, a single error
            // event is sent and no revenue is reported.
            if (pushRevenueData.getAmount() == null || TextUtils.isEmpty(pushRevenueData.getCurrency()) || TextUtils.isEmpty(pushRevenueData.getProduct())) {
                metricaError("trackRevenue", "amount|product|currency: null or empty");
                return;
            }

            // Converts to micros and truncates: an amount of 149.5 becomes 149_500_000.
            long amount = (long) (pushRevenueData.getAmount() * 1_000_000L);
            Currency currency = Currency.getInstance(pushRevenueData.getCurrency());
            Revenue.Receipt receipt = Revenue.Receipt.newBuilder().build();
            // productId defaults to "Unknown" and is replaced only by a non-null "productId" in
            // the payload. It feeds trackRevenueEvent, while the Revenue object uses getProduct().
            String payloadN = "", productId = "Unknown";
            if (pushRevenueData.getPayload() != null) {
                payloadN = pushRevenueData.getPayload().toString();
                if (pushRevenueData.getPayload().has("productId") && !pushRevenueData.getPayload().get("productId").isJsonNull()) {
                    productId = pushRevenueData.getPayload().get("productId").getAsString();
                }
            }
            Revenue revenue = Revenue.newBuilder(amount, currency)
                    .withProductID(pushRevenueData.getProduct())
                    .withQuantity(1)
                    .withPayload(payloadN)
                    .withReceipt(receipt)
                    .build();

            if (enableAppMetricaAdditionalReporters) {
                getYandexAdditionalReporter().reportRevenue(revenue);
            }

            AppMetrica.reportRevenue(revenue);

            // Revenue is reported to AppMetrica first, then passed on to TrafficStatHelper, then
            // logged as a "billing" event.
            TrafficStatHelper.getInstance().reportRevenue(pushRevenueData);

            trackRevenueEvent(productId, pushRevenueData);
        } else {
            metricaError("trackRevenue", "data: null");
        }
    }

    /**
     * Трэк нативной покупки
     */
    public void metricaRevenueNative(AndroidBuy googlePayBuy) {
        // The whole purchase object is serialized to JSON. That JSON is the Revenue payload, and
        // it also becomes the "Product" value of the follow-up event.
        String productId = googlePayBuy.getProductId();
        String payload = new Gson().toJson(googlePayBuy);
        String currencyN = googlePayBuy.getCurrency();
        Double doublePrice = googlePayBuy.getPrice();
        Currency currency = Currency.getInstance(currencyN);
        Revenue.Receipt receipt = Revenue.Receipt.newBuilder().build();
        // Double price to micros with truncation: 1.5 becomes 1_500_000.
        long longPrice = (long) (doublePrice * 1_000_000L);
        String product = !TextUtils.isEmpty(productId) ? productId : "Unknown";
        Revenue revenue = Revenue.newBuilder(longPrice, currency)
                .withProductID(product)
                .withQuantity(1)
                .withPayload(payload)
                .withReceipt(receipt)
                .build();

        if (enableAppMetricaAdditionalReporters) {
            getYandexAdditionalReporter().reportRevenue(revenue);
        }

        AppMetrica.reportRevenue(revenue);

        trackRevenueEventNative("billing", productId, doublePrice, currencyN, payload);
    }

    public void metricaRevenueNative(SkuDetails skuDetails, Purchase purchase) {
        // All SKUs in the purchase are joined with ", ", so ["a","b"] becomes the product id "a,
        // b".
        String productId = TextUtils.join(", ", purchase.getSkus());
        String payload = skuDetails.getOriginalJson();
        String currencyN = skuDetails.getPriceCurrencyCode();
        long longPriceN = skuDetails.getPriceAmountMicros();
        // Unlike the other revenue paths, this receipt carries the purchase JSON and its
        // signature.
        Revenue.Receipt receipt = Revenue.Receipt.newBuilder()
                .withData(purchase.getOriginalJson())
                .withSignature(purchase.getSignature())
                .build();
        Currency currency = Currency.getInstance(currencyN);
        // The store already gives micros, which go to Revenue unchanged. Only the event copy is
        // converted back: 1_990_000 becomes 1.99.
        double doublePriceN = (double) longPriceN / 1_000_000D;
        String product = !TextUtils.isEmpty(productId) ? productId : "Unknown";
        Revenue revenue = Revenue.newBuilder(longPriceN, currency)
                .withProductID(product)
                .withQuantity(1)
                .withPayload(payload)
                .withReceipt(receipt)
                .build();

        if (enableAppMetricaAdditionalReporters) {
            getYandexAdditionalReporter().reportRevenue(revenue);
        }

        AppMetrica.reportRevenue(revenue);

        TrafficStatHelper.getInstance().reportRevenue(skuDetails, purchase);

        trackRevenueEventNative("billing", productId, doublePriceN, currencyN, payload);
    }

    private void trackRevenueEvent(String pr, PushRevenueData rev) {
        Timber.d("Phl: Metrica revenue send stat!" + "\n" +
                "Product_id: " + pr + "\n" +
                "Product: " + rev.getProduct() + "\n" +
                "Revenue: " + rev.getAmount().toString() + "\n" +
                "Currency: " + rev.getCurrency()
        );

        // Values are strings and end up nested under "Buy success", for example {"Buy
        // success":{"Product":"vip","Revenue":"149.5",...}}.
        HashMap<String, String> map = new HashMap<>();

        map.put("Product_id", pr);
        map.put("Product", rev.getProduct());
        map.put("Revenue", rev.getAmount().toString());
        map.put("Currency", rev.getCurrency());
        if (rev.getPayload() != null) {
            if (rev.getPayload().has("from") && !rev.getPayload().get("from").isJsonNull()) {
                String from = rev.getPayload().get("from").getAsString();
                if (from != null) {
                    // The "My finance" event is sent before PaymentMethod is added, so its map
                    // never holds that key. Moving this below would change what it reports.
                    if ("my_finance".equals(from)) {
                        metricaEvent("My finance", "Success buy", map);
                    }
                }
            }

            // PaymentMethod is set only when the payload has a non-null "paymentMethod"; otherwise
            // the key is left out.
            if (rev.getPayload().has("paymentMethod") && !rev.getPayload().get("paymentMethod").isJsonNull()) {
                String paymentMethod = rev.getPayload().get("paymentMethod").getAsString();
                if (paymentMethod != null) {
                    map.put("PaymentMethod", paymentMethod);
                } else {
                    map.put("PaymentMethod", "unknown");
                }
            }
        }

        // Always sent last, under the fixed event name "billing", with whatever fields were
        // gathered above.
        metricaEvent("billing", "Buy success", map);
    }

    /**
     * category becomes the AppMetrica event name. The product argument is stored under "Product",
     * and callers pass the payload JSON there.
     */
    private void trackRevenueEventNative(String category, String pr, Double rev, String currency, String product) {
        Timber.d("Phl: Metrica revenue send stat!" + "\n" +
                "Product_id: " + pr + "\n" +
                "Product: " + product + "\n" +
                "Revenue: " + rev.toString() + "\n" +
                "Currency: " + currency
        );

        HashMap<String, String> map = new HashMap<>();

        map.put("Product_id", pr);
        map.put("Product", product);
        // rev is unboxed by toString, so a null price throws here (and already in the log line
        // above).
        map.put("Revenue", rev.toString());
        map.put("Currency", currency);

        metricaEvent(category, "Buy success", map);
    }

    public void metricaError(String TAG, Response response, String additionalInfo) {
        StringBuilder errorBuilder = new StringBuilder();

        // Builds a single line such as "HTTP code: 500. Body: {...}. FS userId: 42. Additional
        // info: x".
        if (response != null) {
            String responseText = null;
            String responseCode = String.valueOf(response.code());

            // An error body is preferred. For a successful response, only the body's toString() is
            // used, not its content stream.
            if (response.errorBody() != null) {
                try {
                    responseText = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (response.body() != null) {
                try {
                    responseText = response.body().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            errorBuilder.append("HTTP code: ").append(responseCode).append(". ");
            // A null or empty body text becomes "Unknown body", so the Body part is always present
            // when a response exists.
            responseText = TextUtils.isEmpty(responseText) ? "Unknown body" : responseText;
            errorBuilder.append("Body: ").append(responseText).append(". ");
        } else {
            errorBuilder.append("Response: null").append(". ");
        }

        String userId = FsOapiSession.getInstance().getUserId();
        // A missing session user id is written as "Unknown" rather than "null".
        errorBuilder.append("FS userId: ").append(userId != null ? userId : "Unknown").append(". ");
        if (additionalInfo != null) {
            errorBuilder.append("Additional info: ").append(additionalInfo);
        }

        metricaError(TAG, errorBuilder.toString());
    }

    public void metricaError(String TAG, Response response) {
        // Same report without the trailing "Additional info" part.
        metricaError(TAG, response, null);
    }

    /**
     * Событие для UX Cam
     *
     * @param event название события, сами выбираем, лучше без пробелов
     */
    public void sendUxCamEvent(String event) {
    }
}
