/*
 * Checks that, with the local target chosen, ServerStorage takes every host it hands out from the
 * base URL in the local-server system property. The class sets that property before its tests and
 * afterwards restores the earlier value, or clears it, so other classes in the JVM see it
 * unchanged. After each test the persisted prefs go back to the local target with simple off.
 */
package ru.jaltanor.mobile._new.core.network

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.utils.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class ServerStorageTest {

    companion object {
        private var previous: String? = null

        @BeforeClass
        @JvmStatic
        fun localServer() {
            previous = System.getProperty(ServerStorage.LOCAL_SERVER_PROPERTY)
            System.setProperty(ServerStorage.LOCAL_SERVER_PROPERTY, "http://127.0.0.1:45678/")
        }

        @AfterClass
        @JvmStatic
        fun restore() {
            if (previous == null) System.clearProperty(ServerStorage.LOCAL_SERVER_PROPERTY)
            else System.setProperty(ServerStorage.LOCAL_SERVER_PROPERTY, previous)
        }
    }

    private val prefs get() = SharedPrefs.getPersistInstance()
    private val storage = ServerStorage()

    @After
    fun back() {
        prefs.setTarget(ServerStorage.TARGET_LOCAL, 0, null)
        prefs.setSimple(false)
    }

    @Test
    fun localTargetPointsEveryHostAtThisMachine() {
        prefs.setTarget(ServerStorage.TARGET_LOCAL, 0, null)

        // The API and cookie domains drop the property's trailing slash, and the WebView domain
        // drops the scheme too. The ad mediator URL keeps the slash, and the socket address swaps
        // http for ws and appends /chat/ws.
        assertEquals("http://127.0.0.1:45678", storage.getFsDomainForApi())
        assertEquals("http://127.0.0.1:45678", storage.getUrlForCookies())
        assertEquals("127.0.0.1:45678", storage.getWebviewDomain())
        assertEquals("ws://127.0.0.1:45678/chat/ws", storage.getWebSocketAddress())
        assertEquals("http://127.0.0.1:45678/", storage.getAdMediatorUrl())
    }
}
