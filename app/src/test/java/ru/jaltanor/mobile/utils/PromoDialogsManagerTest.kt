package ru.jaltanor.mobile.utils

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.main.MainActivity3

/** J64: the main screen's promo popups come from the server, each shown again only after its interval. */
@RunWith(RobolectricTestRunner::class)
class PromoDialogsManagerTest : ServerTest() {

    @Test
    fun showsTheServersPromoOncePerInterval() {
        val main = AppHost.mainScreen(1001)
        fun promo() = main.supportFragmentManager.findFragmentByTag("promo-sbp_payments") as DialogFragment?
        AppHost.await({ main.supportFragmentManager.fragments }) { promo()?.dialog != null }
        val dialog = promo()!!
        assertEquals("A new way to pay", dialog.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.ibClose).performClick()
        AppHost.settle(500)
        assertNull(promo())

        // a day's interval: the next start of the app shows nothing
        AppHost.launcher()
        val again = AppHost.open(MainActivity3::class.java)
        AppHost.settle(2000)
        assertNull(again.supportFragmentManager.findFragmentByTag("promo-sbp_payments"))
    }
}
