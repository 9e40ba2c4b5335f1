/*
 * Turns incoming push payloads (string maps keyed by "type", "text", "icon" and so on) into
 * Android system notifications, recording receive, refuse and show statistics along the way.
 * send(Map) parses the numeric type, runs it through checkShowConditionsAndStatIt and builds a
 * NotifyModel. send(NotifyModel) stores the notification in the local database before _send posts
 * it, so prepareNotification can read every stored row of that type to compute the badge number,
 * the grouped subtext and whether to mute sound. The type doubles as the system notification id
 * and the PendingIntent request code, so a newer notification of a type replaces the one already
 * shown. All methods share the static application context and NotificationManager, which are
 * fetched once when the class loads.
 */
package ru.jaltanor.mobile.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.models.NotifyModel;
import ru.jaltanor.mobile.models.constants.Push;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;

public class Notify {
    public static final String CHANNEL_ID_DEFAULT = "Fotostrana";
    public static final String CHANNEL_ID_GALVENOR = "FsGalveNorDefault";

    public static final String INTENT_EXTRA_TYPE = "notifyType";
    public static final String INTENT_EXTRA_SUBTYPE = "notifySubType";
    public static final String INTENT_EXTRA_COUNT = "notifyCount";
    public static final String INTENT_EXTRA_URL = "notifyUrl";
    public static final String INTENT_EXTRA_DATA = "notifyData";

    private static Context sContext = Fotostrana.getAppContext();
    private static NotificationManager sNotificationManager = (NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * A null payload or one without a "type" key is not treated as this app's push.
     */
    public static boolean isFsPush(Map<String, String> payload) {
        return (payload != null && payload.containsKey("type"));
    }

    /**
     * The type is parsed before anything else: a missing or non-numeric "type" is reported as an
     * error and the push is dropped without touching any counter.
     */
    public static void send(Map<String, String> payload) {
        int type;
        try {
            // A missing key gives null here, which Integer.parseInt rejects with
            // NumberFormatException, so that case also lands in the catch.
            type = Integer.parseInt(payload.get("type"));
        } catch (Exception e) {
            Fotostrana.getStatManager()
                    .metricaError("Push: type parse error ", payload.toString());
            return;
        }

        Statistic.getInstance().increment(Statistic.FIELD_PUSH_RECEIVED_CERTAINLY_BASE + type);

        Fotostrana
                .getStatManager()
                .metricaEvent("push_receive", "{ \"type\": " + type + " }");

        // The "received" counter and event above are recorded for every parsed push, even ones
        // refused here.
        if (!checkShowConditionsAndStatIt(type, payload)) {
            return;
        }

        NotifyModel notify = new NotifyModel()
                .setType(type)
                .setUrl(payload.get("url"))
                .setLargeIconUrl(payload.get("icon"))
                .setText(payload.get("text"))
                .setSound(true)
                .setVibrate(true);

        if (payload.containsKey("title")) {
            notify.setTicker(payload.get("title"));
        }

        if (payload.containsKey("color")) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse;
            // nothing here catches it, so the exception leaves send and the push is not shown.
            int color = Color.parseColor(payload.get("color"));
            notify.setColor(color);
        }

        if (payload.containsKey("data")) {
            notify.setData(payload.get("data"));
        }

        if (payload.containsKey("group_id")) {
            notify.setSubType(payload.get("group_id"));
        }

        if (payload.containsKey("deeplink")) {
            notify.setDeeplink(payload.get("deeplink"));
        }

        notify.send();

        Statistic.getInstance().increment(Statistic.FIELD_PUSH_SHOWED_BASE + type);
        Fotostrana
                .getStatManager()
                .metricaEvent("push_show", "{ \"type\": " + type + " }");
    }

    /**
     * The database row is written before posting because prepareNotification queries rows of this
     * type, so the count and subtext already include this notification.
     */
    public static void send(NotifyModel notify) {
        DatabaseHelper.getInstance().saveNotify(notify.getType(), notify.getSubType(), notify.getText(), notify.getLargeIconUrl());
        _send(notify);
    }

    /**
     * Проверить, нужно ли показывать уведомление
     */
    @SuppressWarnings("SimplifiableConditionalExpression")
    private static boolean checkShowConditionsAndStatIt(int type, Map<String, String> payload) {
        // Only the exact string "1" forces display while the app is in the foreground; a missing
        // key or any other value does not.
        final boolean pushEnforcedShow = payload.containsKey("show") && payload.get("show").equals("1");

        // Pushes are refused while there is no session token, and each such push is counted per
        // type.
        if (FsOapiSession.getInstance().getToken() == null) {
            Statistic.getInstance().increment(Statistic.FIELD_PUSH_RECEIVED_NO_FS_TOKEN_BASE + type);
            Fotostrana
                    .getStatManager()
                    .metricaEvent("push_show_refuse", "{ \"reason\": \"notlogged\" }");
            return false;
        }

        Statistic.getInstance().increment(Statistic.FIELD_PUSH_RECEIVED_ALL_TOKENS_VALID_BASE + type);

        // Type 58 and type 59 payloads only feed statistics and are never shown; they are handled
        // after the token check.
        if (type == 58) {
            trackRevenue(payload);
            return false;
        }

        if (type == 59) {
            trackAppMetricaStatistic(payload);
            return false;
        }

        // "silent" equal to "true" drops the push quietly, with no refusal event or counter.
        final boolean silenceTime = payload.containsKey("silent") && payload.get("silent").equals("true");
        if (silenceTime) {
            return false;
        }

        // A visible app suppresses the notification unless the payload forced it with show=1.
        if (LifecycleHandler.isApplicationVisible() && !pushEnforcedShow) {
            Fotostrana
                    .getStatManager()
                    .metricaEvent("push_show_refuse", "{ \"reason\": \"onair\" }");

            Statistic.getInstance().increment(Statistic.FIELD_PUSH_RECEIVED_APPLICATION_FOREGROUND_BASE + type);
            return false;
        }

        // A forced push while in the foreground is still shown, and it is counted separately.
        if (LifecycleHandler.isApplicationVisible() && pushEnforcedShow) {
            Statistic.getInstance().increment(Statistic.FIELD_PUSH_RECEIVED_APPLICATION_FOREGROUND_AND_FORCE_SHOW_BASE + type);
        }

        return true;
    }

    /**
     * Parses "data" twice, in two separate try blocks, so a failure in the profile part does not
     * stop the event part from being reported, and the reverse. Each failure is sent as its own
     * metrica error together with the whole payload.
     */
    private static void trackAppMetricaStatistic(Map<String, String> payload) {
        if (payload.containsKey("data")) {
            final String dataStr = payload.get("data");
            try {
                final JSONObject jsonData = new JSONObject(dataStr);
                if (jsonData.has("appmetricaProfile")) {
                    // optJSONObject returns null when the value is not an object; profile.keys()
                    // then throws, and the catch below reports it.
                    final JSONObject profile = jsonData.optJSONObject("appmetricaProfile");
                    final Iterator<String> keys = profile.keys();
                    final HashMap<String, Object> props = new HashMap<>();
                    while (keys.hasNext()) {
                        final String key = keys.next();
                        final Object value = profile.get(key);
                        props.put(key, value);
                    }
                    Fotostrana.getStatManager().metricaReportUserProperties(props);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Fotostrana.getStatManager().metricaError("Push: AM profile", "Can not parse data: " + payload);
            }

            try {
                final JSONObject jsonData = new JSONObject(dataStr);
                if (jsonData.has("appmetricaEvent")) {
                    final JSONObject eventObj = jsonData.optJSONObject("appmetricaEvent");
                    final String eventName = eventObj.optString("eventName");
                    if (!TextUtils.isEmpty(eventName)) {
                        // optString returns an empty string when "eventData" is absent, so the
                        // event is still sent, just with empty data.
                        final String eventJsonData = eventObj.optString("eventData");
                        Fotostrana.getStatManager().metricaEvent(eventName, eventJsonData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Fotostrana.getStatManager().metricaError("Push: AM event", "Can not parse data: " + payload);
            }


        }
    }

    private static void trackRevenue(Map<String, String> payload) {
        Fotostrana.getStatManager().metricaRevenue(payload);
    }

    /**
     * Any exception from the lookup counts as "channel does not exist", so the caller goes on to
     * create it.
     */
    private static boolean isChannelExist(String channelId) {
        try {
            return sNotificationManager.getNotificationChannel(channelId) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void createNotificationChannels() {
        // Notification channels exist only from API 26; on older devices this does nothing and
        // notifications post without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                    CHANNEL_ID_DEFAULT,
                    sContext.getString(R.string.channel_fs_name),
                    sContext.getString(R.string.channel_fs_description),
                    NotificationManager.IMPORTANCE_DEFAULT
            );
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(String channelId, String channelName, String channelDescription,
                                           int channelImportance) {
        // An existing channel is left as is, so calling this on every start creates the channel
        // once.
        if (isChannelExist(channelId)) {
            return;
        }
        final NotificationChannel notificationChannel
                = new NotificationChannel(channelId, channelName, channelImportance);
        notificationChannel.setDescription(channelDescription);
        sNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * With an icon URL, posting waits for the image loader callback: success attaches the bitmap,
     * and failure posts without a large icon. Without a URL it posts at once. The badge counter
     * increments right away in both cases, before any asynchronous post.
     */
    private static void _send(final NotifyModel notify) {
        if (notify.getLargeIconUrl() != null) {
            // Stores the icon URL as a crash key so that a crash during the asynchronous post can
            // be tied to that image.
            FirebaseCrashlytics.getInstance().setCustomKey("notify_icon", notify.getLargeIconUrl());
            Fotostrana.imageLoader.loadImage(notify.getLargeIconUrl(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    notify.setLargeIcon(loadedImage);
                    try {
                        sNotificationManager.notify(notify.getType(), prepareNotification(notify));
                    }catch (RuntimeException e) {
                        // A RuntimeException while posting is recorded with the image URL and the
                        // bitmap size instead of crashing the loader callback; the notification is
                        // then not shown.
                        FirebaseCrashlytics.getInstance().recordException(new Exception(e.getMessage() +
                                ", url: " + imageUri + ", bitmap bytes: " + loadedImage.getByteCount()));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    sNotificationManager.notify(notify.getType(), prepareNotification(notify));
                }
            });
        } else {
            sNotificationManager.notify(notify.getType(), prepareNotification(notify));
        }
        CountersBadger.getInstance().incrementBadgesCount();
    }

    /**
     * Cancels the shown notification whose id is the type and deletes its stored rows, so the next
     * notification of that type starts its count from zero.
     */
    public static void remove(int type) {
        sNotificationManager.cancel(type);
        DatabaseHelper.getInstance().deleteNotifyByType(type);
    }

    public static void removeAll() {
        for (int i = 0; i < Push.TYPES.length; ++i) {
            Notify.remove(Push.TYPES[i]);
        }
    }

    /**
     * Builds the Notification from the model and from the database rows stored for its type; the
     * rows drive the subtext, the number and sound muting. The cursor is closed before returning.
     */
    private static Notification prepareNotification(final NotifyModel notify) {
        Resources res = sContext.getResources();

        int i;

        Cursor notifyCursor = DatabaseHelper.getInstance().getNotifiesByType(notify.getType());
        switch (notify.getType()) {
            // Type 1 groups by distinct subtype values. For example, rows with subtypes a, b, a
            // give 2 distinct ids, so the subtext combines the plural for 3 messages with the
            // plural for 2 contacts. With a single distinct subtype no subtext is set.
            case 1:
                // Если это уведомление о новом сообщении, то считаем, что id собеседников хранится
                // в поле subtype, а subtext будет такого вида - 3 новых сообщения от 2 контактов
                if (notifyCursor.getCount() > 0) {
                    List<String> notifiesIds = new ArrayList<>();

                    notifyCursor.moveToFirst();
                    do {
                        i = notifyCursor.getColumnIndex("subtype");
                        if (i >= 0) {
                            String subType = notifyCursor.getString(i);

                            if (!notifiesIds.contains(subType)) {
                                notifiesIds.add(subType);
                            }
                        }
                    } while (notifyCursor.moveToNext());

                    if (notifiesIds.size() > 1) {
                        String subtext = res.getQuantityString(R.plurals.notification_message_count, notifyCursor.getCount(), notifyCursor.getCount()) + " " +
                                res.getQuantityString(R.plurals.notification_contacts_from_count, notifiesIds.size(), notifiesIds.size());

                        notify.setSubText(subtext);
                    }
                }
                break;

            case 8:
                // Если это уведомление о гостях анкеты, то в subtext указываем количество остальных гостей
                if (notifyCursor.getCount() > 1) {
                    // Counts the rows other than one. For example, 4 stored rows give the "and
                    // more" plural for 3.
                    notify.setSubText(res.getQuantityString(R.plurals.notification_guests_and_more, notifyCursor.getCount() - 1, notifyCursor.getCount() - 1));
                }
                break;
        }

        //время последнего уведомления
        int lastTime = 0;
        // Takes the largest addTime among all rows except the cursor's last one. With only one
        // row, lastTime stays 0.
        if (notifyCursor.getCount() > 0) {
            notifyCursor.moveToFirst();
            do {
                i = notifyCursor.getColumnIndex("addTime");
                if (i >= 0) {
                    int addTime = notifyCursor.getInt(i);
                    if (addTime > lastTime && !notifyCursor.isLast()) {
                        lastTime = addTime;
                    }
                }
            } while (notifyCursor.moveToNext());
        }

        //если последнее уведомление пришло менее 5 секунд назад, то звук и вибрацию отключаем
        long current = System.currentTimeMillis() / 1000;
        // The times are compared in seconds. For example, a previous row at 100 and now at 103
        // gives 3 < 5, so sound and vibration are turned off. With lastTime 0 the difference is
        // large and both stay on.
        if (current - lastTime < 5) {
            notify.setSound(false);
            notify.setVibrate(false);
        }

        // Tapping opens WelcomeActivity with the type, subtype, row count, URL and data as extras.
        // A deeplink, if present, becomes the intent's data URI.
        Intent notificationIntent = new Intent(sContext, WelcomeActivity.class);
        notificationIntent.putExtra(INTENT_EXTRA_TYPE, notify.getType());
        notificationIntent.putExtra(INTENT_EXTRA_SUBTYPE, notify.getSubType());
        notificationIntent.putExtra(INTENT_EXTRA_COUNT, notifyCursor.getCount());
        notificationIntent.putExtra(INTENT_EXTRA_URL, notify.getUrl());
        notificationIntent.putExtra(INTENT_EXTRA_DATA, notify.getData());
        if (!TextUtils.isEmpty(notify.getDeeplink())) {
            notificationIntent.setData(Uri.parse(notify.getDeeplink()));
        }
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the type, and FLAG_CANCEL_CURRENT replaces the earlier PendingIntent
        // for that type, so the tap carries this notification's extras. Android 12 and later
        // require an explicit mutability flag, here IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(sContext, notify.getType(), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Every notification is posted on the default channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(sContext, CHANNEL_ID_DEFAULT);
        builder.setContentIntent(contentIntent)
                .setSmallIcon(notify.getSmallIcon())
                .setLargeIcon(notify.getLargeIcon())
                .setTicker(notify.getTicker())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(notify.getContentTitle())
                .setContentText(notify.getText())
                .setDefaults(notify.getDefaults())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notify.getText()))
        ;

        // The number is set only when more than one row of this type is stored.
        if (notifyCursor.getCount() > 1) {
            builder.setNumber(notifyCursor.getCount());
        }

        if (notify.getSubText() != null) {
            builder.setSubText(notify.getSubText());
        }

        // For type 1 the big text style is rebuilt so that the grouped subtext also shows as its
        // summary line.
        if (notify.getType() == 1) {
            builder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(notify.getText())
                    .setSummaryText(notify.getSubText()));
        }


        notifyCursor.close();

        return builder.build();
    }
}
