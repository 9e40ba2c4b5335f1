/*
 * Checks the bundled default ad queues. Each test asks AdvDefaults.getUnits for a place name. It
 * then inspects the response and file name passed to the success callback, or notes that the error
 * callback ran. The read helper waits on a latch, so a callback delivered on another thread still
 * counts. It fails the test if neither callback arrives within five seconds.
 */
package ru.jaltanor.mobile.fsAd

import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.api.response.pojo.AdmediatorRotationResponse

/** The bundled default queues that the ad places fall back to when the rotation server fails. */
@RunWith(RobolectricTestRunner::class)
class AdvDefaultsTest {

    private val defaults = AdvDefaults(RuntimeEnvironment.getApplication())

    private fun read(place: String): Pair<AdmediatorRotationResponse?, String?> {
        val done = CountDownLatch(1)
        var units: AdmediatorRotationResponse? = null
        var file: String? = null
        defaults.getUnits(place, { response, fileName ->
            units = response
            file = fileName
            // Either callback opens the latch, so an error also ends the wait. In that case units
            // and file stay null, and the caller's !! throws.
            done.countDown()
        }, { done.countDown() })
        assertTrue("no answer for $place", done.await(5, TimeUnit.SECONDS))
        return units to file
    }

    @Test
    fun placeReadsItsBundledQueue() {
        val (units, file) = read("profile-exit")
        assertEquals("adv_profile_exit.json", file)
        assertEquals(1, units!!.ret)
        val unit = units.data.single()
        assertEquals("interstitial", unit.attributes.type)
        assertEquals("default-profile-exit", unit.attributes.block_id)
    }

    @Test
    fun indexedPlaceSharesItsFamilysFile() {
        val (units, file) = read("profile-add-banner-3")
        assertEquals("adv_profile_banner.json", file)
        assertEquals("banner", units!!.data.single().attributes.type)
    }

    @Test
    fun placeWithoutDefaultsReportsError() {
        var failed = false
        // There is no latch here. The assertion right after the call passes only if the error
        // callback runs before getUnits returns.
        defaults.getUnits("sticky-main", { _, _ -> }, { failed = true })
        assertTrue(failed)
    }
}
