/*
 * Checks that the Application class Robolectric creates (with ServerTest's server already started)
 * can be reached through Fotostrana's static getters, along with its component graph and stat
 * manager. It also checks that its REST client gets a 200 config answer with attributes from the
 * local server.
 */
package ru.jaltanor.mobile

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FotostranaStartTest : ServerTest() {

    @Test
    fun startBuildsTheGraphAndTheRestClientReachesTheLocalServer() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, Fotostrana.getApplication())
        assertNotNull(Fotostrana.getAppComponent())
        assertNotNull(Fotostrana.getStatManager())

        val server = StubServer.shared().mockWebServer()
        val response = Fotostrana.getClient()
            .getConfig(null, null, null, null, null, null, null, null)
            .execute()

        assertEquals(200, response.code())
        assertNotNull(response.body()?.data?.attributes)
        // Requests made at start by other parts are in the queue too; the config call is the last.
        val requests = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.toList()
        // takeRequest returns null after one second without a request, which ends the sequence.
        // last throws if no getConfig request was recorded, and the User-Agent check applies only
        // to the newest one.
        val config = requests.last { it.path!!.startsWith("/oapi/method/webapp.getConfig") }
        assertEquals(Fotostrana.userAgent, config.getHeader("User-Agent"))
    }
}
