package ru.jaltanor.mobile.utils

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import stubserver.StubServer
import stubserver.handlers.SupportHandler
import java.time.Duration

/**
 * J72: a claim about a user's photo: the dialog's send button waits for a reason, the reason's
 * value reaches support.sendClaim on the server, and the same claim is not sent twice. The
 * profile's dialog also blocks the user (blacklist) with the picked reason.
 */
@RunWith(RobolectricTestRunner::class)
class ReportUserClaimTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun tearDown() {
        StubServer.shared().store().reset()
    }

    private fun claims(): List<SupportHandler.Claim> {
        val claims = StubServer.shared().store().state(SupportHandler.CLAIMS) { SupportHandler.Claims() }
        return synchronized(claims) { claims.list.toList() }
    }

    private fun settle(until: () -> Boolean) {
        repeat(60) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun sendPhotoClaim(activity: AppCompatActivity, reason: Int): AlertDialog {
        ReportClaimManager.getInstance().reportUserPhoto(activity, "1002", "photo-77")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val send = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertFalse(send.isEnabled)
        dialog.listView.performItemClick(null, reason, reason.toLong())
        assertTrue(send.isEnabled)
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun photoClaimReachesTheServerOnceWithThePickedReason() {
        AppHost.signIn(1001)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()

        sendPhotoClaim(activity, 2)
        settle { claims().isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }

        val claim = claims().single()
        assertEquals(1001, claim.fromUserId)
        assertEquals("1002", claim.userId)
        assertEquals("3", claim.type) // claim_user_photo_values[2]
        assertEquals("photo-77", claim.objectId)
        assertEquals(app.getString(R.string.photo_strike_dialog_sent), ShadowToast.getTextOfLatestToast())

        // the same claim again is held back in this process
        sendPhotoClaim(activity, 1)
        assertEquals(1, claims().size)
        assertEquals(app.getString(R.string.claim_in_review), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileDialogBlocksTheUserWithThePickedReason() {
        AppHost.signIn(1001)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var blocked = false

        ReportClaimManager.getInstance().reportUserProfile(activity, "1003") { blocked = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        dialog.listView.performItemClick(null, 3, 3L)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        settle { blocked }

        assertTrue(blocked)
        val claim = claims().single()
        assertEquals("1003", claim.userId)
        assertEquals("blacklist:4", claim.type) // claim_profile_values[3]
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.profile_blocked), ShadowToast.getTextOfLatestToast())
    }
}
