package ru.jaltanor.mobile.ui.activities.nightchat

import android.Manifest
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkPromoActivity
import ru.jaltanor.mobile.utils.Deeplinks

/**
 * The night chat's teaser, opened by its link, says the chat is coming soon (no start date
 * is set, so no countdown), lets the user subscribe to its news once notifications are allowed,
 * and then shows the user as subscribed.
 */
@RunWith(RobolectricTestRunner::class)
class NightChatPromoJobTest : ServerTest() {

    @Test
    fun subscribingOnceNotificationsAreAllowed() {
        AppHost.launch(1001)
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_NIGHT_CHAT_PROMO)
        val controller = Robolectric.buildActivity(NightChatDarkPromoActivity::class.java, AppHost.started(NightChatDarkPromoActivity::class.java)).setup()
        val promo = controller.get()
        val subscribe = promo.findViewById<View>(R.id.btnSubscribe)
        AppHost.settle(300)
        assertFalse(subscribe.isEnabled)
        // no start date is configured: "Coming soon" shows, the countdown does not
        assertTrue(promo.findViewById<View>(R.id.tvTitleTop).isShown)
        assertFalse(promo.findViewById<View>(R.id.tvTimerTitle).isShown)
        assertFalse(promo.findViewById<View>(R.id.tvTimerLeft).isShown)

        // the user allows notifications in the system's settings and comes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller.pause().resume()
        assertTrue(subscribe.isEnabled)
        subscribe.performClick()

        val subscribed = promo.findViewById<View>(R.id.tvSubscribed)
        AppHost.await({ PromoJobs.describe(promo) }) { subscribed.isShown }
        assertFalse(subscribe.isShown)
    }
}
