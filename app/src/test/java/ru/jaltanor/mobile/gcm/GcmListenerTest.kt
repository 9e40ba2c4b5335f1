package ru.jaltanor.mobile.gcm

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.utils.Notify

/**
 * An FCM push becomes a notification that opens the welcome screen with the push's type and
 * data. Each test starts with the app not on screen (a push wakes it), as the tests close what
 * they open.
 */
@RunWith(RobolectricTestRunner::class)
class GcmListenerTest : ServerTest() {

    /**
     * Notify keeps the notification manager of the context it was first loaded with (one per
     * process on a device; under Robolectric each test has its own application).
     */
    private fun notificationManager(): NotificationManager =
        Notify::class.java.getDeclaredField("sNotificationManager").apply { isAccessible = true }.get(null) as NotificationManager

    private fun push(vararg data: Pair<String, String>) {
        Robolectric.buildService(GcmListener::class.java).create().get().onMessageReceived(RemoteMessage(mapOf(*data)))
    }

    @Test
    fun pushOfASignedInUserShowsANotificationOpeningWelcome() {
        AppHost.signIn(1001)
        push("type" to "8", "text" to "Boris visited your profile", "title" to "Guests", "data" to "{\"user_id\":1002}")

        val notification: Notification = shadowOf(notificationManager()).getNotification(8)
        assertEquals("Boris visited your profile", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(WelcomeActivity::class.java.name, tap.component!!.className)
        assertEquals(8, tap.getIntExtra(Notify.INTENT_EXTRA_TYPE, 0))
        assertEquals("{\"user_id\":1002}", tap.getStringExtra(Notify.INTENT_EXTRA_DATA))
    }

    @Test
    fun pushWithoutASessionShowsNothing() {
        FsOapiSession.getInstance().clearToken()
        push("type" to "3", "text" to "A friend request")

        assertNull(shadowOf(notificationManager()).getNotification(3))
    }

    @Test
    fun whileTheAppIsOnScreenOnlyAPushTheServerMarksToShowIsShown() {
        AppHost.signIn(1001)
        val main = AppHost.launch()
        try {
            push("type" to "5", "text" to "Someone wants to meet you")
            push("type" to "6", "text" to "A mutual like", "show" to "1")
        } finally {
            AppHost.close(main)
        }

        assertNull(shadowOf(notificationManager()).getNotification(5))
        assertEquals("A mutual like", shadowOf(notificationManager()).getNotification(6).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aNewTokenStartsTheRegistration() {
        Robolectric.buildService(GcmListener::class.java).create().get().onNewToken("token-1")

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(RegistrationService::class.java.name, started.component!!.className)
    }
}
