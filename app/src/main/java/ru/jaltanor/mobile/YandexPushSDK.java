/*
 * Initializes the Yandex Metrica push library with the given context, then logs its current push
 * tokens, or "null" when none are returned.
 */
package ru.jaltanor.mobile;

import android.content.Context;

import com.yandex.metrica.push.YandexMetricaPush;

import timber.log.Timber;

public class YandexPushSDK {

    public static void init(Context context) {
        YandexMetricaPush.init(context);
        Timber.d("Token: " + (YandexMetricaPush.getTokens() == null ? "null" : YandexMetricaPush.getTokens().toString()));
    }
}
