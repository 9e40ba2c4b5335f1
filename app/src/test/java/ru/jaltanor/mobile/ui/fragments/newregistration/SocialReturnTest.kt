package ru.jaltanor.mobile.ui.fragments.newregistration

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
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
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity

/**
 * J6/J18: the site's link back from a browser sign-in (openAuthUrl=) opens the sign-in screen,
 * which finishes the sign-in: the web screen loads the link's sign-in page, which hands the app
 * its token.
 */
@RunWith(RobolectricTestRunner::class)
class SocialReturnTest : ServerTest() {

    @Test
    fun theSitesReturnLinkFinishesTheSignInOnItsPage() {
        AppHost.signOut()
        AppHost.loadConfig() // the app was opened before (the browser sign-in started in it)
        val authPage = FsOapiRequest.getOauthUrl() + "/login/?tryAutologin=1"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(C.Api.BASE_URL + "/?openAuthUrl=" + Uri.encode(authPage)))
        val app = RuntimeEnvironment.getApplication()
        val handler = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        link.setClassName(handler.packageName, handler.name)

        val signIn = AppHost.follow(link)

        assertEquals(NewRegistrationActivity::class.java, signIn.get().javaClass)
        val web = AppHost.follow(shadowOf(app).nextStartedActivity)
        assertEquals(MainWebViewActivity::class.java, web.get().javaClass)
        val page = shadowOf(web.get().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("$authPage&skip_forwarding=1&sce=1", page)
        AppHost.close(web)
        AppHost.close(signIn)
    }
}
