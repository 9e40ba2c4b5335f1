/*
 * Exercises the profile editor's read and write calls and the guests list over HTTP against a
 * fresh StubServer. setUp logs in account 1001 and keeps its token in a field that editInfo,
 * update and the guest query all reuse, so none of them works before setUp has run. editInfo reads
 * the payload through the generic BaseResultResponse wrapper, while update posts form fields and
 * reads a SimpleResult. The first test writes a block and a name and reads them back; the second
 * logs in account 1002, views the profile of 1001 and checks the guest list of 1001.
 */
package ru.jaltanor.mobile.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.api.response.GetEditProfileInfoResponse
import ru.jaltanor.mobile.api.response.GuestsResponse
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.models.remote.response.base.SimpleResult
import stubserver.StubServer

/**
 * The profile editor's calls (mobileProfile.getEditProfileInfo / updateProfile, as NetworkService
 * declares them) and the guests list against the server stand-in, read into the app's response
 * classes.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileServerTest {

    private lateinit var server: StubServer
    private val client = OkHttpClient()
    /**
     * Filled in setUp from the login reply; being lateinit, reading it earlier throws.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val login = client.newCall(
            Request.Builder().url(server.baseUrl() + "oapi/method/auth.login")
                .post(FormBody.Builder().add("userLogin", "anna@example.org").add("userPassword", "anna-secret").add("responseType", "token").build())
                .build()
        ).execute().body!!.string()
        token = JSONObject(login).getJSONObject("result").getJSONObject("data").getString("access_token")
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun editInfo(): GetEditProfileInfoResponse {
        val body = client.newCall(
            Request.Builder().url(server.baseUrl() + "oapi/method/mobileProfile.getEditProfileInfo?v=1&access_token=$token").build()
        ).execute().body!!.string()
        // The anonymous TypeToken subclass keeps the generic argument, so Gson fills result as
        // GetEditProfileInfoResponse instead of a map; result!! throws if the reply has none.
        return Gson().fromJson<BaseResultResponse<GetEditProfileInfoResponse>>(
            body, object : TypeToken<BaseResultResponse<GetEditProfileInfoResponse>>() {}.type
        ).result!!
    }

    private fun update(vararg fields: Pair<String, String>): SimpleResult {
        // This POST carries the token in the form body, unlike the GET calls, which put it in the
        // query string.
        val form = FormBody.Builder().add("access_token", token)
        // Fields are added in the order given; the same key passed twice is sent twice.
        fields.forEach { form.add(it.first, it.second) }
        val body = client.newCall(
            Request.Builder().url(server.baseUrl() + "oapi/method/mobileProfile.updateProfile?v=1").post(form.build()).build()
        ).execute().body!!.string()
        return Gson().fromJson(body, SimpleResult::class.java)
    }

    @Test
    fun filledBlockAndNameAreKept() {
        val before = editInfo()
        assertEquals("Anna", before.first_name)
        assertEquals(2, before.gender)
        // The motto block is present before editing but holds no values, so finding a value in it
        // later proves the update wrote it.
        assertTrue(before.info.single { it.id == "motto" }.values.isEmpty())

        // the editor sends a block as {"blockId": [values]} under "info"
        assertTrue(update("info" to JSONObject().put("motto", JSONArray().put("Carpe diem")).toString()).isSuccess)
        // A separate request for the name: the final read shows that this second update left the
        // block written by the first one in place.
        assertTrue(update("first_name" to "Anya").isSuccess)

        val after = editInfo()
        assertEquals("Anya", after.first_name)
        assertEquals(listOf("Carpe diem"), after.info.single { it.id == "motto" }.values)
    }

    // Viewing a profile makes the viewer a guest of its owner (mobileGuests.getGuests, read into
    // the app's GuestsResponse as NetworkService reads it).
    @Test
    fun profileViewerBecomesAGuest() {
        // Token of account 1002, used only to view the profile of account 1001.
        val boris = JSONObject(client.newCall(
            Request.Builder().url(server.baseUrl() + "oapi/method/auth.login")
                .post(FormBody.Builder().add("userLogin", "boris@example.org").add("userPassword", "boris-secret").add("responseType", "token").build())
                .build()
        ).execute().body!!.string()).getJSONObject("result").getJSONObject("data").getString("access_token")
        // The response body is not read; only the view this request records on the server matters
        // for the check below.
        client.newCall(Request.Builder()
            .url(server.baseUrl() + "oapi/method/mobileProfile.getProfile?include=user,photos&user_id=1001&access_token=$boris").build()).execute()

        val body = client.newCall(
            Request.Builder().url(server.baseUrl() + "oapi/method/mobileGuests.getGuests?access_token=$token").build()
        ).execute().body!!.string()
        // The exact list comparison expects 1002 as the only guest, so any other guest on account
        // 1001 would fail it.
        val guests = Gson().fromJson(body, GuestsResponse::class.java).result.guests
        assertEquals(listOf(1002L), guests.map { it.id })
        assertEquals("Boris", guests[0].user.first_name)
    }
}
