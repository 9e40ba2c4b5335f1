/*
 * Checks only the manifest wiring. It builds the silent push intent from the package name plus the
 * action suffix, limited to the app's package. It then asks Robolectric which registered receivers
 * match; one of them must be a YandexPushSdkSilentReceiver. No broadcast is sent and no receiver
 * code runs.
 */
package ru.jaltanor.mobile.gcm

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.utils.YandexPushSdkSilentReceiver

/** AppMetrica Push's silent push broadcast reaches the app's silent push receiver. */
@RunWith(RobolectricTestRunner::class)
class SilentPushReceiverTest : ServerTest() {

    @Test
    fun silentPushBroadcastIsReceived() {
        val app = RuntimeEnvironment.getApplication()
        val silent = Intent(app.packageName + ".action.ym_silent_push").setPackage(app.packageName)

        val receivers = shadowOf(app).getReceiversForIntent(silent)
        assertTrue(receivers.any { it is YandexPushSdkSilentReceiver })
    }
}
