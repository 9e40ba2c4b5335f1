package ru.jaltanor.mobile.ui.activities

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.rowTexts
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment

/**
 * The feed's filter button opens the filter with the server's kept age range; saving a
 * narrower range keeps it on the server, and the feed reloads with only the users of that age,
 * its card stack starting at the new list's first card however far the old list was swiped.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingsFilterJobTest : ServerTest() {

    @Test
    fun aNarrowerAgeRangeReloadsTheFeedWithThoseAges() {
        val main = AppHost.mainScreen(1001)
        var feed: Meeting2Fragment? = null
        fun cards() = feed?.meetingsList?.filterIsInstance<CardUser>()?.map { it.id }
        AppHost.await({ cards() }) {
            feed = main.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().firstOrNull()
            cards() == listOf("1002", "1004")
        }

        filter(main, feed!!, 35f)
        // Boris (34) stays, Gleb (37) is past the range
        AppHost.await({ cards() }) { cards() == listOf("1002") }
    }

    /** A tap on the feed's filter button, the range 18..[ageTo] saved, and the feed told so. */
    private fun filter(main: Activity, feed: Meeting2Fragment, ageTo: Float) {
        while (shadowOf(main).nextStartedActivity != null) Unit
        feed.binding.ivFilter.performClick()
        val request = shadowOf(main).nextStartedActivity
        val filter = Robolectric.buildActivity(MeetingsFilterActivity::class.java, request).setup().get()
        // the screen draws: its age slider's range holds the ages it is given
        val screen = filter.window.decorView
        screen.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)))
        val ages = filter.findViewById<com.google.android.material.slider.RangeSlider>(R.id.rangeSlider)
        assertEquals(listOf(18f, 100f), ages.values)
        ages.setValues(18f, ageTo)
        filter.findViewById<android.view.View>(R.id.btnSave).performClick()

        val sent = AppHost.request("mobileMeeting.patchFilter").body.clone().readUtf8()
        assertTrue(sent, sent.contains("\"age_to\":${ageTo.toInt()}"))
        AppHost.await({ "filter still open" }) { filter.isFinishing }
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
    }

    @Test
    fun theReloadedFeedStartsAtItsFirstCard() {
        val main = AppHost.mainScreen(1002) // boris: ten women's cards
        val feed = MeetingsJobs.feed(main)
        repeat(2) { feed.binding.cardStackView.swipe() }
        AppHost.settle(300)
        assertEquals(2, feed.cardManager.topPosition)
        filter(main, feed, 30f)
        AppHost.request("mobileMeeting.getUsers")
        AppHost.settle(500)
        assertEquals(0, feed.cardManager.topPosition)
    }

    /** The filter's city opens the city search: what is typed lists the cities found, and a tap picks one. */
    @Test
    fun theCitySearchListsTheCitiesFoundAndATapPicksOne() {
        val main = AppHost.mainScreen(1001)
        val feed = MeetingsJobs.feed(main)
        while (shadowOf(main).nextStartedActivity != null) Unit
        feed.binding.ivFilter.performClick()
        val filter = Robolectric.buildActivity(MeetingsFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val city = filter.findViewById<TextView>(R.id.tvCityValue)
        AppHost.await({ city.text }) { city.text.toString() == "Samara" }
        city.performClick()
        AppHost.settle(300)
        val dialog = filter.supportFragmentManager.findFragmentByTag("cities")!!.requireView()
        // typed over the prefilled name, in the field's own text as a keyboard types
        dialog.findViewById<EditText>(R.id.etSearch).text.replace(0, 6, "Ka")
        val list = dialog.findViewById<RecyclerView>(R.id.rvCities)
        AppHost.await({ PromoJobs.rowTexts(list) }) { PromoJobs.rowTexts(list).containsAll(listOf("Kazan", "Kaluga")) }
        AppHost.rows(list).first { "Kazan" in AppHost.texts(it) }.performClick()
        assertEquals("Kazan", city.text.toString())
    }
}
