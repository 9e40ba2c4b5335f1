/*
 * Each test gets its own StubServer on a port the system picks, started before the test and closed
 * after it, so every test begins from a fresh server. Session signs a seed user in with auth.login
 * and keeps the response's cookies in its own jar. Every later call goes through the same client,
 * so those cookies are its only credential. document() parses a body with a JSONApiConverter given
 * the resource classes it may contain, and the other helpers build on it for the feed, swipes and
 * likes lists.
 */
package ru.jaltanor.mobile.api

import com.google.gson.Gson
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.api.oapi.jsonapi.JSONApiConverter
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.pojo.Photo
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.remote.request.PostEventRequest
import stubserver.StubServer

/**
 * The meetings feed's and the likes tabs' REST calls (the paths MeetingSuspendApi and
 * NetworkService declare, which wait in pending for the Application class) against the server
 * stand-in, read with the JSON:API classes the meetings repositories and likes screens hand to the
 * converter. The session goes in the web cookies that sign-in sets, as the app's cookie
 * interceptors carry them.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingsServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private inner class Session(login: String, password: String) {
        /**
         * Shared by both jar callbacks and changed in place as responses arrive.
         */
        private val cookies = mutableListOf<Cookie>()
        private val client = OkHttpClient.Builder().cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, new: List<Cookie>) {
                // A cookie of the same name replaces the old one rather than sitting beside it.
                // Domain and path are ignored, and loadForRequest sends every stored cookie to any
                // URL.
                cookies.removeAll { old -> new.any { it.name == old.name } }
                cookies.addAll(new)
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies
        }).build()

        init {
            // The FsApp header asks for web cookies on sign-in, which later calls then carry. A
            // non-200 answer fails the test while the Session is still being built.
            val response = client.newCall(
                Request.Builder().url(server.baseUrl() + "oapi/method/auth.login")
                    .header("FsApp", "add_web_cookies=true")
                    .post(FormBody.Builder().add("userLogin", login).add("userPassword", password).add("responseType", "token").build())
                    .build()
            ).execute()
            assertEquals(200, response.code)
        }

        fun call(pathAndQuery: String, event: PostEventRequest? = null): Response {
            val request = Request.Builder().url(server.baseUrl() + "oapi/method/" + pathAndQuery)
            // Without an event the request stays a GET; with one, the event is sent as a JSON POST
            // body serialised by Gson.
            if (event != null) request.post(Gson().toJson(event).toRequestBody("application/json".toMediaType()))
            return client.newCall(request.build()).execute()
        }

        /**
         * body!! assumes the response has a body, and the vararg classes are passed straight to
         * the converter.
         */
        fun document(pathAndQuery: String, event: PostEventRequest? = null, vararg classes: Class<out ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource>): JSONApiObject =
            JSONApiConverter(*classes).fromJson(call(pathAndQuery, event).body!!.string())

        /**
         * include=photos is why Photo is registered beside MeetingUser. Each data item is cast, so
         * an item of another type would throw ClassCastException.
         */
        fun users(): List<MeetingUser> =
            document("mobileMeeting.getUsers?include=photos", null, MeetingUser::class.java, Photo::class.java).data.map { it as MeetingUser }

        /**
         * type.type is the event's wire name; the tests read the first data item of the answer as
         * the swiped user with its relation.
         */
        fun swipe(id: String, type: MeetingEventType): JSONApiObject =
            document("mobileMeeting.postEvent?include=photos", PostEventRequest(id, type.type), MeetingUser::class.java, Photo::class.java)

        /**
         * method picks the list (received, sent or mutual); only the first page of up to 20 is
         * read, with each notification's user and photos included.
         */
        fun likes(method: String): List<MeetingNotification> =
            document("mobileMeeting.$method?include=meeting_user.photos&limit=20&offset=0", null,
                MeetingNotification::class.java, MeetingUser::class.java, Photo::class.java).data.map { it as MeetingNotification }

        /**
         * Reads result.amount from the raw JSON instead of through the converter.
         */
        fun superlikesLeft(): Int = JSONObject(call("mobileMeeting.getSuperLikes").body!!.string()).getJSONObject("result").getInt("amount")
    }

    @Test
    fun feedShowsCardsAndAMutualLikeIsAMatch() {
        val anna = Session("anna@example.org", "anna-secret")
        val boris = Session("boris@example.org", "boris-secret")

        val me = anna.document("mobileMeeting.getCurrentUser", null, CommonUser::class.java)
        assertEquals("Anna", (me.data[0] as CommonUser).first_name)
        assertEquals(0, me.meta.getInt("photo_moderation_status"))

        val cards = anna.users()
        // Anna's feed holds exactly 1002 and 1004, in that order.
        assertEquals(listOf("1002", "1004"), cards.map { it.id })
        assertTrue(cards[0].photos.single().url_360x640.endsWith("photos/10021.png"))

        // Boris liked Anna first: her like makes the match
        boris.swipe("1001", MeetingEventType.Like)
        // The relation is mutual only because Boris's like on Anna came before hers.
        assertEquals("mutual", (anna.swipe("1002", MeetingEventType.Like).data[0] as MeetingUser).relation)

        // a swiped card does not come back
        assertEquals(listOf("1004"), anna.users().map { it.id })
    }

    @Test
    fun dislikeIsNoMatchAndAnUnknownSwipeIsRefused() {
        val anna = Session("anna@example.org", "anna-secret")
        Session("boris@example.org", "boris-secret").swipe("1001", MeetingEventType.Like)

        assertEquals("none", (anna.swipe("1002", MeetingEventType.Dislike).data[0] as MeetingUser).relation)

        // poke is no MeetingEventType, so the server refuses it with code 8 in the body's error
        // object.
        val refused = anna.call("mobileMeeting.postEvent", PostEventRequest("1004", "poke"))
        assertFalse(refused.isSuccessful)
        assertEquals(8, JSONObject(refused.body!!.string()).getJSONObject("error").getInt("code"))
    }

    // A free user has one superlike a day: the second is not made, and the answer says so.
    @Test
    fun superlikesRunOut() {
        val anna = Session("anna@example.org", "anna-secret")
        assertEquals(1, anna.superlikesLeft())

        assertTrue(anna.swipe("1002", MeetingEventType.Superlike).meta.getJSONObject("superlike").getBoolean("success"))
        // The second superlike still gets an answer, but with success false.
        assertFalse(anna.swipe("1004", MeetingEventType.Superlike).meta.getJSONObject("superlike").getBoolean("success"))
        assertEquals(0, anna.superlikesLeft())
        // the refused superlike left the card in the feed
        assertEquals(listOf("1004"), anna.users().map { it.id })
    }

    // The likes tabs: who liked me (closed for a free user unless it was a superlike), my likes
    // waiting for an answer, and the mutual ones once I like back.
    @Test
    fun likesListsFollowTheSwipes() {
        val anna = Session("anna@example.org", "anna-secret")
        val boris = Session("boris@example.org", "boris-secret")
        boris.swipe("1001", MeetingEventType.Like)
        anna.swipe("1004", MeetingEventType.Like)

        val incoming = anna.likes("getEventNotifications")
        assertEquals(listOf("1002"), incoming.map { it.meetingUser.id })
        // Boris's like was a plain like, so for a free user it stays closed.
        assertFalse(incoming[0].isOpened)
        assertEquals("Boris", incoming[0].meetingUser.name)
        assertEquals(1, incoming[0].meetingUser.photos.size)
        assertEquals(listOf("1004"), anna.likes("getClickNotifications").map { it.meetingUser.id })

        anna.swipe("1002", MeetingEventType.Like)
        // Liking back moves Boris out of the incoming list and into the mutual list on both sides.
        assertTrue(anna.likes("getEventNotifications").isEmpty())
        assertEquals(listOf("1002"), anna.likes("getMutualNotifications").map { it.meetingUser.id })
        assertEquals(listOf("1001"), boris.likes("getMutualNotifications").map { it.meetingUser.id })
    }
}
