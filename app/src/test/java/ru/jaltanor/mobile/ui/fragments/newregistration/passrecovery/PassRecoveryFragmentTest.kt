/*
 * Checks password recovery started from the password step of the sign-in screen. codeScreen signs
 * out, starts the launcher, opens NewRegistrationActivity and goes through the mail step with a
 * phone number. It then taps forgot and waits up to 5000 ms for either SmsCodeFragment or
 * CallCodeFragment; which of the two comes depends on the seeded user behind the number. Each test
 * reads the code from AuthHandler's outbox in the stub server's store, types it into pinView and
 * waits for PassRecoveryFragment. The SMS test then sets a new password and checks both
 * FsOapiSession and the stored user, while current picks the step on top.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.AccountJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import ru.jaltanor.mobile.ui.fragments.newregistration.CallCodeFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginMailFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginPassFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.SmsCodeFragment
import stubserver.StubServer
import stubserver.handlers.AuthHandler

/**
 * A forgotten password (from the sign-in screen's password step) is reset with the code sent
 * by SMS, which signs the user in; a phone that takes calls only gets the code by a call.
 */
@RunWith(RobolectricTestRunner::class)
class PassRecoveryFragmentTest : ServerTest() {

    /**
     * A user, signed out, starts the app: on the sign-in screen the splash opens signs in by
     * [phone], and on its password step asks for a new password.
     */
    private fun codeScreen(phone: String): FragmentActivity {
        AccountJobs.signedOut()
        AppHost.bindServices()
        AppHost.launcher()
        val activity = AppHost.open(NewRegistrationActivity::class.java)
        fun signInByLogin() = AppHost.shown(activity.window.decorView).firstOrNull { it.id == R.id.loginMailPass }
        // The login button may not be shown right after the activity opens, so await retries the
        // lookup before the click.
        AppHost.await({ AppHost.texts(activity) }) { signInByLogin() != null }
        signInByLogin()!!.performClick()
        AppHost.await({ AppHost.texts(activity) }) { current(activity) is NewLoginMailFragment }
        // Each step reads current again, because the fragment on top changes after every Next.
        current(activity).requireView().findViewById<EditText>(R.id.etMail).setText(phone)
        current(activity).requireView().findViewById<View>(R.id.btnNext).performClick()
        AppHost.await({ AppHost.texts(activity) }) { current(activity) is NewLoginPassFragment }
        current(activity).requireView().findViewById<View>(R.id.forgot).performClick()
        // Either fragment ends the wait, which leaves the tests to assert which one came; the
        // result of settleUntil is not checked here.
        AppHost.settleUntil(5000) { current(activity) is SmsCodeFragment || current(activity) is CallCodeFragment }
        return activity
    }

    @Test
    fun smsCodeSetsANewPasswordAndSignsIn() {
        val activity = codeScreen("79990001002") // boris
        assertTrue(current(activity) is SmsCodeFragment)

        val store = StubServer.shared().store()
        // last takes the newest outbox message, the one sent for this recovery, and its code field
        // is read as a string.
        val code = AuthHandler.outbox(store).last().get("code").asString
        val sms = current(activity).requireView()
        sms.findViewById<EditText>(R.id.pinView).setText(code)
        sms.findViewById<View>(R.id.btnNext).performClick()
        AppHost.settleUntil(5000) { current(activity) is PassRecoveryFragment }

        val recovery = current(activity).requireView()
        // the empty field says what it takes, and Next waits for a valid password
        assertEquals(activity.getString(R.string.pass_recovery_hint), recovery.findViewById<EditText>(R.id.etPass).hint.toString())
        assertFalse(recovery.findViewById<View>(R.id.btnNext).isEnabled)
        recovery.findViewById<EditText>(R.id.etPass).setText("boris-new-1")
        assertTrue(recovery.findViewById<EditText>(R.id.etPass).transformationMethod is PasswordTransformationMethod)
        // the error shows only once the server refuses the password
        assertFalse(recovery.findViewById<View>(R.id.passError).isShown)
        recovery.findViewById<View>(R.id.btnNext).performClick()
        // The wait ends when the session carries user 1002; the store check below then confirms
        // that the new password was saved for that user.
        AppHost.settleUntil(5000) { FsOapiSession.getInstance().userId == "1002" }

        assertEquals("1002", FsOapiSession.getInstance().userId)
        assertEquals("boris-new-1", store.user(1002).string("password"))
    }

    @Test
    fun aPhoneTakingCallsOnlyGetsTheCodeByACall() {
        val activity = codeScreen("79990001003") // vera
        assertTrue(current(activity) is CallCodeFragment)

        val call = AuthHandler.outbox(StubServer.shared().store()).last()
        // The outbox records the channel, which tells a call apart from an SMS carrying the same
        // code.
        assertEquals("call", call.get("channel").asString)
        val screen = current(activity).requireView()
        screen.findViewById<EditText>(R.id.pinView).setText(call.get("code").asString)
        screen.findViewById<View>(R.id.btnNext).performClick()
        // settleUntil returns whether the condition held within 5000 ms, and here that result is
        // asserted directly.
        assertTrue(AppHost.settleUntil(5000) { current(activity) is PassRecoveryFragment })
    }

    /**
     * The last fragment that still has a view is taken as the step on screen; last throws if none
     * has one.
     */
    private fun current(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.last { it.view != null }

}
