/*
 * Opens the main screen with fsapp links under Robolectric and checks which screen it starts next.
 * Each test signs user 1001 in on the stub server and builds the main screen with a link intent.
 * It then reads the intents the application recorded as started through startedActivities, which
 * drains that record. The first test routes the link before any config is loaded; the other tests
 * load the config first. The last test calls Deeplinks.route directly from a plain activity.
 */
package ru.jaltanor.mobile.ui.activities.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.MyProfileFullActivity
import ru.jaltanor.mobile.utils.Deeplinks

/** An fsapp:// link opens the main screen, which routes it to the screen the path names. */
@RunWith(RobolectricTestRunner::class)
class DeeplinksTest : ServerTest() {

    /**
     * Drains the application's record of started intents: nextStartedActivity returns null once
     * the record is empty, which ends generateSequence, so a second call in the same test sees
     * only intents started since the first.
     */
    private fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    @Test
    fun messengerLinkOpensTheChatOfTheLinkedUser() {
        // a cold start: the link reaches the main screen before the splash has loaded the config
        AppHost.signIn(1001)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("fsapp://fotostrana.app/main/messenger?chatId=1002"))
        // Resolving through the package manager checks that the manifest's intent filters send
        // this link to the main screen, as the system would.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(MainActivity3::class.java.name, resolved!!.activityInfo.name)
        // Naming the resolved activity makes the intent explicit, so the main screen gets the link
        // exactly as resolved.
        link.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name)
        val main = AppHost.follow(link)
        assertEquals(MainActivity3::class.java, main.get().javaClass)
        // The chat is read before the close and asserted after it, so a missing chat still leaves
        // the main screen closed.
        val chat = startedActivities().firstOrNull { it.component?.className == ChatActivity::class.java.name }
        AppHost.close(main)

        assertNotNull(chat)
        // The chatId query value, 1002, must reach the chat screen unchanged as its chat extra.
        assertEquals("1002", chat!!.getStringExtra(ChatActivity.EXTRA_CHAT_ID))
    }

    @Test
    fun mainUserLinkOpensTheOwnProfile() {
        AppHost.signIn(1001)
        AppHost.loadConfig()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("fsapp://fotostrana.app" + Deeplinks.PATH_MAIN_USER))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity3::class.java)
        // setup runs create, start and resume, so any screen the link starts is already in the
        // started record.
        val main = Robolectric.buildActivity(MainActivity3::class.java, link).setup()
        val profile = startedActivities().firstOrNull { it.component?.className == MyProfileFullActivity::class.java.name }
        main.pause().stop().destroy()

        assertNotNull(profile)
    }

    @Test
    fun otherLinkOpensTheSitesPageInTheMenuTab() {
        AppHost.signIn(1001)
        AppHost.loadConfig()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("fsapp://fotostrana.app" + Deeplinks.PATH_MAIN_OTHER + "?url=/news/"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity3::class.java)
        val main = Robolectric.buildActivity(MainActivity3::class.java, link).setup()
        var loaded: String? = null
        // Polls until a shown web view has loaded a URL; if it never does, loaded stays null and
        // the assertion below reports that.
        AppHost.settleUntil {
            loaded = AppHost.shown(main.get().window.decorView).filterIsInstance<android.webkit.WebView>()
                .firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
            loaded != null
        }
        main.pause().stop().destroy()

        // The url parameter is a site path joined to the cookie base URL: with url=/news/ the page
        // loaded is that base followed by /news/.
        assertEquals(Fotostrana.getUrlForCookies() + "/news/", loaded)
    }

    @Test
    fun routeTakesAPathOrAWholeLink() {
        // as the web views route their links, from the screen that shows them
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        Deeplinks.route(Deeplinks.PATH_MAIN_TASKS, screen.get())
        // One call passes a bare path and the other a whole link with a query; both must come out
        // as full fsapp links to the main screen.
        Deeplinks.route(Deeplinks.BASE_URL + Deeplinks.PATH_VIP + "?advantage=2", screen.get())
        screen.pause().stop().destroy()

        val started = startedActivities()
        // Comparing sets ignores the order and any repeats of the started intents.
        assertEquals(
            setOf(Uri.parse("fsapp://fotostrana.app/main/tasks"), Uri.parse("fsapp://fotostrana.app/vip?advantage=2")),
            started.map { it.data }.toSet()
        )
        assertTrue(started.all { it.component!!.className == MainActivity3::class.java.name })
    }
}
