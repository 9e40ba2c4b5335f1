package ru.jaltanor.mobile

import ru.jaltanor.mobile.AppHost
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Helpers of the meetings group's job tests (section C of JOBS.md). */
object JobsC {

    /** Signs [userId] in and starts the app as its launcher does: the splash loads the config and opens the main screen. */
    fun mainScreen(userId: Int): MainActivity3 = mainScreenController(userId).get()

    /** [mainScreen]'s controller, for a test whose user leaves the main screen and comes back to it. */
    fun mainScreenController(userId: Int): org.robolectric.android.controller.ActivityController<MainActivity3> {
        AppHost.signIn(userId)
        return launch()
    }

    /** The signed-in user's app started again from the launcher: the splash, then the main screen. */
    fun launch(): org.robolectric.android.controller.ActivityController<MainActivity3> {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(WelcomeActivity::class.java, Intent(app, WelcomeActivity::class.java)).setup()
        var next: Intent? = null
        AppHost.settleUntil(5000) {
            next = shadowOf(app).nextStartedActivity
            next?.component?.className == MainActivity3::class.java.name
        }
        return Robolectric.buildActivity(MainActivity3::class.java, next!!).setup()
    }

    /** The main screen's meetings feed once its cards show, the swipe tutorial over the first card closed as its user closes it. */
    fun feed(main: MainActivity3): ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment {
        var feed: ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment? = null
        AppHost.await({ feed?.meetingsList }) {
            feed = main.supportFragmentManager.fragments.filterIsInstance<ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment>().firstOrNull()
            feed?.cardManager?.topView != null
        }
        feed!!.cardManager.topView.findViewById<View>(R.id.vCloseTutorial)?.performClick()
        AppHost.await({ "the tutorial card stays" }) { feed!!.cardManager.topView?.findViewById<View>(R.id.clBottomBar) != null }
        return feed!!
    }

    /** The texts that show in [activity]. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList()
        else (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /** [userId]'s swipe ("like", "dislike", "superlike") on [targetId], as another device sends it to the server. */
    fun swipeAs(userId: Int, targetId: Int, type: String) =
        callAs(userId, "mobileMeeting.postEvent", "{\"id\":\"$targetId\",\"type\":\"$type\"}")

    /** [userId]'s call of the server's oapi [methodAndQuery] (a POST of [json] when given), as another device sends it. */
    fun callAs(userId: Int, methodAndQuery: String, json: String? = null) {
        val store = StubServer.shared().store()
        val token = store.openSession(store.user(userId), 3600).token
        val separator = if (methodAndQuery.contains('?')) "&" else "?"
        val request = Request.Builder().url(StubServer.shared().baseUrl() + "oapi/method/$methodAndQuery${separator}access_token=$token")
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
        OkHttpClient().newCall(request.build()).execute().use { check(it.isSuccessful) }
    }

    /** The path and body of the next request to the server's oapi [method] that holds [containing] (others are passed over). */
    fun request(method: String, containing: String = ""): String {
        while (true) {
            val request = StubServer.shared().mockWebServer().takeRequest(5, TimeUnit.SECONDS)
                ?: throw AssertionError("no $method request")
            val text = request.path + "\n" + request.body.readUtf8()
            if (request.path!!.contains("/$method") && text.contains(containing)) return text
        }
    }
}
