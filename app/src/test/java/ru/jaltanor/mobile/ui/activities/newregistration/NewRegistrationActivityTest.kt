package ru.jaltanor.mobile.ui.activities.newregistration

import android.view.View
import android.widget.EditText
import com.shawnlin.numberpicker.NumberPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.GroupB
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.fragments.newregistration.AddAvatarFragment
import stubserver.StubServer

/** J18: registration by gender, name and birthday makes an account on the server and signs it in. */
@RunWith(RobolectricTestRunner::class)
class NewRegistrationActivityTest {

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

    @Test
    fun genderNameAndBirthdayRegisterANewUser() {
        GroupB.signedOut()
        AppHost.bindServices()
        val activity = Robolectric.buildActivity(NewRegistrationActivity::class.java).setup().get()
        activity.openRegistrationScreen(false, null, true)
        AppHost.settle(2500)

        activity.findViewById<View>(R.id.genderFemale).performClick()
        AppHost.settleUntil(5000) { activity.findViewById<View>(R.id.etName) != null }
        activity.findViewById<EditText>(R.id.etName).setText("Dasha")
        activity.findViewById<View>(R.id.btnNext).performClick()
        AppHost.settleUntil(5000) { activity.findViewById<View>(R.id.npYear) != null }
        activity.findViewById<NumberPicker>(R.id.npYear).value = 1995
        activity.findViewById<View>(R.id.btnNext).performClick()
        AppHost.settleUntil(5000) { activity.supportFragmentManager.fragments.any { it is AddAvatarFragment } }

        val user = StubServer.shared().store().users().firstOrNull { it.string("name") == "Dasha" }
        assertNotNull(user)
        assertEquals("w", user!!.string("gender"))
        assertEquals(user.id.toString(), FsOapiSession.getInstance().userId)
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is AddAvatarFragment })
    }
}
