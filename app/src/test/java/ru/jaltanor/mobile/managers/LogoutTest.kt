/*
 * Signs user 1003 in and waits until the stub server maps a push token to that user. It then calls
 * logout and checks the session and the server's token map. subscribed copies the map under its
 * monitor, so each poll reads a snapshot.
 */
package ru.jaltanor.mobile.managers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.StartJobs
import stubserver.StubServer
import stubserver.handlers.PushHandler

/** Sign-in subscribes the push token on the server; logout drops it and ends the session. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : ServerTest() {

    private fun subscribed(): Map<String, Int> {
        val tokens = StubServer.shared().store().state(PushHandler.TOKENS) { PushHandler.Tokens() }
        synchronized(tokens) { return HashMap(tokens.userByToken) }
    }

    @Test
    fun logoutUnsubscribesThePushTokenAndEndsTheSession() {
        AppHost.signIn(1003)
        assertTrue(AppHost.settleUntil(5000) { subscribed().containsValue(1003) })
        assertEquals(Fotostrana.getChatService() != null, true)

        val loginManager = StartJobs.loginManager()
        loginManager.logout()

        // These two are asserted right after logout, so they must change before logout returns.
        // Only the server's unsubscribe is polled, for up to five seconds.
        assertFalse(loginManager.isLoggedIn)
        assertNull(Fotostrana.getChatService())
        assertTrue(AppHost.settleUntil(5000) { !subscribed().containsValue(1003) })
    }
}
