package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest

/** J43: another user's profile (the new profile screen) shows what the server holds of that user. */
@RunWith(RobolectricTestRunner::class)
class OtherUserProfileJobTest : ServerTest() {

    @Test
    fun profileShowsTheUsersName() {
        AppHost.launch(1001)
        val intent = ProfileNewActivity.newIntent(RuntimeEnvironment.getApplication(), "1002", "test")
        val activity = Robolectric.buildActivity(ProfileNewActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.tvName)

        AppHost.await({ name.text }) { name.text.toString() == "Boris" }
    }
}
