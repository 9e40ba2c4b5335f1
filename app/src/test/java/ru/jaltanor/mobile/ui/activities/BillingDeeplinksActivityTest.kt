/*
 * Opens BillingDeeplinksActivity with a billing deep link as its data, running only create. Both
 * the toast and the finish must therefore come from onCreate. A status of success puts the success
 * text in the toast's title view. A status of error puts the error text in its body view. A query
 * with any extra parameter must show no toast.
 */
package ru.jaltanor.mobile.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.R

/** The return from a bank or card payment page: a toast for the payment's outcome, then the screen closes. */
@RunWith(RobolectricTestRunner::class)
class BillingDeeplinksActivityTest {

    private fun open(link: String): BillingDeeplinksActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BillingDeeplinksActivity::class.java)
            .setData(Uri.parse(link))
        return Robolectric.buildActivity(BillingDeeplinksActivity::class.java, intent).create().get()
    }

    /**
     * The toast uses a custom view, so its text is read from a child view by id. When no toast was
     * shown, getLatestToast returns null and !! throws.
     */
    private fun toastText(id: Int): TextView = ShadowToast.getLatestToast().view!!.findViewById(id)

    @Test
    fun successfulPaymentShowsTheSuccessToastAndCloses() {
        val activity = open("fsapp://fotostrana.app/billing?status=success")

        val title = toastText(R.id.tvTitle)
        assertEquals(activity.getString(R.string.billing_toast_success), title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedPaymentShowsTheErrorToastAndCloses() {
        val activity = open("fsapp://fotostrana.app/billing?status=error")

        assertEquals(activity.getString(R.string.billing_toast_error), toastText(R.id.tvText).text.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anyOtherQueryClosesWithoutAToast() {
        val activity = open("fsapp://fotostrana.app/billing?status=success&extra=1")

        assertNull(ShadowToast.getLatestToast())
        assertTrue(activity.isFinishing)
    }
}
