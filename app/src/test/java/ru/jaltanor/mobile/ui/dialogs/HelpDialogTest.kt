package ru.jaltanor.mobile.ui.dialogs

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.R
import stubserver.StubServer

/**
 * J73: the help dialog shows its title and text (resource ids when no text is given), and its
 * close button tells the host and dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
class HelpDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    class Host : FragmentActivity(), HelpDialog.Listener {
        var closed: DialogFragment? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onCloseButtonClick(dialogFragment: DialogFragment) {
            closed = dialogFragment
        }
    }

    @Test
    fun helpShowsItsTextsAndCloseTellsTheHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = HelpDialog.newInstance(R.string.profile_strike_dialog_title, R.string.claim_in_review)
        dialog.show(host.supportFragmentManager, "help")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals(host.getString(R.string.profile_strike_dialog_title), view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(host.getString(R.string.claim_in_review), view.findViewById<TextView>(R.id.tvText).text.toString())

        view.findViewById<android.view.View>(R.id.ibClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(dialog, host.closed)
        assertNull(host.supportFragmentManager.findFragmentByTag("help"))
    }
}
