package ru.jaltanor.mobile.services

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import stubserver.StubServer

/** J39: once signed in, the app binds the chat service, whose socket connects to the chat server. */
@RunWith(RobolectricTestRunner::class)
class ChatServiceJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        StubServer.shared().store().reset()
    }

    @Test
    fun boundServiceConnectsTheChatSocket() {
        AppHost.signIn(1001)

        assertTrue(AppHost.settleUntil { Fotostrana.getChatService()?.socketService?.isSocketConnected == true })
    }
}
