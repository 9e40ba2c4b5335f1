package ru.jaltanor.mobile.ui.fragments.newregistration

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile._new.data.local.C
import ru.jaltanor.mobile.api.oapi.FsOapiRequest
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import stubserver.StubServer
import java.net.URI

/**
 * The site's link back from a browser sign-in (openAuthUrl=) opens the sign-in screen,
 * which finishes the sign-in: the web screen loads the link's sign-in page, whose answer hands the
 * app its token, and the app goes on to the main screen signed in.
 */
@RunWith(RobolectricTestRunner::class)
class SocialReturnTest : ServerTest() {

    @Test
    fun theSitesReturnLinkSignsInOnItsPageAndOpensTheMainScreen() {
        AppHost.signOut()
        AppHost.bindServices()
        AppHost.loadConfig() // the app was opened before (the browser sign-in started in it)
        val authPage = FsOapiRequest.getOauthUrl() + "/login/?tryAutologin=1"
        // the site's session of that sign-in, its cookies with the web pages
        val store = StubServer.shared().store()
        val session = store.openSession(store.user(1001), 3600)
        CookieManager.getInstance().setCookie(authPage, "uid=1001")
        CookieManager.getInstance().setCookie(authPage, "hw=" + session.cookieHash)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(C.Api.BASE_URL + "/?openAuthUrl=" + Uri.encode(authPage)))
        val app = RuntimeEnvironment.getApplication()
        val handler = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        link.setClassName(handler.packageName, handler.name)

        val signIn = AppHost.follow(link)

        assertEquals(NewRegistrationActivity::class.java, signIn.get().javaClass)
        val web = AppHost.follow(shadowOf(app).nextStartedActivity)
        assertEquals(MainWebViewActivity::class.java, web.get().javaClass)
        val webView = web.get().findViewById<WebView>(R.id.webView)
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals("$authPage&skip_forwarding=1&sce=1", page)
        // the page as the web view loads it, with its cookies; its redirect goes to the web view's client
        val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(page).header("Cookie", CookieManager.getInstance().getCookie(page)).build()
        ).execute()
        val done = URI(page).resolve(answer.header("Location")!!).toString()
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, done)

        val token = FsOapiSession.getInstance().token
        assertEquals(1001, store.userByToken(token)?.id)
        AppHost.createBoundServices()
        val main = AppHost.follow(shadowOf(app).nextStartedActivity)
        assertEquals(MainActivity3::class.java, main.get().javaClass)
        AppHost.close(main)
        AppHost.close(web)
        AppHost.close(signIn)
    }
}
