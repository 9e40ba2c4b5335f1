/*
 * Drives the own-profile editor through its screens under Robolectric at a phone-sized
 * configuration, then checks user 1001 in the shared stub server's store. The test reaches the
 * editor from the main screen's menu, takes the first RecyclerView in its window by walking the
 * view tree, and finds rows by text they contain. Both dialogs are looked up among the child
 * fragments of the first added fragment, edited, and confirmed. The recycler, the `row` helper and
 * that fragment are captured once and reused for the second dialog, so the name step must run
 * first.
 */
package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.dialogs.editprofile.FieldsEditTextDialog
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectMultiDialog
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer

/** The profile editor, opened by the own profile's Edit button: its name dialog sends the new name, its "Looking for" the goal ticked, and the server keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class EditMyProfileJobTest : ServerTest() {

    /**
     * Returns the view followed by all its descendants, depth-first with each parent before its
     * children; a plain View gives a one-element list. For example, a LinearLayout holding two
     * TextViews gives three views, the layout first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun renamingAndTheGoalReachTheServer() {
        // the profile, from the main screen's menu; its Edit button opens the editor
        val main = AppHost.mainScreen(1001)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        main.findViewById<View>(R.id.ibEdit).performClick()
        val activity = AppHost.open(MyProfileEditActivity::class.java)
        // Takes the first RecyclerView in depth-first order, so a list placed earlier in the
        // editor's layout would be picked instead.
        val recycler = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        // Searches only the rows currently attached to the recycler, so a row scrolled off screen
        // gives null; the match is a substring, so "Anna" also matches a longer text that contains
        // it.
        fun row(text: String) = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .firstOrNull { row -> views(row).any { it is TextView && it.text.toString().contains(text) } }
        // The condition holds only once the row with the name is bound; the message lambda reports
        // the adapter's count and each attached row's texts.
        AppHost.await({ "${recycler.adapter?.itemCount} items: " + (0 until recycler.childCount).map { views(recycler.getChildAt(it)).filterIsInstance<TextView>().map { it.text } } }) { row("Anna") != null }

        row("Anna")!!.findViewById<View>(R.id.peView).performClick()
        // The editor dialogs open in this fragment's child manager, so looking them up in the
        // activity's manager would not find them.
        val fragment = activity.supportFragmentManager.fragments.first { it.isAdded }
        var dialog: DialogFragment? = null
        AppHost.await({ fragment.childFragmentManager.fragments }) {
            dialog = fragment.childFragmentManager.fragments.filterIsInstance<FieldsEditTextDialog>().firstOrNull()
            // Waits for the Dialog object, not just the fragment, because its window's decorView
            // is read right after and exists only once the Dialog is created.
            dialog?.dialog != null
        }
        val window = dialog!!.dialog!!.window!!.decorView
        window.findViewById<EditText>(R.id.editTextFirst).setText("Anya")
        window.findViewById<View>(R.id.confirm).performClick()

        val user = StubServer.shared().store().user(1001)
        // The result of settleUntil is not checked; the assertEquals below reports the stored name
        // if it never changed.
        AppHost.settleUntil { user.string("name") == "Anya" }
        assertEquals("Anya", user.string("name"))

        // "Looking for" offers its choices; the one ticked reaches the server
        row(activity.getString(R.string.profile_edit_block_main_purpose))!!.findViewById<View>(R.id.peView).performClick()
        var choices: SelectMultiDialog? = null
        AppHost.await({ fragment.childFragmentManager.fragments }) {
            choices = fragment.childFragmentManager.fragments.filterIsInstance<SelectMultiDialog>().firstOrNull()
            // Waits for the fragment's view, because the options list is read from requireView().
            choices?.view != null
        }
        val options = choices!!.requireView().findViewById<RecyclerView>(R.id.list)
        // Casts every attached child to TextView, so any other kind of row would throw
        // ClassCastException.
        fun option(text: String) = (0 until options.childCount).map { options.getChildAt(it) }.firstOrNull { (it as TextView).text == text }
        AppHost.await({ (0 until options.childCount).map { (options.getChildAt(it) as TextView).text } }) { option("Dating") != null }
        option("Dating")!!.performClick()
        choices!!.requireView().findViewById<View>(R.id.confirm).performClick()
        // Compares the stored value as JSON text: a one-element array holding the string "2", so a
        // number or extra entries would not match.
        AppHost.await({ user.json["profile_info"] }) { user.json.getAsJsonObject("profile_info")?.get("rel_aim")?.toString() == "[\"2\"]" }
    }
}
