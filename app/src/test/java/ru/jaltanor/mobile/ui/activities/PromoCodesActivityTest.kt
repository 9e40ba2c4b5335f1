package ru.jaltanor.mobile.ui.activities

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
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
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.dialogs.HelpDialog
import ru.jaltanor.mobile.utils.Deeplinks

/**
 * A promo codes link (a push's, a web page's) opens the promo codes screen with the server's
 * codes and its help; a code's Get button plays the codes' rewarded ad, after which the code shows.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodesActivityTest : ServerTest() {

    @Test
    fun promoCodesLinkShowsTheServersCodesAndHelp() {
        AppHost.signIn(1001)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        var next: Intent? = null
        AppHost.await({ next }) { next = app.nextStartedActivity; next?.component?.className == MainActivity3::class.java.name }
        val main = Robolectric.buildActivity(MainActivity3::class.java, next).setup()
        AppHost.settle()
        app.clearNextStartedActivities()

        // the link reaches the main screen as the app routes one (Deeplinks.route)
        main.newIntent(MainActivity3.intentSingleTop(main.get(), android.net.Uri.parse(Deeplinks.BASE_URL + Deeplinks.PATH_PROMO_CODES + "?source=push")))
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(PromoCodesActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(PromoCodesActivity::class.java, opened).setup().get()

        val shown = AppHost.settleUntil { AppHost.texts(activity).containsAll(listOf("Book shop", "Cinema")) }
        assertTrue(PromoJobs.describe(activity), shown)

        activity.findViewById<View>(R.id.mbHelp).performClick()
        AppHost.settle(300)
        val help = (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<HelpDialog>().single()
        assertTrue(AppHost.texts(help.requireView()).toString(), AppHost.texts(help.requireView()).containsAll(listOf("How it works", "Watch an ad to open a code.")))
        help.dismiss()

        // Get on the first code: its ad plays to the reward, and the server opens the code
        AppHost.shown(activity.window.decorView).first { it.id == R.id.btnGet }.performClick()
        AppHost.request("promoCodes.openPromoCode", "promo_code_id=71")
        AppHost.await({ AppHost.texts(activity) }) { "BOOKS10" in AppHost.texts(activity) }
    }
}
