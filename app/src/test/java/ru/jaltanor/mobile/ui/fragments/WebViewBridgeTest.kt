package ru.jaltanor.mobile.ui.fragments

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab

/**
 * The photo rating tab opens the site's page on the app's target with the user's
 * token, the page the server gives for it shows the photos to rate, and the page's bridge call
 * getRoute gets the target back.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewBridgeTest : ServerTest() {

    @Test
    fun ratingTabLoadsTheSitesPageAndAnswersTheBridge() {
        val main = AppHost.mainScreen(1001)
        (main.bnvTabs.getTabView(FsBottomNavigationTab.PhotoContest) as View).performClick()
        AppHost.settle(500)
        val rating = main.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fragmentContainer } as RatingFragment
        val webView = rating.requireView().findViewById<WebView>(R.id.webView)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith(Fotostrana.getUrlForCookies() + "/spa/rating/"))

        // what the page shows: the server's answer to the web view's request
        val page = AppHost.page(webView)
        assertEquals(200, page.code)
        assertTrue(page.body!!.string().contains("Boris"))

        val bridge = shadowOf(webView).getJavascriptInterface("webviewBridgeCaller")
        val call = bridge.javaClass.getMethod("call", String::class.java, Int::class.javaPrimitiveType, String::class.java)
        call.isAccessible = true
        call.invoke(bridge, "getRoute", 7, "{}")
        AppHost.settle(300)
        assertEquals(
            "\$('#webview-transport').trigger('webapp:callback', {cbid:7, result:{target:'local', server: 0}});",
            shadowOf(webView).lastEvaluatedJavascript
        )
    }
}
