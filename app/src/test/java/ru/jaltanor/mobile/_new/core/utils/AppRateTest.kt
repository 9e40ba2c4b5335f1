package ru.jaltanor.mobile._new.core.utils

import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile._new.data.local.prefs.AppRatePrefs
import ru.jaltanor.mobile.ui.AppRateBottomDialog
import ru.jaltanor.mobile.utils.PromoDialogsPrefs
import stubserver.StubServer
import stubserver.handlers.AppRateHandler

/** J15: from the second launch on, the rate dialog shows once; the stars given reach the server. */
@RunWith(RobolectricTestRunner::class)
class AppRateTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        StubServer.shared().store().reset()
    }

    private fun rates(): List<IntArray> {
        val rates = StubServer.shared().store().state(AppRateHandler.RATES) { AppRateHandler.Rates() }
        synchronized(rates) { return rates.rates.toList() }
    }

    @Test
    fun rateDialogSendsTheStarsAndIsNotAskedAgain() {
        AppHost.signIn(1001)
        // the second launch or a later one (as the main screen counts them; the count is written in the background)
        AppHost.settleUntil(5000) {
            PromoDialogsPrefs.getInstance().addAppLaunch()
            PromoDialogsPrefs.getInstance().appLaunch >= 2
        }
        // never asked nor rated (the prefs object outlives each test's application)
        AppRatePrefs.instance.lastShow = 0
        AppRatePrefs.instance.lastRate = 0
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        assertTrue(AppRateManager.needShow())
        AppRateManager.triggerShow(activity, AppRateManager.Source.MATCH)
        assertTrue(AppHost.settleUntil(5000) { activity.supportFragmentManager.findFragmentByTag("appRate") != null })
        val dialog = activity.supportFragmentManager.findFragmentByTag("appRate") as AppRateBottomDialog
        val view = dialog.dialog!!.window!!.decorView
        view.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        view.findViewById<Button>(R.id.btnDefaultAction).performClick()

        assertEquals(activity.getString(R.string.app_rate_rated_title_good), view.findViewById<TextView>(R.id.tvRatedTitle).text.toString())
        assertTrue(AppHost.settleUntil(5000) { rates().isNotEmpty() })
        assertEquals(5, rates().single()[1])

        dialog.dismissAllowingStateLoss()
        AppHost.settleUntil(5000) { activity.supportFragmentManager.findFragmentByTag("appRate") == null }
        AppRateManager.triggerShow(activity, AppRateManager.Source.CHAT_CLOSE)
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("appRate"))
    }
}
