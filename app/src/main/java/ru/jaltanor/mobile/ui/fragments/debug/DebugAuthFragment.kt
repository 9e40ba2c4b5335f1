/*
 * Debug screen for tampering with the signed-in session: it edits the stored access-token
 * lifetime, swaps or clears the login token, clears or plants cookies, logs out and resets the
 * tracking id. Injected managers are filled in onCreate, the views are bound and wired in
 * onCreateView, and onViewCreated loads the saved lifetime into the input. Logout first asks the
 * server for the profile, then either deletes the profile before logging out or logs out directly,
 * and finally opens the welcome screen as a new task. Tracking-id reset removes the stored key and
 * restarts the whole process.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText

import com.jakewharton.processphoenix.ProcessPhoenix

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.MyUserInfoResponse
import ru.jaltanor.mobile.managers.CookieWrapperManager
import ru.jaltanor.mobile.managers.LoginManager
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment
import ru.jaltanor.mobile.utils.SharedPrefs

class DebugAuthFragment : BaseFragment() {

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var cookieWrapper: CookieWrapperManager

    private lateinit var btnTokenBroke: Button
    private lateinit var btnTokenBrokeHu: Button
    private lateinit var btnTokenClear: Button
    private lateinit var btnCookiesHw: Button
    private lateinit var btnLogout: Button
    private lateinit var btnCookiesBroke: Button
    private lateinit var btnTrackId: Button
    private lateinit var btnSave: Button
    private lateinit var etTokenSec: AppCompatEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so loginManager and cookieWrapper are already set
        // when the base class's onCreate runs.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutResID = R.layout.fragment_debug_auth
        return inflater.inflate(layoutResID, container, false).apply {
            etTokenSec = findViewById(R.id.etTokenSec)

            btnSave = findViewById(R.id.btnSave)
            btnTokenBroke = findViewById(R.id.btnTokenBroke)
            // This button's view id differs from the field name, so keep both in step when
            // renaming.
            btnTokenBrokeHu = findViewById(R.id.btnTokenBrokeHuhuhu)
            btnTokenClear = findViewById(R.id.btnTokenClear)
            btnCookiesHw = findViewById(R.id.btnCookiesHw)
            btnLogout = findViewById(R.id.btnLogout)
            btnCookiesBroke = findViewById(R.id.btnCookiesBroke)
            btnTrackId = findViewById(R.id.btnTrackId)

            btnSave.setOnClickListener { onSaveClick() }
            btnTokenBroke.setOnClickListener { onTokenBrokeClick() }
            btnTokenBrokeHu.setOnClickListener { onTokenBrokeHuHuHuClick() }
            btnTokenClear.setOnClickListener { onTokenClearClick() }
            btnCookiesHw.setOnClickListener { onCookiesHwClick() }
            btnLogout.setOnClickListener { onLogoutClick() }
            btnCookiesBroke.setOnClickListener { onCookiesBrokeClick() }
            btnTrackId.setOnClickListener { onTrackIdRegenerationClick() }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillDebugInfo()
    }

    private fun fillDebugInfo() {
        val sharedPrefs = SharedPrefs.getPersistInstance()

        // The input is only filled when a lifetime is stored; otherwise it keeps whatever the
        // layout provides.
        sharedPrefs.accessTokenLifeTime?.let {
            etTokenSec.setText(it.toInt().toString())
        }
    }

    private fun onSaveClick() {
        val sharedPrefs = SharedPrefs.getPersistInstance()

        // Non-numeric or empty input stores null rather than failing: "3600" stores 3600, while ""
        // or "abc" stores null.
        sharedPrefs.accessTokenLifeTime = etTokenSec.text.toString().toIntOrNull()
        showToast("Сохранено")
    }

    private fun onTokenBrokeClick() {
        val oldToken = loginManager.token
        // Keeps everything after the first 17 characters of the current token; a null token or one
        // of 17 characters or fewer gives an empty suffix, so the token becomes just the prefix.
        val puid = oldToken.orEmpty().drop(17)
        loginManager.token = "TEST-BROKE-TOKEN-$puid"
        showToast(
            """
                Установлен Токен = ${loginManager.token}
                Куки очищены
                """.trimIndent()
        )
        // Cookies are cleared after the toast is queued, but both happen in the same click, so the
        // message matches the final state.
        cookieWrapper.clearCookies()
    }

    private fun onTokenBrokeHuHuHuClick() {
        // Unlike the other broken-token button, this one leaves cookies untouched, so cookie-based
        // auth can still succeed.
        loginManager.token = "huhuhu"
        showToast("""Установлен Токен = ${loginManager.token}
                """.trimIndent()
        )
    }

    private fun onTokenClearClick() {
        loginManager.token = null
        cookieWrapper.clearCookies()
        showToast("Установлен Токен = null \nКуки очищены")
    }

    private fun onCookiesHwClick() {
        cookieWrapper.clearCookies()
        showToast("Готово")
    }

    private fun onLogoutClick() {
        // Disabled so repeated taps cannot start several profile requests and logouts at once.
        btnLogout.isEnabled = false
        val call = Fotostrana.getClient().getMyInfo("email_approved,phone_approved")
        call.enqueue(object : Callback<MyUserInfoResponse> {
            override fun onResponse(call: Call<MyUserInfoResponse>, response: Response<MyUserInfoResponse>) {
                val body = response.body()

                // A user with neither email nor phone approved gets the profile deleted before
                // logout; any other user is just logged out. A missing body or result also falls
                // back to a plain logout.
                body?.result?.let { user ->
                    if (!user.emailApproved && !user.phoneApproved) {
                        logoutWithDelete()
                    } else {
                        simpleLogout()
                    }
                } ?: kotlin.run {
                    showToast("Error Get profile Body")
                    simpleLogout()
                }
            }

            // A network failure still logs out, so the button always ends the session unless the
            // delete request fails.
            override fun onFailure(call: Call<MyUserInfoResponse>, t: Throwable) {
                showToast("Error Get profile")
                simpleLogout()
            }

        })
    }

    /**
     * Requests deletion with a fixed reason string; any server response, even an error status,
     * continues to logout.
     */
    private fun logoutWithDelete() {
        Fotostrana
            .getClient()
            .deleteProfile("regless_logout")
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    simpleLogout()
                }

                // On failure only a toast is shown, so the user stays signed in on this screen.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    showToast("Error Delete")
                }
            })
    }

    private fun simpleLogout() {
        // The session is cleared before the welcome screen starts, so that screen sees a
        // logged-out state.
        loginManager.logout()
        val intent = Intent(activity, WelcomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops the whole back stack and makes the welcome screen the
        // only activity; finish() also closes the host activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        activity?.finish()
    }

    private fun onCookiesBrokeClick() {
        // Builds uid cookies for the current user id, one per cookie domain, and all of them are
        // written against the same cookie URL.
        val huCookie = ("uid=" + FsOapiSession.getInstance().userId
                + "; expires=Wed, 01-Jul-2026 18:46:57 GMT; Max-Age=186400000; path=/; domain=.main-site.example")
        val cu = ("uid=" + FsOapiSession.getInstance().userId
                + "; expires=Wed, 01-Jul-2026 18:46:57 GMT; Max-Age=186400000; path=/; domain=.mirror-site.example")
        cookieWrapper.setCookie(Fotostrana.getUrlForCookies(), huCookie)
        cookieWrapper.setCookie(Fotostrana.getUrlForCookies(), cu)
        cookieWrapper.setCookie(
            Fotostrana.getUrlForCookies(),
            "hw=HW_COOKIE_PLACEHOLDER; expires=Sun, 09-Oct-2026 18:46:57 GMT; Max-Age=186400000; path=/; domain=.main-site.example; secure; HttpOnly"
        )
        cookieWrapper.setCookie(
            Fotostrana.getUrlForCookies(),
            "hw=HW_COOKIE_PLACEHOLDER; expires=Sun, 09-Oct-2026 18:46:57 GMT; Max-Age=186400000; path=/; domain=.mirror-site.example; secure; HttpOnly"
        )
        cookieWrapper.setCookie(
            Fotostrana.getUrlForCookies(),
            "hwf=HWF_COOKIE_PLACEHOLDER; expires=Sun, 09-Oct-2026 18:46:57 GMT; Max-Age=186400000; path=/; domain=.main-site.example"
        )
        cookieWrapper.setCookie(
            Fotostrana.getUrlForCookies(),
            "hwf=HWF_COOKIE_PLACEHOLDER; expires=Sun, 09-Oct-2026 18:46:57 GMT; Max-Age=186400000; path=/; domain=.mirror-site.example"
        )
        // Flushes so the planted cookies are kept in storage and not only held in memory.
        cookieWrapper.flush()
        showToast("Готово")
    }

    private fun onTrackIdRegenerationClick() {
        // The stored id is removed before the restart, so the new process starts without a trackId
        // value.
        SharedPrefs.getPersistInstance().remove("trackId")

        Toast.makeText(activity, "Ожидайте", Toast.LENGTH_LONG).show()

        // через 500мс перезапускаем приложение
        val appContext = context?.applicationContext
        // Without a context (fragment detached) no restart is scheduled, yet the key is already
        // gone and the toast was shown.
        if (appContext != null) {
            // The main-looper handler outlives this fragment, so the restart still runs if the
            // screen is closed within the delay.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    ProcessPhoenix.triggerRebirth(appContext)
                },
                500
            )
        }
    }
}
