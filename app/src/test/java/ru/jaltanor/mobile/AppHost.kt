package ru.jaltanor.mobile

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.services.ChatService
import stubserver.StubServer
import java.time.Duration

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
        check(settleUntil { configManager.config != null }) { "no config" }
        return configManager
    }
}
