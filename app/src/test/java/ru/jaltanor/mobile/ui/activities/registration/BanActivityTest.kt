package ru.jaltanor.mobile.ui.activities.registration

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.AccountJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.WelcomeActivity

/** A banned user's start from the launcher opens the ban screen, which tells the ban and signs out. */
@RunWith(RobolectricTestRunner::class)
class BanActivityTest : ServerTest() {

    @Test
    fun bannedUserSeesTheBanAndLogsOut() {
        AppHost.signIn(1004)
        // the splash's config names the ban: the ban screen opens in its place
        val ban = AppHost.launch().get() as BanActivity

        assertEquals(ban.getString(R.string.ban_title, "Gleb"), ban.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertNotEquals(ban.getText(R.string.ban_left_days_forever).toString(), ban.findViewById<TextView>(R.id.tvDays).text.toString())
        assertEquals("spam", ban.findViewById<TextView>(R.id.tvReason).text.toString())

        ban.findViewById<View>(R.id.btnLogout).performClick()
        AppHost.settle(500)
        val confirm = ban.supportFragmentManager.findFragmentByTag("resetConfirm") as DialogFragment
        confirm.requireView().findViewById<View>(R.id.btnConfirm).performClick()

        assertFalse(ban.loginManager.isLoggedIn)
        AppHost.started(WelcomeActivity::class.java)
    }
}
