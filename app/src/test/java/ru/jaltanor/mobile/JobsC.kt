package ru.jaltanor.mobile

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import stubserver.StubServer

/** Helpers of the meetings group's job tests (section C of JOBS.md). */
object JobsC {

    /** [AppHost.launch]'s main screen, as a controller, for a test whose user leaves the main screen and comes back to it. */
    fun mainScreenController(userId: Int): org.robolectric.android.controller.ActivityController<MainActivity3> =
        Robolectric.buildActivity(MainActivity3::class.java, AppHost.launch(userId)).setup()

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
