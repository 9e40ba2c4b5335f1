package ru.jaltanor.mobile._new.core.network

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.utils.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class ServerStorageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun localServer() {
            System.setProperty(ServerStorage.LOCAL_SERVER_PROPERTY, "http://127.0.0.1:45678/")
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

        assertEquals("http://127.0.0.1:45678", storage.getFsDomainForApi())
        assertEquals("http://127.0.0.1:45678", storage.getUrlForCookies())
        assertEquals("127.0.0.1:45678", storage.getWebviewDomain())
        assertEquals("ws://127.0.0.1:45678/chat/ws", storage.getWebSocketAddress())
        assertEquals("http://127.0.0.1:45678/", storage.getAdMediatorUrl())
    }

    @Test
    fun stageTargetNumbersTheHostAndTheSimpleFlagPicksTheSimpleSite() {
        prefs.setTarget(ServerStorage.TARGET_STAGE, 3, "token")
        prefs.setSimple(true)

        assertEquals("stage3.simple.site.example", storage.getFsDomain())
        assertEquals("stage3.site.example", storage.getFullFsDomain())
        assertEquals("https://stage3.site.example", storage.getFsDomainForApi(false))
        assertEquals("3", storage.getOapiStageNumber())
        assertEquals("simple", storage.getSocketPlatformFromDomain())
    }

    @Test
    fun productionIsTheTargetWithoutAChoice() {
        prefs.resetTarget()

        assertEquals("https://site.example", storage.getFsDomainForApi())
        assertEquals("", storage.getOapiStageNumber())
        assertEquals("wss://site.example/chat/ws", storage.getWebSocketAddress())
    }
}
