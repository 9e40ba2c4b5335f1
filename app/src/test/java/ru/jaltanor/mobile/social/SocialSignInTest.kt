/*
 * Starts a Facebook sign-in through SocialFB from a bare activity and checks that it launches
 * SocialAuthActivity asking only for the email scope. That launch intent is then used to build the
 * auth activity itself. With no account available, it must report exactly one failure, deliver no
 * login data and finish.
 */
package ru.jaltanor.mobile.social

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    /**
     * Counts failures instead of flagging them, so a second onFail call shows as 2 and fails the
     * test.
     */
    private class Result : Social.SocialLoginCallback {
        var failed = 0
        var data: Social.LoginData? = null
        override fun onSuccess(loginData: Social.LoginData) {
            data = loginData
        }

        override fun onFail(aVoid: Void?) {
            failed++
        }
    }

    @Test
    fun facebookSignInWithoutAnAccountEndsAsFailed() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val social = SocialFB(host)
        val result = Result()

        social.login(result, *social.registrationScopes)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(SocialAuthActivity::class.java.name, started.component?.className)
        assertEquals(arrayOf("email").toList(), started.getStringArrayExtra("scopes")?.toList())

        val auth = Robolectric.buildActivity(SocialAuthActivity::class.java, started).setup().get()
        assertEquals(1, result.failed)
        assertNull(result.data)
        assertTrue(auth.isFinishing)
    }
}
