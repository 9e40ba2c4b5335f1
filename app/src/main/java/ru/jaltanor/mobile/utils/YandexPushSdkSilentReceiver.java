/*
 * Logs the intent's string extra stored under ".extra.payload" at debug level and ignores the
 * context.
 */
package ru.jaltanor.mobile.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class YandexPushSdkSilentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d(intent.getStringExtra(".extra.payload"));
    }
}
