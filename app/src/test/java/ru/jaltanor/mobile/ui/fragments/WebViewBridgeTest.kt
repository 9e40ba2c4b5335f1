package ru.jaltanor.mobile.ui.fragments

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.ServerStorage
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer

/**
 * J70: the web view screen opens the site with the user's token and answers the page's bridge calls: setRoute switches
 * the backend target and signs out through the screen's delegate, getRoute returns the target to
 * the page's callback.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewBridgeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @After
    fun tearDown() {
        SharedPrefs.getPersistInstance().setTarget(ServerStorage.TARGET_LOCAL, 0, null)
    }

    @Test
    fun pageBridgeCallsReachTheApp() {
        AppHost.signIn(1001)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = WebViewFragment()
        var signedOut = false
        fragment.delegate = java.lang.reflect.Proxy.newProxyInstance(
            WebViewFragment.Delegate::class.java.classLoader, arrayOf(WebViewFragment.Delegate::class.java)
        ) { _, method, _ ->
            if (method.name == "webViewHandleSimpleLogout") signedOut = true
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as WebViewFragment.Delegate
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        fragment.loadUrlFromActivity(fragment.startUrl)
        assertEquals("https://" + Fotostrana.getWebviewDomain(), shadowOf(webView).lastLoadedUrl)
        assertEquals(FsOapiSession.getInstance().token, shadowOf(webView).lastAdditionalHttpHeaders["X-OApi-Access-Token"])
        val bridge = shadowOf(webView).getJavascriptInterface("webviewBridgeCaller")
        val call = bridge.javaClass.getMethod("call", String::class.java, Int::class.javaPrimitiveType, String::class.java)
        call.isAccessible = true

        call.invoke(bridge, "setRoute", 6, "{\"target\":\"stage\",\"server\":3}")
        assertTrue(signedOut)
        call.invoke(bridge, "getRoute", 7, "{}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            "\$('#webview-transport').trigger('webapp:callback', {cbid:7, result:{target:'stage', server: 3}});",
            shadowOf(webView).lastEvaluatedJavascript
        )
    }
}
