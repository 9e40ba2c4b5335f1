package ru.jaltanor.mobile

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import butterknife.internal.DebouncingOnClickListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.services.ChatService
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** What a device does for the app and Robolectric leaves to its user: binding the app's own service. */
object AppHost {

    private var chatService: ServiceController<ChatService>? = null

    /**
     * A bind to ChatService (the signed-in app binds it) gets the service's binder. The service is
     * created by [createBoundServices], as the system creates it on the bind.
     */
    fun bindServices() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildService(ChatService::class.java)
        chatService = controller
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, ChatService::class.java), ComponentName(app, ChatService::class.java), controller.get().onBind(null)
        )
    }

    fun createBoundServices() {
        chatService?.create()
    }

    /**
     * Signs a user of the server's seed in the way the sign-in screens do once the server has
     * answered: a session's token and the user's id to LoginManager. Binds the services first.
     */
    fun signIn(userId: Int) {
        bindServices()
        val store = StubServer.shared().store()
        val session = store.openSession(store.user(userId), 3600)
        Fotostrana.getApplication().loginManager.signup(session.token, userId.toString(), false)
        createBoundServices()
    }

    /**
     * Signs out as the app's logout does. Robolectric makes a new Application for each test but
     * keeps the app's static singletons (the session, the preferences), so a test that needs the
     * signed-out state starts with this.
     */
    fun signOut() {
        FsOapiSession.getInstance().clearToken()
    }

    /**
     * Runs the main looper (50 ms of its clock a round) while the server answers on its own threads,
     * until [done] holds or [millis] of the looper's clock have passed; tells whether [done] held.
     */
    fun settleUntil(millis: Long = 6000, done: () -> Boolean): Boolean {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** Runs the main looper for about [millis], for answers a test waits on without a sign. */
    fun settle(millis: Long = 1500) {
        settleUntil(millis) { false }
    }

    /** [settleUntil], failing with what [state] tells and the last toast when [done] never holds. */
    fun await(state: () -> Any?, millis: Long = 6000, done: () -> Boolean) {
        if (!settleUntil(millis, done)) fail("not reached; now: ${state()}; last toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /**
     * Opens the app from the launcher as a user does: see [follow]. Returns the screen it ends on
     * (sign-in or the main screen); a test closes it as the user leaves ([close]).
     */
    fun launch(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        return follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Starts the app's screen of [intent] as the system does, and while the screen shown finishes
     * itself (the splash, a relay), the screen it started in its place; the finished one is
     * closed. Returns the last.
     */
    fun follow(intent: Intent): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        var shown = start(intent)
        while (shown.get().isFinishing) {
            val next = shadowOf(app).nextStartedActivity ?: return shown
            val finished = shown
            shown = start(next)
            close(finished)
        }
        return shown
    }

    private fun start(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        // a screen that finishes in onCreate goes straight to onDestroy, as on a device
        val controller = Robolectric.buildActivity(type, intent).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        settleUntil(3000) { controller.get().isFinishing }
        settle(500)
        return controller
    }

    /** The screen closes (finished, or the user leaves the app): destroyed from the state it is in. */
    fun close(screen: ActivityController<out Activity>) {
        screen.close()
    }

    /** Loads the app config from the server as the splash does first, and waits for it. */
    fun loadConfig(): ConfigManager {
        val configManager = Fotostrana.getApplication().configManager
        configManager.loadConfig(null)
        check(settleUntil(20000) { configManager.config != null }) { "no config" }
        return configManager
    }

    /**
     * A seed user's app as the launcher starts it: [signIn], then the launcher's activity (the
     * splash), which loads the config, refreshes the session (its web cookies) and opens the main
     * screen; returns the main screen's intent.
     */
    fun launch(userId: Int): Intent {
        clicksOn()
        online()
        signIn(userId)
        return launched(MainActivity3::class.java)
    }

    /**
     * The launcher's activity (the splash) run to its end, and the screen of [type] it started:
     * screens started meanwhile (a refused call's restore page) are passed over, whatever their order.
     */
    fun launched(type: Class<out Activity>): Intent {
        val splash = launcher()
        // the splash starts the next screen once the server has answered its config and its session
        // refresh (OkHttp's threads): awaited for up to 30 s (and as long in wall-clock time, each
        // round sleeping as long as it runs the looper), which a loaded machine may need
        settleUntil(30000) { splash.isFinishing }
        return started(type)
    }

    /** The manifest's launcher activity, started as the device's launcher starts it. */
    fun launcher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** [launch], and the main screen the splash opens. */
    fun mainScreen(userId: Int): MainActivity3 = Robolectric.buildActivity(MainActivity3::class.java, launch(userId)).setup().get()

    /** The next activity started of [type] (others started meanwhile are passed over). */
    fun started(type: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        val others = mutableListOf<String?>()
        settleUntil(5000) {
            while (found == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == type.name) found = next else others += next.component?.shortClassName
            }
            found != null
        }
        return found ?: throw AssertionError("${type.simpleName} was not started; started instead: $others")
    }

    /** The next activity started of [type], created as the system creates it. */
    fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, started(type)).setup().get()

    /** A link tapped outside the app: the activity the manifest declares for it, started with it. */
    fun openLink(url: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val declared = app.packageManager.resolveActivity(intent, 0) ?: throw AssertionError("no activity for $url")
        intent.setClassName(app, declared.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(declared.activityInfo.name) as Class<Activity>, intent).setup().get()
    }

    /** A user's profile opened from a link, once it shows the user's [name]. */
    fun profile(userId: Int, name: String): ProfileNewActivity {
        openLink("fsapp://fotostrana.app/user/profile?userId=$userId")
        val profile = open(ProfileNewActivity::class.java)
        val shown = profile.findViewById<TextView>(R.id.tvName)
        await({ shown.text }) { shown.text.toString() == name }
        return profile
    }

    /** What the server answers the web view's last load, asked with the access token the view sent. */
    fun page(webView: WebView): Response {
        val token = shadowOf(webView).lastAdditionalHttpHeaders["X-OApi-Access-Token"]!!
        return OkHttpClient().newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).header("X-OApi-Access-Token", token).build()).execute()
    }

    /** A tap on the main screen's bottom [tab]. */
    fun tab(main: MainActivity3, tab: FsBottomNavigationTab) {
        main.bnvTabs.getTabView(tab)!!.performClick()
        settle(500)
    }

    /** A tap on [tab], then on the item of its popup menu that shows [item]'s icon. */
    fun menu(main: MainActivity3, tab: FsBottomNavigationTab, item: FsBottomNavigationTab) {
        tab(main, tab)
        val index = tab.menu.indexOf(item)
        val popup = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.last() as ViewGroup
        val items = shown(popup).filterIsInstance<ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.view.FsBottomNavigationMenuItemView>()
        // the popup lists the menu bottom-up
        items[items.size - 1 - index].performClick()
        settle(500)
    }

    /** [root] and the views under it that show. */
    fun shown(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shown(root.getChildAt(it)) } else emptyList()

    /** A list's rows, laid out tall enough for all of them to be bound. */
    fun rows(list: androidx.recyclerview.widget.RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The texts the shown views of [root] carry. */
    fun texts(root: View): List<String> =
        shown(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * The next request of the app to the server whose path holds [method] and whose path or body
     * holds [containing] (others are passed over), the main looper running meanwhile. The server
     * may still be reading its body: read a clone of it (`body.clone()`), never the body itself.
     */
    fun request(method: String, containing: String = ""): RecordedRequest {
        val server = StubServer.shared().mockWebServer()
        var found: RecordedRequest? = null
        await({ "no $method request with $containing" }) {
            var next = server.takeRequest(10, TimeUnit.MILLISECONDS)
            while (next != null && found == null) {
                if (next.path!!.contains(method) && (next.path + next.body.clone().readUtf8()).contains(containing)) found = next
                else next = server.takeRequest(10, TimeUnit.MILLISECONDS)
            }
            found != null
        }
        return found!!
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

    /**
     * A finger's tap on the middle of [view] as it is laid out in its window: whatever shows there
     * takes it (nothing, when the view is 0 high or lies under another); fails when that point is
     * off the window.
     */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = view.rootView
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        if (x < 0 || y < 0 || x >= root.width || y >= root.height) fail("$view at ($x, $y) is off the ${root.width}x${root.height} window")
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        settle(300)
    }
}
