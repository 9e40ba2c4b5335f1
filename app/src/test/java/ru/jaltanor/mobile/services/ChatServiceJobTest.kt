package ru.jaltanor.mobile.services

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.ServerTest

/** Once signed in, the app binds the chat service, whose socket connects to the chat server. */
@RunWith(RobolectricTestRunner::class)
class ChatServiceJobTest : ServerTest() {

    @Test
    fun boundServiceConnectsTheChatSocket() {
        AppHost.signIn(1001)

        assertTrue(AppHost.settleUntil { Fotostrana.getChatService()?.socketService?.isSocketConnected == true })
    }
}
