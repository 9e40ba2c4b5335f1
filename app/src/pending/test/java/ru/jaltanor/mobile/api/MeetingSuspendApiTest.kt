package ru.jaltanor.mobile.api

import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.jaltanor.mobile.api.oapi.jsonapi.JSONApiConverter
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.pojo.Photo
import ru.jaltanor.mobile.models.MeetingEventType
import ru.jaltanor.mobile.models.remote.request.PostEventRequest
import stubserver.StubServer

/**
 * The meetings feed's REST calls (MeetingSuspendApi) against the server stand-in, read with the
 * JSON:API classes the meetings repositories hand to the converter. The session goes in the web
 * cookies that sign-in sets, as the app's cookie interceptors carry them.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingSuspendApiTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun signedIn(login: String, password: String): MeetingSuspendApi {
        val cookies = mutableListOf<Cookie>()
        val client = OkHttpClient.Builder().cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, new: List<Cookie>) {
                cookies.removeAll { old -> new.any { it.name == old.name } }
                cookies.addAll(new)
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies
        }).build()
        val login = client.newCall(
            Request.Builder().url(server.baseUrl() + "oapi/method/auth.login")
                .header("FsApp", "add_web_cookies=true")
                .post(FormBody.Builder().add("userLogin", login).add("userPassword", password).add("responseType", "token").build())
                .build()
        ).execute()
        assertEquals(200, login.code)
        return Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(MeetingSuspendApi::class.java)
    }

    @Test
    fun feedShowsCardsAndAMutualLikeIsAMatch() = runBlocking {
        val anna = signedIn("anna@example.org", "anna-secret")
        val boris = signedIn("boris@example.org", "boris-secret")

        val me = JSONApiConverter(CommonUser::class.java).fromJson(anna.getCurrentUser().body()!!.string())
        assertEquals("Anna", (me.data[0] as CommonUser).first_name)
        assertEquals(0, me.meta.getInt("photo_moderation_status"))

        val feed = JSONApiConverter(MeetingUser::class.java, Photo::class.java)
            .fromJson(anna.getUsers(null, null, null, null).body()!!.string())
        val cards = feed.data.filterIsInstance<MeetingUser>()
        assertEquals(listOf("1002", "1004"), cards.map { it.id })
        assertTrue(cards[0].photos.single().url_360x640.endsWith("photos/10021.png"))

        // Boris liked Anna first: her like makes the match
        boris.postEvent(PostEventRequest("1001", MeetingEventType.Like.type))
        val answer = JSONApiConverter(MeetingUser::class.java, Photo::class.java)
            .fromJson(anna.postEvent(PostEventRequest("1002", MeetingEventType.Like.type)).body()!!.string())
        assertEquals("mutual", (answer.data[0] as MeetingUser).relation)

        // a swiped card does not come back
        val next = JSONApiConverter(MeetingUser::class.java, Photo::class.java)
            .fromJson(anna.getUsers(null, null, null, null).body()!!.string())
        assertEquals(listOf("1004"), next.data.map { it.id })
    }

    @Test
    fun dislikeIsNoMatchAndAnUnknownSwipeIsRefused() = runBlocking {
        val anna = signedIn("anna@example.org", "anna-secret")
        val boris = signedIn("boris@example.org", "boris-secret")
        boris.postEvent(PostEventRequest("1001", MeetingEventType.Like.type))

        val answer = JSONApiConverter(MeetingUser::class.java, Photo::class.java)
            .fromJson(anna.postEvent(PostEventRequest("1002", MeetingEventType.Dislike.type)).body()!!.string())
        assertEquals("none", (answer.data[0] as MeetingUser).relation)

        val refused = anna.postEvent(PostEventRequest("1004", "poke"))
        assertFalse(refused.isSuccessful)
        assertEquals(8, org.json.JSONObject(refused.errorBody()!!.string()).getJSONObject("error").getInt("code"))
    }

    // A free user has one superlike a day: the second is not made, and the answer says so.
    @Test
    fun superlikesRunOut() = runBlocking {
        val anna = signedIn("anna@example.org", "anna-secret")
        assertEquals(1, anna.getSuperlikes().result!!.amount)

        val first = anna.postEvent(PostEventRequest("1002", MeetingEventType.Superlike.type)).body()!!.string()
        val second = anna.postEvent(PostEventRequest("1004", MeetingEventType.Superlike.type)).body()!!.string()
        val converter = JSONApiConverter(MeetingUser::class.java, Photo::class.java)
        assertTrue(converter.fromJson(first).meta.getJSONObject("superlike").getBoolean("success"))
        assertFalse(converter.fromJson(second).meta.getJSONObject("superlike").getBoolean("success"))
        assertEquals(0, anna.getSuperlikes().result!!.amount)
        // the refused superlike left the card in the feed
        val feed = converter.fromJson(anna.getUsers(null, null, null, null).body()!!.string())
        assertEquals(listOf("1004"), feed.data.map { it.id })
    }
}
