/*
 * Logs in as user 1002 and waits until the meetings fragment holds a real user card, then swipes
 * cards until a like-chat offer with a visible message field appears. It types a greeting with the
 * name shown in the offer, sends it, and checks that the stub server's chat state holds exactly
 * one message, from 1002 to the user of that name, with that text.
 */
package ru.jaltanor.mobile.ui.main.meetings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.dialogs.LikeChatDialogFragment
import stubserver.StubServer
import stubserver.handlers.ChatHandler

/**
 * On a first run the meetings feed offers, after some likes, to write to the user just liked;
 * the typed message goes to that user.
 */
@RunWith(RobolectricTestRunner::class)
class LikeChatJobTest : ServerTest() {

    @Test
    fun theMessageTypedAfterALikeReachesTheLikedUser() {
        val main = AppHost.mainScreen(1002)
        // A var, because the await lambda below reassigns it on each poll; it stays null until the
        // fragment is attached.
        var feed: Meeting2Fragment? = null
        AppHost.await({ main.supportFragmentManager.fragments }) {
            feed = main.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().firstOrNull()
            feed?.meetingsList?.any { it is CardUser } == true
        }
        // Returns the dialog's decor view only while it is showing, so a dismissed or absent offer
        // reads as null.
        fun offer() = (feed!!.childFragmentManager.findFragmentByTag("likeChat") as LikeChatDialogFragment?)
            ?.dialog?.takeIf { it.isShowing }?.window?.decorView
        // Null unless the field is shown, which tells the message offer apart from one without a
        // field.
        fun messageField() = offer()?.findViewById<EditText>(R.id.etMessage)?.takeIf { it.isShown }

        // the first offer sends the app's greeting; the user closes it and likes on up to the next
        var likes = 0
        while (messageField() == null) {
            // The count is checked before it is incremented, so at most 20 swipes run before the
            // test fails.
            check(likes++ < 20) { "no message offer after $likes likes" }
            // With no offer open, the safe calls skip the click and the loop just swipes.
            offer()?.findViewById<View>(R.id.ibClose)?.performClick()
            feed!!.binding.cardStackView.swipe()
            AppHost.settle(300)
        }
        // The name comes from the offer itself, so the assertions below tie the message to the
        // card that was liked.
        val name = offer()!!.findViewById<TextView>(R.id.tvName).text.toString()
        messageField()!!.setText("Hello, $name")
        offer()!!.findViewById<View>(R.id.btnSend).performClick()

        val chat = ChatHandler.state(StubServer.shared().store())
        // Sending is asynchronous, so the test polls the store's chat state rather than reading it
        // at once.
        AppHost.await({ "no message" }) { chat.messages.isNotEmpty() }
        val message = chat.messages.single()
        assertEquals(1002, message.authorId)
        assertEquals(name, StubServer.shared().store().user(message.toUserId).string("name"))
        assertEquals("Hello, $name", message.text)
    }
}
