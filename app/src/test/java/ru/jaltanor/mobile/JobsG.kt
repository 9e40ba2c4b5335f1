package ru.jaltanor.mobile

import android.app.Activity
import android.view.View
import org.robolectric.Shadows.shadowOf

/** Helpers of the group G job tests (promos, tasks, packs, night chat). */
object JobsG {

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

/**
 * Opens the app's link [path] (fsapp://...) as the system hands it to the main screen, and
 * returns the screen the main screen starts for it.
 */
fun JobsG.openLink(path: String): android.content.Intent {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(ru.jaltanor.mobile.utils.Deeplinks.BASE_URL + path))
    val resolved = app.packageManager.resolveActivity(link, 0)!!.activityInfo
    link.setClassName(resolved.packageName, resolved.name)
    shadowOf(app).clearNextStartedActivities()
    org.robolectric.Robolectric.buildActivity(ru.jaltanor.mobile.ui.activities.main.MainActivity3::class.java, link).setup()
    var started: android.content.Intent? = null
    AppHost.await({ "nothing started for $path" }) {
        started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null && it.component!!.className != ru.jaltanor.mobile.ui.activities.main.MainActivity3::class.java.name }
        started != null
    }
    return started!!
}

/** The texts of a list's rows, laid out on a phone-sized screen. */
fun JobsG.rowTexts(list: androidx.recyclerview.widget.RecyclerView): List<String> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
}

/** The app's config manager (the Application class's injected one). */
fun JobsG.configManager(): ru.jaltanor.mobile.managers.ConfigManager = Fotostrana.getApplication().configManager
