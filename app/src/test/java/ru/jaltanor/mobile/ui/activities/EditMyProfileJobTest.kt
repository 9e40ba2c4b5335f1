package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.JobsDE
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.dialogs.editprofile.FieldsEditTextDialog
import stubserver.StubServer

/** J42: the profile editor's name dialog sends the new name, and the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class EditMyProfileJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        StubServer.shared().store().reset()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun renamingSendsTheNewName() {
        JobsDE.signIn(1001)
        val activity = Robolectric.buildActivity(MyProfileEditActivity::class.java).setup().get()
        val recycler = views(activity.window.decorView).filterIsInstance<RecyclerView>().first()
        fun nameRow() = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .firstOrNull { row -> views(row).any { it is TextView && it.text.toString().contains("Anna") } }
        AppHost.await({ "${recycler.adapter?.itemCount} items: " + (0 until recycler.childCount).map { views(recycler.getChildAt(it)).filterIsInstance<TextView>().map { it.text } } }) { nameRow() != null }

        nameRow()!!.findViewById<View>(R.id.peView).performClick()
        val fragment = activity.supportFragmentManager.fragments.first { it.isAdded }
        var dialog: DialogFragment? = null
        AppHost.await({ fragment.childFragmentManager.fragments }) {
            dialog = fragment.childFragmentManager.fragments.filterIsInstance<FieldsEditTextDialog>().firstOrNull()
            dialog?.dialog != null
        }
        val window = dialog!!.dialog!!.window!!.decorView
        window.findViewById<EditText>(R.id.editTextFirst).setText("Anya")
        window.findViewById<View>(R.id.confirm).performClick()

        val user = StubServer.shared().store().user(1001)
        AppHost.settleUntil { user.string("name") == "Anya" }
        assertEquals("Anya", user.string("name"))
    }
}
