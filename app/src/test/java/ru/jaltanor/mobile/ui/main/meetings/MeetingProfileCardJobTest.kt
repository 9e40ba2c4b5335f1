package ru.jaltanor.mobile.ui.main.meetings

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity
import stubserver.StubServer

/**
 * A card of the feed offers one of the server's gifts after its photos, and its name bar
 * opens the card user's full profile, which shows what the server holds of that user.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingProfileCardJobTest : ServerTest() {

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theCardOffersAGiftAndOpensTheProfile() {
        val main = AppHost.mainScreen(1001)
        val feed = MeetingsJobs.feed(main)
        val card = feed.cardManager.topView
        assertEquals("1002", (feed.meetingsList.first() as CardUser).decryptedId)
        // the photo fills the card, and the name and the like button show on the screen
        assertEquals(card.height, card.findViewById<View>(R.id.pager).height)
        for (id in listOf(R.id.tvName, R.id.ibLike)) assertTrue(card.findViewById<View>(id).getGlobalVisibleRect(android.graphics.Rect()))

        // Boris's photo, then a gift of the server's offers at its price
        card.findViewById<View>(R.id.controlNextPhoto).performClick()
        val prices = StubServer.shared().store().sectionArray("gifts").map { main.getString(R.string.meeting_gift_card_price, it.asJsonObject["price"].asFloat) }
        assertTrue("$prices in ${AppHost.texts(main)}", AppHost.texts(main).any { it in prices })

        while (shadowOf(main).nextStartedActivity != null) Unit
        card.findViewById<View>(R.id.clBottomBar).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ProfileNewActivity::class.java.name, started.component!!.className)
        val profile = Robolectric.buildActivity(ProfileNewActivity::class.java, started).setup().get()
        val name = profile.findViewById<TextView>(R.id.tvName)
        AppHost.await({ name.text }) { name.text.toString() == "Boris" }
    }
}
