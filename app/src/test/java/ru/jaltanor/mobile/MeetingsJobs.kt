package ru.jaltanor.mobile

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import stubserver.StubServer

/** Helpers of the meetings job tests. */
object MeetingsJobs {

    /** [AppHost.launch]'s main screen, as a controller, for a test whose user leaves the main screen and comes back to it. */
    fun mainScreenController(userId: Int): ActivityController<MainActivity3> =
        Robolectric.buildActivity(MainActivity3::class.java, AppHost.launch(userId)).setup()

    /** The signed-in user's app started again from the launcher: the splash, then the main screen. */
    fun launch(): ActivityController<MainActivity3> {
        return Robolectric.buildActivity(MainActivity3::class.java, AppHost.launched(MainActivity3::class.java)).setup()
    }

    /** The main screen's meetings feed once its cards show, the swipe tutorial over the first card closed as its user closes it. */
    fun feed(main: MainActivity3): Meeting2Fragment {
        var feed: Meeting2Fragment? = null
        AppHost.await({ feed?.meetingsList }) {
            feed = main.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().firstOrNull()
            feed?.cardManager?.topView != null
        }
        feed!!.cardManager.topView.findViewById<View>(R.id.vCloseTutorial)?.performClick()
        AppHost.await({ "the tutorial card stays" }) { feed!!.cardManager.topView?.findViewById<View>(R.id.clBottomBar) != null }
        return feed!!
    }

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
}
