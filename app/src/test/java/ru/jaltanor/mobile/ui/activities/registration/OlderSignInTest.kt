package ru.jaltanor.mobile.ui.activities.registration

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import com.shawnlin.numberpicker.NumberPicker
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.activities.AuthMainActivity
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import stubserver.StubServer

/**
 * The older sign-in screens. The registration start (which nothing outside them opens, see
 * README) asks the sex, the birthday and the name and opens the site's registration with them,
 * which registers the user and signs the app in; its "Login" opens the older landing, also on a
 * fresh install.
 */
@RunWith(RobolectricTestRunner::class)
class OlderSignInTest : ServerTest() {

    private fun registrationStart(): RegistrationMainActivity {
        AppHost.signOut()
        AppHost.clicksOn()
        return Robolectric.buildActivity(RegistrationMainActivity::class.java).setup().get()
    }

    @Test
    fun theRegistrationStartAsksSexBirthdayAndNameForTheSitesRegistration() {
        val start = registrationStart()
        // the gender buttons take taps only with the rules accepted: the box starts ticked
        assertTrue(start.findViewById<CheckBox>(R.id.chbRules).isChecked)
        start.findViewById<View>(R.id.btnMan).performClick()

        val birthday = AppHost.open(RegistrationBirthdayActivity::class.java)
        val year = birthday.findViewById<NumberPicker>(R.id.npYear)
        year.value = 1991
        year.smoothScroll(false, 1) // the user turns the year wheel one step back (a frame a round)
        AppHost.await({ year.value }) { year.computeScroll(); year.value == 1990 }
        birthday.findViewById<View>(R.id.btnNext).performClick()

        val name = AppHost.open(RegistrationNameActivity::class.java)
        name.findViewById<EditText>(R.id.etName).setText("Ivan")
        name.findViewById<View>(R.id.btnNext).performClick()

        val web = AppHost.follow(AppHost.started(MainWebViewActivity::class.java).also { AppHost.clicksOn() })
        val page = shadowOf(web.get().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(page, page.startsWith(StubServer.shared().baseUrl() + "oauth/authorize/external?client_id="))
        assertTrue(page, page.contains("&user_name=Ivan&user_sex=m&user_birthday_day=1&user_birthday_month=1&user_birthday_year=1990&"))

        // the page registers Ivan and hands his token to the web view's client: the app starts again, signed in as him
        val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute()
        val done = page.toHttpUrl().resolve(answer.header("Location")!!).toString()
        assertTrue(done, done.contains("&is_signup=1"))
        val webView = web.get().findViewById<WebView>(R.id.webView)
        AppHost.bindServices()
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, done)
        val ivan = StubServer.shared().store().userByToken(FsOapiSession.getInstance().token)!!
        assertEquals(listOf("Ivan", "m", "1990-01-01"), listOf(ivan.string("name"), ivan.string("gender"), ivan.string("birthday")))
        AppHost.createBoundServices()
        AppHost.started(WelcomeActivity::class.java)
        AppHost.close(web)
    }

    @Test
    fun theRegistrationStartsLoginOpensTheLandingOnAFreshInstall() {
        val start = registrationStart()
        start.findViewById<View>(R.id.tvLogin).performClick()

        val landing = AppHost.follow(AppHost.started(AuthMainActivity::class.java))
        assertEquals(AuthMainActivity::class.java, landing.get().javaClass)
        assertTrue(landing.get().findViewById<View>(R.id.btnLogin).isShown)
        AppHost.close(landing)
    }
}
