package ru.jaltanor.mobile

import ru.jaltanor.mobile.AppHost
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import butterknife.internal.DebouncingOnClickListener
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.view.FsBottomNavigationMenuItemView
import android.view.View
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import okhttp3.mockwebserver.RecordedRequest
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The tests of the messenger and profile jobs (groups D and E): a signed-in start, waiting for the server. */
object JobsDE {

    /**
     * A seed user's signed-in app as the user finds it on the main screen: [AppHost.signIn], then
     * the launcher's splash screen, which loads the config and refreshes the session (its web
     * cookies), and starts the main screen.
     */
    fun signIn(userId: Int) {
        clicksOn()
        online()
        AppHost.signIn(userId)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        AppHost.await({ "the splash screen started nothing" }) { app.peekNextStartedActivity() != null }
        app.clearNextStartedActivities()
    }

    /**
     * ButterKnife's click listeners take one click per main-looper turn: a click turns them off
     * until a runnable it posts runs. A test that ended before that runnable ran (the looper's
     * queue is dropped between tests) leaves them off for the tests after it.
     */
    fun clicksOn() {
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    /** The device's network reaches the internet (the chat socket sends only then). */
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The next request of the app to the server whose path holds [method], the main looper running meanwhile. */
    fun request(method: String): RecordedRequest {
        val server = StubServer.shared().mockWebServer()
        var found: RecordedRequest? = null
        AppHost.await({ "no $method request" }) {
            var next = server.takeRequest(10, TimeUnit.MILLISECONDS)
            while (next != null && found == null) {
                if (next.path?.contains(method) == true) found = next
                else next = server.takeRequest(10, TimeUnit.MILLISECONDS)
            }
            found != null
        }
        return found!!
    }

    /**
     * Taps the menu item [item] of the main screen's bottom bar as the user does: the tab that
     * holds the menu, then the item in the popup it opens (the popup lists the menu's items last
     * to first).
     */
    fun openMenuItem(main: MainActivity3, item: FsBottomNavigationTab) {
        val tab = FsBottomNavigationTab.Other
        (main.bnvTabs.getTabView(tab) as View).performClick()
        AppHost.settle(300)
        val items = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views
            .flatMap { JobsG.shown(it) }.filterIsInstance<FsBottomNavigationMenuItemView>()
        items[tab.menu.size - 1 - tab.menu.indexOf(item)].performClick()
        AppHost.settle(500)
    }
}
