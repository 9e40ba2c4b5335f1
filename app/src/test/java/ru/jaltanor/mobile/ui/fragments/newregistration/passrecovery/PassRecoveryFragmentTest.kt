package ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.GroupB
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import ru.jaltanor.mobile.ui.fragments.newregistration.SmsCodeFragment
import stubserver.StubServer
import stubserver.handlers.AuthHandler

/** J20: a forgotten password is reset with the code sent by SMS, which signs the user in. */
@RunWith(RobolectricTestRunner::class)
class PassRecoveryFragmentTest {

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

    /** Boris asks for a new password from the password step of his phone number. */
    private fun smsCodeScreen(): FragmentActivity {
        GroupB.signedOut()
        AppHost.bindServices()
        val activity = Robolectric.buildActivity(NewRegistrationActivity::class.java).setup().get()
        AppHost.settle(2500)
        activity.openNewLoginPass("79990001002")
        AppHost.settle(2500)
        current(activity).requireView().findViewById<View>(R.id.forgot).performClick()
        AppHost.settleUntil(5000) { current(activity) is SmsCodeFragment }
        return activity
    }

    @Test
    fun smsCodeSetsANewPasswordAndSignsIn() {
        val activity = smsCodeScreen()

        val store = StubServer.shared().store()
        val code = AuthHandler.outbox(store).last().get("code").asString
        val sms = current(activity).requireView()
        sms.findViewById<EditText>(R.id.pinView).setText(code)
        sms.findViewById<View>(R.id.btnNext).performClick()
        AppHost.settleUntil(5000) { current(activity) is PassRecoveryFragment }

        val recovery = current(activity).requireView()
        recovery.findViewById<EditText>(R.id.etPass).setText("boris-new-1")
        recovery.findViewById<View>(R.id.btnNext).performClick()
        AppHost.settleUntil(5000) { FsOapiSession.getInstance().userId == "1002" }

        assertEquals("1002", FsOapiSession.getInstance().userId)
        assertEquals("boris-new-1", store.user(1002).string("password"))
    }

    private fun current(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.last { it.view != null }

}
