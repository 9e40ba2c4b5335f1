package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AccountJobs
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.fragments.WebViewFragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.view.FsBottomNavigationMenuItemView
import stubserver.StubServer

/**
 * From the main screen's menu the user opens the profile, then its settings; the settings
 * rows show their words and the user's id, and the terms row opens the site's rules page (as the
 * server gives it) in the app's web screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : ServerTest() {

    @Test
    fun settingsRowsShowTheirWordsAndTheTermsOpen() {
        val app = RuntimeEnvironment.getApplication()
        val main = AppHost.mainScreen(1001)
        AppHost.settle(5000)

        // the last tab opens the menu popup; its items carry their words
        (main.bnvTabs.getTabView(FsBottomNavigationTab.Other) as View).performClick()
        AppHost.settle(5000)
        val menu = shadowOf(app).latestPopupWindow.contentView
        val profileItem = views(menu).first { item ->
            item is FsBottomNavigationMenuItemView && views(item).any { it is TextView && it.text.toString() == main.getString(R.string.tab_my_profile) }
        }
        profileItem.performClick()
        var settingsIcon: View? = null
        AppHost.settleUntil(5000) { main.findViewById<View>(R.id.ibSettings)?.also { settingsIcon = it } != null }
        settingsIcon!!.performClick()

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, AppHost.started(SettingsActivity::class.java)).setup().get()
        AppHost.settle(5000)

        fun row(id: Int) = settings.findViewById<TextView>(id)
        assertEquals("1001", row(R.id.tvUserId).text.toString())
        assertWord(settings, R.string.help_toolbar_title, row(R.id.tvHelp))
        assertWord(settings, R.string.terms_toolbar_title, row(R.id.tvTerms))
        assertWord(settings, R.string.privacy_toolbar_title, row(R.id.tvPrivacy))
        assertWord(settings, R.string.legal_toolbar_title, row(R.id.tvLegal))
        assertWord(settings, R.string.settings_subscription, row(R.id.tvSubscription))
        assertWord(settings, R.string.settings_delete_account, row(R.id.tvDeleteAccount))
        assertWord(settings, R.string.logout, row(R.id.tvLogout))
        assertTrue(row(R.id.tvTerms).isShown)

        row(R.id.tvTerms).performClick()
        val web = AppHost.started(ProfileWebViewActivity::class.java)
        // on the local target the site is the server on this machine, with its own scheme
        assertTrue(web.getStringExtra(ProfileWebViewActivity.EXTRA_URL)!!.startsWith(StubServer.shared().baseUrl() + "support/help/?page=rules"))
        // the web screen opens with its web view and the row's title
        val page = Robolectric.buildActivity(ProfileWebViewActivity::class.java, web).setup().get()
        assertNotNull(page.supportFragmentManager.findFragmentById(R.id.webViewFragment) as WebViewFragment)
        assertEquals(page.getString(R.string.terms_toolbar_title), page.supportActionBar!!.title)
        // what it shows: the server's rules page for the web view's request
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        val rules = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        assertTrue(rules.body!!.string().contains("<h1>Site rules</h1>"))
    }

    /** A row shows its word, in the screen's language. */
    private fun assertWord(screen: android.app.Activity, word: Int, row: TextView) {
        assertTrue(screen.getString(word).isNotBlank())
        assertEquals(screen.getString(word), row.text.toString())
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
