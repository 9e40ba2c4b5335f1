/*
 * Signs a seeded account in against a fresh StubServer, fetches user.getMyInfo version 3 with the
 * issued token, and reads the body with a plain Gson into MyUserInfoV3Response. The helper myInfo
 * chains the two calls: the token comes from result.data.access_token of the login reply and goes
 * into the query string of the info request. The test checks id, VIP flag, gender and avatar URL
 * for one account, and VIP flag and gender for the other.
 */
package ru.jaltanor.mobile.api

import com.google.gson.Gson
import okhttp3.FormBody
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
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.api.response.MyUserInfoV3Response
import stubserver.StubServer

/**
 * user.getMyInfo?v=3 against the server stand-in, read into the app's MyUserInfoV3Response as
 * NetworkService's Gson converter reads it (the user info the app keeps: VIP, gender, avatar).
 */
@RunWith(RobolectricTestRunner::class)
class MyUserInfoTest {

    /**
     * Recreated in setUp and closed in tearDown for each test, so no session carries over from one
     * test to the next.
     */
    private lateinit var server: StubServer
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun myInfo(login: String, password: String): MyUserInfoV3Response {
        // The new val shadows the login parameter, but inside its own initializer the name still
        // refers to the parameter, so the form gets the login that was passed in.
        val login = client.newCall(
            Request.Builder().url(server.baseUrl() + "oapi/method/auth.login")
                .post(FormBody.Builder().add("userLogin", login).add("userPassword", password).add("responseType", "token").build())
                .build()
        ).execute().body!!.string()
        // org.json throws JSONException if result, data or access_token is missing, so a failed
        // login shows up here as an exception, not as an empty token.
        val token = org.json.JSONObject(login).getJSONObject("result").getJSONObject("data").getString("access_token")
        val body = client.newCall(
            Request.Builder().url(server.baseUrl() + "oapi/method/user.getMyInfo?v=3&fields=id,first_name,avatar,vip_level&access_token=$token").build()
        ).execute().body!!.string()
        return Gson().fromJson(body, MyUserInfoV3Response::class.java)
    }

    @Test
    fun myInfoTellsVipGenderAndAvatar() {
        val boris = myInfo("boris@example.org", "boris-secret").result
        assertEquals(1002, boris.id)
        assertTrue(boris.isVip)
        // The raw gender field is compared only after Gender.from maps it onto the enum.
        assertEquals(Gender.MALE, Gender.from(boris.gender))
        assertTrue(boris.avatar.url.endsWith("photos/10021.png"))

        val anna = myInfo("anna@example.org", "anna-secret").result
        assertFalse(anna.isVip)
        assertEquals(Gender.FEMALE, Gender.from(anna.gender))
    }
}
