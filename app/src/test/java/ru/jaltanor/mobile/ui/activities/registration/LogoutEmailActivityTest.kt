package ru.jaltanor.mobile.ui.activities.registration

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.DefrostingActivity
import stubserver.StubServer

/**
 * Signing out of an account with neither e-mail nor phone confirmed (here from the screen a
 * frozen account starts on, from the launcher) opens the e-mail form;
 * the address sent binds to the account, one in use by another account is refused.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutEmailActivityTest : ServerTest() {

    private val vera get() = StubServer.shared().store().user(1003)

    /** Vera, frozen and without a confirmed e-mail or phone, starts the app and signs out. */
    private fun emailForm(): LogoutEmailActivity {
        vera.json.remove("email")
        vera.json.remove("phone")
        vera.json.addProperty("hidden", "hidden")
        AppHost.signIn(1003)
        val frozen = AppHost.launch().get() as DefrostingActivity
        AppHost.settle(2500)
        frozen.findViewById<View>(R.id.btnExit).performClick()
        return AppHost.open(LogoutEmailActivity::class.java)
    }

    private fun submit(form: LogoutEmailActivity, email: String) {
        form.findViewById<EditText>(R.id.etEmail).setText(email)
        form.findViewById<View>(R.id.btnSubmit).performClick()
        AppHost.settleUntil(5000) { form.findViewById<View>(R.id.llLoader).visibility == View.GONE }
    }

    @Test
    fun theEmailSentBindsToTheAccount() {
        val form = emailForm()

        submit(form, "vera.new@example.org")

        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.rlSent).visibility)
        assertFalse(form.findViewById<View>(R.id.etEmail).isShown)
        assertEquals("vera.new@example.org", form.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertEquals("vera.new@example.org", vera.string("pending_email"))
    }

    @Test
    fun anEmailOfAnotherAccountIsRefused() {
        val form = emailForm()

        submit(form, "anna@example.org")

        assertEquals(form.getString(R.string.logout_error_email_in_use), form.findViewById<TextInputLayout>(R.id.tilEmail).error.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.rlForm).visibility)
    }
}
