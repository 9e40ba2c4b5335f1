/*
 * Checks that site links opened in the app are routed onward. Each test resolves an ACTION_VIEW
 * intent through the package manager, creates MainWebViewActivity with it, and then inspects the
 * next activity that was started.
 */
package ru.jaltanor.mobile.ui.activities

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity

/** A site link opened in the app hands a social sign-in return or a mail link to the registration screen. */
@RunWith(RobolectricTestRunner::class)
class MainWebViewActivityTest : ServerTest() {

    /**
     * Asserts the manifest resolves the link to MainWebViewActivity; only create() is run, so the
     * forwarding must already happen in onCreate. The started intent is read from the
     * application's shadow.
     */
    private fun open(link: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val resolved = app.packageManager.resolveActivity(view, 0)
        assertEquals(MainWebViewActivity::class.java.name, resolved!!.activityInfo.name)
        // Makes the intent explicit with the resolved class.
        view.setClassName(app, resolved.activityInfo.name)
        Robolectric.buildActivity(MainWebViewActivity::class.java, view).create()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun socialSignInReturnGoesToRegistration() {
        // The openAuthUrl parameter is percent-encoded; the link is expected to be passed on
        // unchanged as the intent's data.
        val link = "https://site.example/oauth/return/?openAuthUrl=https%3A%2F%2Fsite.example%2Fsocial%2Fvk"
        val next = open(link)
        assertEquals(NewRegistrationActivity::class.java.name, next.component!!.className)
        assertEquals("SocialAuth", next.action)
        assertEquals(Uri.parse(link), next.data)
    }

    @Test
    fun passwordMailLinkGoesToPasswordChange() {
        // Only the action is checked here, not the target or the data.
        val next = open("https://site.example/mail/?changePasswordUrl=%2Foauth%2Fpassword%2F")
        assertEquals("ChangePasswordAuthEmail", next.action)
    }
}
