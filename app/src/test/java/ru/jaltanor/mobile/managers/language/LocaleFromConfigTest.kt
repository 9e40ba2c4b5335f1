package ru.jaltanor.mobile.managers.language

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.rowTexts
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer

/**
 * The language the user picks in the settings is kept by the server and comes back with the
 * config at the next start, whose screens then speak it (the subscription's end date in English,
 * on a phone set to Russian).
 */
@RunWith(RobolectricTestRunner::class)
class LocaleFromConfigTest : ServerTest() {

    /** The screen the app started last, set up. */
    private fun <T : Activity> next(type: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        AppHost.await({ "no ${type.simpleName} started" }) {
            intent = generateSequence { app.nextStartedActivity }.lastOrNull { it.component?.className == type.name } ?: intent
            intent != null
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The settings, as the user opens them: the menu's profile, then its settings button. */
    private fun settings(main: MainActivity3): AppCompatActivity {
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        val profile = main.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fragmentContainer }
        profile.requireView().findViewById<View>(R.id.ibSettings).performClick()
        return next(ru.jaltanor.mobile.ui.activities.SettingsActivity::class.java)
    }

    @Test
    @Config(qualifiers = "ru")
    fun pickedLanguageComesBackAtTheNextStart() {
        val settings = settings(AppHost.mainScreen(1002)) // boris, VIP until 1 January 2100
        settings.findViewById<View>(R.id.tvLang).performClick()
        AppHost.settle(300)
        val dialog = settings.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .single { it is ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment }
        val languages = dialog.requireView().findViewById<RecyclerView>(R.id.rvLanguages)
        val english = (0 until languages.also { PromoJobs.rowTexts(it) }.childCount).map { languages.getChildAt(it) }
            .single { AppHost.texts(it).contains("English") }
        english.performClick()
        AppHost.settle(300)

        val main = AppHost.mainScreen(1002) // the next start
        assertEquals("en", StubServer.shared().store().user(1002).string("locale"))
        settings(main).findViewById<View>(R.id.tvSubscription).performClick()
        val subscription = next(ru.jaltanor.mobile.ui.activities.settings.subscription.SubscriptionManageActivity::class.java)
        val date = subscription.findViewById<TextView>(R.id.tvVipDate)
        AppHost.await({ PromoJobs.describe(subscription) }) { date.text.contains("January 2100") }
    }
}
