package ru.jaltanor.mobile.ui.activities.registration

import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.GroupB
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer

/** J22: the restore screen signs the stored device account in again through the OAuth page. */
@RunWith(RobolectricTestRunner::class)
class RefreshAuthActivityTest {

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
    fun storedDeviceAccountIsRestoredThroughTheOAuthPage() {
        val vera = StubServer.shared().store().user(1003)
        vera.json.addProperty("rl_user_id", "device-1003")
        vera.json.addProperty("rl_password", "rl-secret")
        AppHost.signIn(1003)
        SharedPrefs.getInstance().set("rl_user_id", "device-1003")
        SharedPrefs.getInstance().set("rl_password", "rl-secret")

        Robolectric.buildActivity(RefreshAuthActivity::class.java).setup()

        // The web screen loads the page; here the page is fetched as it would.
        val url = GroupB.started(MainWebViewActivity::class.java).getStringExtra(MainWebViewActivity.EXTRA_URL)!!
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute()
        val location = page.header("Location").orEmpty()
        assertTrue(location, location.contains("access_token=") && location.contains("user_id=1003"))
    }
}
