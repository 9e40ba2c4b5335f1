/*
 * Drives the promo codes screen through the AppHost harness against the stub server, finds the
 * help dialog wherever it sits in the fragment tree, checks that its view holds exactly the two
 * texts, and checks that the close button removes it.
 */
package ru.jaltanor.mobile.ui.dialogs

import android.view.View
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.PromoCodesActivity

/**
 * The help dialog of the promo codes screen (opened by the app's /promoCodes link) shows the
 * server's how-it-works title and text, and its close button dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class HelpDialogTest : ServerTest() {

    @Test
    fun helpShowsItsTextsAndCloses() {
        AppHost.mainScreen(1001)
        AppHost.openLink("fsapp://fotostrana.app/promoCodes")
        val screen = AppHost.open(PromoCodesActivity::class.java)
        // Waits until the server's promo list has rendered, so the help button is tapped on a
        // loaded screen.
        AppHost.await({ AppHost.texts(screen) }) { AppHost.texts(screen).contains("Book shop") }

        screen.findViewById<View>(R.id.mbHelp).performClick()
        // Searches depth-first: each fragment is checked itself and then its child fragments, so
        // the dialog is found whether the screen or one of its fragments owns it; null when none
        // is a HelpDialog.
        fun help(fragments: List<Fragment>): HelpDialog? =
            fragments.firstNotNullOfOrNull { it as? HelpDialog ?: help(it.childFragmentManager.fragments) }
        AppHost.await({ screen.supportFragmentManager.fragments }) { help(screen.supportFragmentManager.fragments)?.view != null }
        val dialog = help(screen.supportFragmentManager.fragments)!!
        assertEquals(listOf("How it works", "Watch an ad to open a code."), AppHost.texts(dialog.requireView()))

        dialog.requireView().findViewById<View>(R.id.ibClose).performClick()
        // Dismissal runs through a fragment transaction, so isAdded turns false only after the
        // looper has had time to run it.
        AppHost.settle(500)
        assertFalse(dialog.isAdded)
    }
}
