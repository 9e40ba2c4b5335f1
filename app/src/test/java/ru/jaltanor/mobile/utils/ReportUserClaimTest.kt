package ru.jaltanor.mobile.utils

import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerActivity
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer
import stubserver.handlers.SupportHandler

/**
 * A claim about a user's photo, from the photo viewer's menu: the dialog's send button waits
 * for a reason, the reason's value reaches support.sendClaim on the server, and the same claim is
 * not sent twice. The messenger page's profile claim also blocks the user (blacklist) with the
 * picked reason.
 */
@RunWith(RobolectricTestRunner::class)
class ReportUserClaimTest : ServerTest() {

    private val app = RuntimeEnvironment.getApplication()

    private fun claims(): List<SupportHandler.Claim> {
        val claims = StubServer.shared().store().state(SupportHandler.CLAIMS) { SupportHandler.Claims() }
        return synchronized(claims) { claims.list.toList() }
    }

    /** The report menu of the shown photo, a [reason] picked, sent. */
    private fun sendPhotoClaim(viewer: ProfilePhotoViewerActivity, reason: Int) {
        AppHost.settleUntil { shadowOf(viewer).clickMenuItem(R.id.complaint) && ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val send = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertFalse(send.isEnabled)
        dialog.listView.performItemClick(dialog.listView.getChildAt(reason), reason, reason.toLong())
        assertTrue(send.isEnabled)
        send.performClick()
    }

    @Test
    fun photoClaimReachesTheServerOnceWithThePickedReason() {
        AppHost.mainScreen(1001)
        val profile = AppHost.profile(1002, "Boris")
        // a tap on the avatar, the first block, opens the photos
        val blocks = profile.findViewById<RecyclerView>(R.id.rvBlocks)
        AppHost.await({ blocks.childCount }) { blocks.childCount > 0 }
        blocks.getChildAt(0).performClick()
        val viewer = AppHost.open(ProfilePhotoViewerActivity::class.java)
        AppHost.settle(1500)

        sendPhotoClaim(viewer, 2)
        AppHost.await({ claims() }) { claims().isNotEmpty() }

        val claim = claims().single()
        assertEquals(1001, claim.fromUserId)
        assertEquals("1002", claim.userId)
        assertEquals("3", claim.type) // claim_user_photo_values[2]
        assertEquals("10021", claim.objectId)
        AppHost.await({ ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.photo_strike_dialog_sent) }

        // the same claim again is held back in this process
        sendPhotoClaim(viewer, 1)
        AppHost.settle(500)
        assertEquals(1, claims().size)
        assertEquals(app.getString(R.string.claim_in_review), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileClaimFromTheMessengerPageBlocksTheUserWithThePickedReason() {
        val main = AppHost.mainScreen(1001)
        AppHost.tab(main, FsBottomNavigationTab.Messages)
        val page = AppHost.shown(main.window.decorView).filterIsInstance<WebView>().single()
        // the page's call, as its script makes it through the bridge the screen hands it
        val bridge = shadowOf(page).getJavascriptInterface("webviewBridgeCaller")
        bridge.javaClass.getMethod("call", String::class.java, Int::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "open_claim", 0, """{"type":"profile","userId":"1003"}""")
        AppHost.settle(500)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        // "Report" and "Block and report" read on the dialog's background
        val background = dialog.context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground)).run { getColor(0, 0).also { recycle() } }
        for (button in listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)) {
            assertTrue(ColorUtils.calculateContrast(dialog.getButton(button).currentTextColor, background) >= 4.5)
        }
        dialog.listView.performItemClick(dialog.listView.getChildAt(3), 3, 3L)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppHost.await({ claims() }) { claims().isNotEmpty() }

        val claim = claims().single()
        assertEquals("1003", claim.userId)
        assertEquals("blacklist:4", claim.type) // claim_profile_values[3]
        AppHost.await({ ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.profile_blocked) }
    }

    /** Boris opens Vera's profile, Message, and reports the chat as spam from its menu: a claim about Vera. */
    @Test
    fun chatClaimReachesTheServerAboutTheOpponent() {
        AppHost.mainScreen(1002)
        val profile = AppHost.profile(1003, "Vera")
        profile.findViewById<View>(R.id.btnMessage).performClick()
        val chat = AppHost.open(ChatActivity::class.java)
        AppHost.settle(500)

        AppHost.settleUntil { shadowOf(chat).clickMenuItem(R.id.action_report) && ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0L) // Spam
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.await({ "${claims()}; toast ${ShadowToast.getTextOfLatestToast()}" }) { claims().isNotEmpty() }

        val claim = claims().single()
        assertEquals(1002, claim.fromUserId)
        assertEquals("1003", claim.userId)
        assertEquals("1", claim.type) // claim_chat_message_photo_values[0]
    }
}
