/*
 * Accepts the broadcasts delivered to it and takes no action on any of them.
 */
package ru.jaltanor.mobile.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SilentPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
