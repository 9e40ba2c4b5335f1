/*
 * Calls RegistrationService.onHandleIntent directly for a user signed in through AppHost, after
 * clearing the stored registration id. It then checks what the stub server recorded and what
 * SharedPrefs kept. One test expects the push token to be stored locally and mapped to user 1002
 * on the server. The other points the API at a closed port and expects nothing to be stored.
 */
package ru.jaltanor.mobile.gcm

import android.content.Intent
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer
import stubserver.handlers.PushHandler
import java.net.ServerSocket

/** The registration service sends the push token to the server for the signed-in user and keeps it as sent. */
@RunWith(RobolectricTestRunner::class)
class RegistrationServiceTest : ServerTest() {

    private fun subscribed(): Map<String, Int> {
        val tokens = StubServer.shared().store().state(PushHandler.TOKENS) { PushHandler.Tokens() }
        // Copies the map while holding the Tokens object's monitor, so the caller gets a snapshot
        // rather than the live map.
        synchronized(tokens) { return HashMap(tokens.userByToken) }
    }

    @Test
    fun registrationSubscribesTheTokenForTheSignedInUser() {
        AppHost.signIn(1002)
        SharedPrefs.getInstance().clearRegistrationId()
        val token = FirebaseInstanceId.getInstance().token

        Robolectric.buildService(RegistrationService::class.java).create().get().onHandleIntent(Intent())

        assertTrue(AppHost.settleUntil(5000) { SharedPrefs.getInstance().registrationId == token })
        assertEquals(1002, subscribed()[token])
    }

    @Test
    fun aTokenTheServerNeverGotIsNotKeptAsSent() {
        AppHost.signIn(1002)
        SharedPrefs.getInstance().clearRegistrationId()
        // the server is out of reach: nothing listens where the API points
        val serverUrl = System.getProperty(StubServer.URL_PROPERTY)
        // Port 0 asks the OS for a free port. Closing the socket at once leaves a port nothing
        // listens on, so connections to it are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(StubServer.URL_PROPERTY, "http://127.0.0.1:$closedPort/")
        try {
            Robolectric.buildService(RegistrationService::class.java).create().get().onHandleIntent(Intent())
            AppHost.settle(5000)
        } finally {
            // Restored in finally so that later tests in the same process reach the stub server
            // again, even if this test throws.
            System.setProperty(StubServer.URL_PROPERTY, serverUrl)
        }

        assertEquals(null, SharedPrefs.getInstance().registrationId)
    }
}
