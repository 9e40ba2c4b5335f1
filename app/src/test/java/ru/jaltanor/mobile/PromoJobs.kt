package ru.jaltanor.mobile

import android.app.Activity
import android.view.View

/** Helpers of the promos, tasks, packs and night chat job tests. */
object PromoJobs {

    /** What a screen shows, for a failing assertion's message (texts, the last toast, lists' sizes). */
    fun describe(activity: Activity): String {
        val lists = AppHost.shown(activity.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
            .map { "${activity.resources.getResourceEntryName(it.id)}: ${it.adapter?.itemCount} items, ${it.childCount} shown, lm ${it.layoutManager}, ${it.width}x${it.height}" }
        return "texts ${AppHost.texts(activity)}; toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}; lists $lists"
    }
}

/** The texts of a list's rows, laid out on a phone-sized screen. */
fun PromoJobs.rowTexts(list: androidx.recyclerview.widget.RecyclerView): List<String> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).flatMap { AppHost.texts(list.getChildAt(it)) }
}

/** The app's config manager (the Application class's injected one). */
fun PromoJobs.configManager(): ru.jaltanor.mobile.managers.ConfigManager = Fotostrana.getApplication().configManager
