/*
 * Checks two dialogs without the stub server, each on a bare themed host activity. The bottom info
 * dialog must show the title and text it was given. The piggy box tutorial, shown on a host
 * fragment's child manager, must hand itself to that fragment's listener when its store button is
 * tapped.
 */
package ru.jaltanor.mobile.ui.dialogs

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxTextTutorialDialogFragment

@RunWith(RobolectricTestRunner::class)
class InfoDialogsTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that everything inflated later, the
            // dialogs included, uses the app's style.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    class HostFragment : Fragment(), PiggyBoxTextTutorialDialogFragment.Listener {
        /**
         * Records the dialog passed to onGotoStoreClick; it stays null if the button never reaches
         * this listener.
         */
        var storeRequestedBy: DialogFragment? = null
        override fun onGotoStoreClick(f: DialogFragment?) {
            storeRequestedBy = f
        }
        override fun onCloseButtonClick(fragment: DialogFragment?) {}
    }

    @Test
    fun helpClickShowsTheTitleAndTextInABottomSheet() {
        val activity = Robolectric.setupActivity(HostActivity::class.java)

        BottomInfoDialog.show(activity, "How it works", "Pick the people you like.")

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("How it works", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Pick the people you like.", dialog.findViewById<TextView>(R.id.tvText).text.toString())
    }

    @Test
    fun piggyBoxTutorialButtonAsksTheHostFragmentForTheStore() {
        val activity = Robolectric.setupActivity(HostActivity::class.java)
        val host = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()

        val tutorial = PiggyBoxTextTutorialDialogFragment.newInstance()
        tutorial.show(host.childFragmentManager, "pbTutor")
        // Runs the pending transaction from show, so the dialog exists before requireDialog is
        // called.
        shadowOf(Looper.getMainLooper()).idle()
        tutorial.requireDialog().findViewById<android.view.View>(R.id.btnGotoStore).performClick()

        // assertSame demands the very tutorial instance that was shown, not just an equal one.
        assertSame(tutorial, host.storeRequestedBy)
    }
}
