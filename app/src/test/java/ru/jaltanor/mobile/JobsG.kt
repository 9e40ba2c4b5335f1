package ru.jaltanor.mobile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers of the group G job tests (promos, tasks, packs, night chat). */
object JobsG {

    /** Runs the main looper while the server answers, until [done] holds (at most ~6 s). */
    fun settleUntil(rounds: Int = 120, done: () -> Boolean): Boolean {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /**
     * Signs a seed user in ([AppHost.signIn]) and waits for the app config, as the start screen
     * does before it opens any other (a screen without a config goes back to the start).
     */
    fun signIn(userId: Int) {
        AppHost.signIn(userId)
        val configManager = configManager()
        configManager.loadConfig(null)
        settleUntil { configManager.config != null }
    }

    /**
     * The start screen's session refresh (AuthRefreshManager, as the splash runs it), which gives
     * the web cookies the night chat's socket signs in with.
     */
    fun refreshSession() {
        var refreshed = false
        val splash = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        ru.jaltanor.mobile.managers.AuthRefreshManager().refreshAuth(splash, "splash", object : ru.jaltanor.mobile.managers.AuthRefreshManager.RefreshListener {
            override fun onRefreshDone() {
                refreshed = true
            }
        })
        settleUntil { refreshed }
    }

    /** Runs the main looper for about a second, for answers a test waits on without a sign. */
    fun settle() {
        settleUntil(20) { false }
    }

    /** What a screen shows, for a failing assertion's message (texts, the last toast, lists' sizes). */
    fun describe(activity: Activity): String {
        val lists = shown(activity.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
            .map { "${activity.resources.getResourceEntryName(it.id)}: ${it.adapter?.itemCount} items, ${it.childCount} shown, lm ${it.layoutManager}, ${it.width}x${it.height}" }
        return "texts ${texts(activity)}; toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}; lists $lists"
    }

    /** The texts the shown views of [root] carry. */
    fun texts(root: View): List<String> =
        shown(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** [root] and the views under it that show. */
    fun shown(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shown(root.getChildAt(it)) } else emptyList()
}

/** The app's config manager (the Application class's injected one). */
fun JobsG.configManager(): ru.jaltanor.mobile.managers.ConfigManager = Fotostrana.getApplication().configManager

/** The app's Retrofit manager (the Application class's injected one). */
fun JobsG.retrofitManager(): ru.jaltanor.mobile._new.core.network.RetrofitManager = Fotostrana.getApplication().retrofitManager
