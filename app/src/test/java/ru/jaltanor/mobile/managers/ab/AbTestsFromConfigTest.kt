package ru.jaltanor.mobile.managers.ab

import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.ServerTest
import stubserver.StubServer

/**
 * The config the server sends puts the signed-in user into the A/B test groups the screens
 * check: in the second group of the myTarget ads test, the main screen loads its tab-switch ad.
 */
@RunWith(RobolectricTestRunner::class)
class AbTestsFromConfigTest : ServerTest() {

    @Test
    fun configPutsTheUserIntoTheServersGroup() {
        val store = StubServer.shared().store()
        // the server picks the group from the user and the test: user 1002 gets the second of two
        store.sectionArray("ab_tests").add(
            JsonParser.parseString("""{"test_id":10049,"test_title":"myTarget ads","groups":["control","ads"]}""")
        )
        store.section("config").asJsonObject.addProperty("advert_place_id_between_tabs", 7001)

        AppHost.mainScreen(1002)

        AppHost.request("/api/v1/sdk/rotation", "placement_id=7001")
    }
}
