package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.JobsDE
import ru.jaltanor.mobile.R
import stubserver.StubServer

/** J41: the own profile screen loads the user's photos, then the user's info, and shows the name. */
@RunWith(RobolectricTestRunner::class)
class MyProfileJobTest {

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
    fun ownProfileShowsTheName() {
        JobsDE.signIn(1001)
        val intent = MyProfileFullActivity.newIntent(RuntimeEnvironment.getApplication(), false)
        val activity = Robolectric.buildActivity(MyProfileFullActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.tvName)

        AppHost.await({ name.text }) { name.text.toString().trim() == "Anna" }
    }
}
