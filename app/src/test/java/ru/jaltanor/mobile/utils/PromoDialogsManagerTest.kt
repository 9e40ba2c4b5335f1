package ru.jaltanor.mobile.utils

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.fragments.store.StoreTabsFragment

/** The main screen's promo popups come from the server, their button follows their link, each shown again only after its interval. */
@RunWith(RobolectricTestRunner::class)
class PromoDialogsManagerTest : ServerTest() {

    @Test
    fun showsTheServersPromoOncePerInterval() {
        val main = AppHost.mainScreen(1001)
        fun promo() = main.supportFragmentManager.findFragmentByTag("promo-sbp_payments") as DialogFragment?
        AppHost.await({ main.supportFragmentManager.fragments }) { promo()?.dialog != null }
        val dialog = promo()!!
        assertEquals("A new way to pay", dialog.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.btnOk).performClick()
        AppHost.settle(500)
        assertNull(promo())

        // its button's link (fsapp://…/main/store) is the app's own: the main screen opens on the store tab
        val app = RuntimeEnvironment.getApplication()
        val link = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val linked = AppHost.follow(link).get() as MainActivity3
        AppHost.await({ linked.supportFragmentManager.fragments }) {
            linked.supportFragmentManager.fragments.any { it is StoreTabsFragment && it.isVisible && it.id == R.id.fragmentContainer }
        }

        // a day's interval: the next start of the app shows nothing
        AppHost.launcher()
        val again = AppHost.open(MainActivity3::class.java)
        AppHost.settle(2000)
        assertNull(again.supportFragmentManager.findFragmentByTag("promo-sbp_payments"))
    }
}
