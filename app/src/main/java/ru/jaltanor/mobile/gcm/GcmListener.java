/*
 * Turns incoming Firebase data messages into local notifications and counts each stage in
 * Statistic. onMessageReceived reads the numeric "type" and counts the receipt. It then asks
 * checkShowConditionsAndStatIt whether to show the push, and that check drops it when there is no
 * session token, or when the app is visible and the server did not set show to "1". A push that
 * passes is built into a NotifyModel, sent and counted again; its sound and vibration come from
 * the notify-mode preferences through isEnabled and isDayTime. A new Firebase token only restarts
 * RegistrationService, which reads and registers the token itself.
 */
package ru.jaltanor.mobile.gcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.zip.CRC32;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.oapi.FsOapiRequest;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.models.NotifyModel;
import ru.jaltanor.mobile.utils.LifecycleHandler;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.Statistic;

public class GcmListener extends FirebaseMessagingService {

    public static final int TYPE_NEW_MESSAGE = 1;
    public static final int TYPE_FRIENDSHIP_REQUEST = 2;
    public static final int TYPE_FRIENDSHIP_ACCEPTED = 3;
    public static final int TYPE_CUSTOM = 4;
    public static final int TYPE_MEETING_WANNAMEET = 5;
    public static final int TYPE_MEETING_MUTUAL = 6;
    public static final int TYPE_MEETING_GIFT = 7;
    public static final int TYPE_GUESTS = 8;
    public static final int TYPE_FM_BONUS = 9;
    public static final int TYPE_FK_LIKE = 10;
    public static final int TYPE_FK_VIEW = 11;
    public static final int TYPE_FM_BONUS_NEXT = 12;
    public static final int TYPE_RATING_MODERATION_YES = 14;
    public static final int TYPE_RATING_MODERATION_NO = 15;
    public static final int TYPE_RATING_FREE_VIEWS_ENDED = 16;
    public static final int TYPE_RATING_PAID_VIEWS_ENDED = 17;
    public static final int TYPE_RATING_TRIGGER = 18;
    public static final int TYPE_RATING_TOP100 = 19;
    public static final int TYPE_RATING_ENDING = 20;
    public static final int[] TYPES = {TYPE_NEW_MESSAGE, TYPE_FRIENDSHIP_REQUEST, TYPE_FRIENDSHIP_ACCEPTED, TYPE_CUSTOM,
            TYPE_MEETING_WANNAMEET, TYPE_MEETING_MUTUAL, TYPE_MEETING_GIFT, TYPE_GUESTS,
            TYPE_FM_BONUS, TYPE_FK_LIKE, TYPE_FK_VIEW, TYPE_FM_BONUS_NEXT, TYPE_RATING_MODERATION_YES,
            TYPE_RATING_MODERATION_NO, TYPE_RATING_FREE_VIEWS_ENDED, TYPE_RATING_PAID_VIEWS_ENDED, TYPE_RATING_TRIGGER,
            TYPE_RATING_TOP100, TYPE_RATING_ENDING
    };

    /**
     * Stored string values of the notify_mode_sound and notify_mode_vibrate preferences, matched
     * by isEnabled; they are strings because the value is read with getString.
     */
    public static final String NOTIFY_MODE_ALWAYS = "0";
    public static final String NOTIFY_MODE_DAYTIME = "1";
    public static final String NOTIFY_MODE_NEVER = "2";


    /**
     * Default shared preferences, obtained through the application context when the service
     * instance is created; isEnabled reads the notify-mode keys from it on every push.
     */
    private SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Fotostrana.getAppContext());

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            // The new token is not passed on, because RegistrationService reads the current token
            // itself and re-sends it when it differs from the saved one; any Throwable from
            // starting the service is swallowed.
            startService(new Intent(getApplicationContext(), RegistrationService.class));
        } catch (Throwable ignored) {
            // failures to start the service are ignored
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Integer.parseInt throws NumberFormatException when "type" is absent or not a number, so
        // such a message stops here before any counter is bumped.
        final int pushType = Integer.parseInt(message.getData().get("type"));
        Statistic.getInstance().increment(pushType + Statistic.FIELD_PUSH_RECEIVED_CERTAINLY_BASE); // 900 + type - получили пуш

        if (!checkShowConditionsAndStatIt(pushType, message))
            return;

        // Text, url and icon are copied even when absent, in which case get returns null; sound
        // and vibration are decided for each push from the current preference and hour.
        final NotifyModel notifyModel = new NotifyModel()
                .setType(pushType)
                .setUrl(message.getData().get("url"))
                .setLargeIconUrl(message.getData().get("icon"))
                .setText(message.getData().get("text"))
                .setSound(isEnabled("notify_mode_sound"))
                .setVibrate(isEnabled("notify_mode_vibrate"));

        if (message.getData().containsKey("title"))
            notifyModel.setTicker(message.getData().get("title"));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // ends the handling after the check counters were already recorded.
        if (message.getData().containsKey("color"))
            notifyModel.setColor(Color.parseColor(message.getData().get("color")));
        if (message.getData().containsKey("data"))
            notifyModel.setData(message.getData().get("data"));
        if (message.getData().containsKey("group_id")) {
            notifyModel.setSubType(message.getData().get("group_id"));
        }

        notifyModel.send();

        Statistic.getInstance().increment(pushType + Statistic.FIELD_PUSH_SHOWED_BASE); // 500 + type - отобразили пуш
    }

    /**
     * 1400 + type - показали пуш (в активном приложении push.show == 1)
     * 1300 + type - не показали пуш (в активном приложении push.show == 0)
     * 1200 + type - залогинен
     * 1100 + type - не залогинен
     */
    private boolean checkShowConditionsAndStatIt(int pushType, RemoteMessage message) {
        // True only when the "show" key exists and its value is exactly "1"; any other value, such
        // as "true" or "01", counts as not forced.
        final boolean pushShow =
                message.getData().containsKey("show")
                        && message.getData().get("show").equals("1");

        // No session token means the push is dropped before visibility is considered, so such
        // pushes never reach the 1300 or 1400 counters.
        if (FsOapiSession.getInstance().getToken() == null) {
            Statistic.getInstance().increment(pushType + Statistic.FIELD_PUSH_RECEIVED_NO_FS_TOKEN_BASE); // 1100 + type - push не показан - не залогинен
            return false;
        } else
            Statistic.getInstance().increment(pushType + Statistic.FIELD_PUSH_RECEIVED_ALL_TOKENS_VALID_BASE); // 1200 + type - push принят сервером - залогинен

        // Example: with the app in the foreground and show "0", counters 1200+type and 1300+type
        // are bumped and false is returned; with the app in the background only 1200+type is
        // bumped and true is returned whatever show holds.
        if (LifecycleHandler.isApplicationVisible() && !pushShow) {
            Statistic.getInstance().increment(pushType + Statistic.FIELD_PUSH_RECEIVED_APPLICATION_FOREGROUND_BASE); // 1300 + type - push не показан - приложение видимо и на сервере запрещено
            return false;
        } else if (LifecycleHandler.isApplicationVisible() && pushShow) {
            Statistic.getInstance().increment(pushType + Statistic.FIELD_PUSH_RECEIVED_APPLICATION_FOREGROUND_AND_FORCE_SHOW_BASE); // 1400 + type - push принят сервером - показан
        }
        return true;
    }

    private boolean checkGcmId(Bundle data) {
        long serverCrc = Long.parseLong(data.getString("gcm_id_crc32", "0"));

        if (serverCrc > 0) {
            String sentRegistry = SharedPrefs.getInstance().getRegistrationId();
            if (sentRegistry == null) {
                return false;
            }

            CRC32 crc32 = new CRC32();
            crc32.update(sentRegistry.getBytes());
            if (serverCrc != crc32.getValue()) {
                FsOapiRequest.Parameters params = new FsOapiRequest.Parameters();
                params.put("app_id", 1573428);
                params.put("push_token", "");
                params.put("push_token_crc", serverCrc);
                new FsOapiRequest("push.unsubscribe", params).send();
                return false;
            }
        }

        return true;
    }

    private boolean isEnabled(String key) {
        // An unset preference reads as "0", so sound and vibration default to always on; any
        // unrecognised stored value falls to default and turns the feature off.
        switch (settings.getString(key, "0")) {
            case NOTIFY_MODE_ALWAYS:
                return true;
            case NOTIFY_MODE_DAYTIME:
                return isDayTime();
            case NOTIFY_MODE_NEVER:
                return false;
            default:
                return false;
        }

    }

    private boolean isDayTime() {
        Calendar time = Calendar.getInstance();
        int hour = time.get(Calendar.HOUR_OF_DAY);

        // Daytime is whole hours 11 through 21 in the device's default time zone: 10:59 gives hour
        // 10 and false, 21:59 gives 21 and true, 22:00 gives false.
        return hour > 10 && hour < 22;
    }
}
