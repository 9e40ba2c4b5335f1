package ru.jaltanor.mobile

import android.app.Activity
import android.view.View

/** Helpers of the group G job tests (promos, tasks, packs, night chat). */
object JobsG {

    /**
     * Signs a seed user in ([AppHost.signIn]) and goes through what the start screen does before
     * it opens any other: the app config (a screen without one goes back to the start) and the
     * session refresh, whose web cookies sign in the calls that carry no token.
     */
    fun signIn(userId: Int) {
        AppHost.signIn(userId)
        val configManager = configManager()
        configManager.loadConfig(null)
        AppHost.settleUntil { configManager.config != null }
        refreshSession()
    }

    /** The start screen's session refresh (AuthRefreshManager, as the splash runs it). */
    private fun refreshSession() {
        var refreshed = false
        val splash = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        ru.jaltanor.mobile.managers.AuthRefreshManager().refreshAuth(splash, "splash", object : ru.jaltanor.mobile.managers.AuthRefreshManager.RefreshListener {
            override fun onRefreshDone() {
                refreshed = true
            }
        })
        AppHost.settleUntil { refreshed }
    }

    /** What a screen shows, for a failing assertion's message (texts, the last toast, lists' sizes). */
    fun describe(activity: Activity): String {
        val lists = shown(activity.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
            .map { "${activity.resources.getResourceEntryName(it.id)}: ${it.adapter?.itemCount} items, ${it.childCount} shown, lm ${it.layoutManager}, ${it.width}x${it.height}" }
        return "texts ${texts(activity)}; toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}; lists $lists"
    }

    /** [AppHost.texts]. */
    fun texts(root: View): List<String> = AppHost.texts(root)

    fun texts(activity: Activity): List<String> = AppHost.texts(activity)

    /** [AppHost.shown]. */
    fun shown(root: View): List<View> = AppHost.shown(root)
}

/** The app's config manager (the Application class's injected one). */
fun JobsG.configManager(): ru.jaltanor.mobile.managers.ConfigManager = Fotostrana.getApplication().configManager

/** The app's Retrofit manager (the Application class's injected one). */
fun JobsG.retrofitManager(): ru.jaltanor.mobile._new.core.network.RetrofitManager = Fotostrana.getApplication().retrofitManager
