/*
 * Signs out, launches to the sign-in screen, opens the language dialog from the visible language
 * button and taps its first row. Then the saved locale must be ru, and the last started activity
 * must be ProcessPhoenix carrying one restart intent to WelcomeActivity with open=language. The
 * After hook resets the locale for later tests.
 */
package ru.jaltanor.mobile.ui.dialogs.language

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.processphoenix.ProcessPhoenix
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.managers.language.LocaleManager
import ru.jaltanor.mobile.ui.activities.WelcomeActivity

/**
 * On the sign-in screen the language button's dialog saves the language picked and restarts
 * the app (ProcessPhoenix) at the splash, which goes on to the language setting.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageDialogFragmentTest : ServerTest() {

    /** The language saved here outlives the test in the app's persistent prefs: back to English. */
    @After
    fun englishAgain() {
        LocaleManager.setLocalePrefs("en")
    }

    @Test
    fun pickingAnotherLanguageSavesItAndRestartsTheApp() {
        AppHost.signOut()
        // Starts from a known English value, so the ru read back later can only come from the
        // pick.
        LocaleManager.setLocalePrefs("en")
        val signIn = AppHost.launch()

        shown(signIn.get().window.decorView).single { it.id == R.id.language }.performClick()
        AppHost.settle(500)
        // The dialog lives in a fragment's child manager under the tag languageDialog, so each
        // top-level fragment's children are searched for it.
        val dialog = (signIn.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .firstNotNullOf { it.childFragmentManager.findFragmentByTag("languageDialog") } as LanguageDialogFragment
        val languages = dialog.requireDialog().findViewById<RecyclerView>(R.id.rvLanguages)
        // Manual measure and layout make the recycler create the view holder at position 0, which
        // findViewHolderForAdapterPosition needs.
        languages.measure(0, 0)
        languages.layout(0, 0, 1000, 1000)
        languages.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Russian
        AppHost.settle(500)

        assertEquals("ru", LocaleManager.getLocalePrefs())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity pops one intent per call and gives null when none is left, so the
        // sequence drains the queue and last keeps the most recent, the restart.
        val restart = generateSequence { app.nextStartedActivity }.last()
        assertEquals(ProcessPhoenix::class.java.name, restart.component!!.className)
        val next = restart.getParcelableArrayListExtra<android.content.Intent>("phoenix_restart_intents")!!.single()
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertEquals("language", next.data!!.getQueryParameter("open"))
        AppHost.close(signIn)
    }

    /**
     * Collects a view and its descendants in order, skipping any subtree whose root isn't shown.
     */
    private fun shown(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shown(root.getChildAt(it)) } else emptyList()
}
