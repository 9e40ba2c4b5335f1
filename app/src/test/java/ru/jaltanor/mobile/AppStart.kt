package ru.jaltanor.mobile

import ru.jaltanor.mobile.AppHost
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The start (README, "Start"); no test, it asserts nothing. It starts the server stand-in
 * (stubs/server) in this process, lets Robolectric create the Application class from the manifest
 * and launch the manifest's launcher activity, then follows each activity that starts and prints it
 * with the texts it shows. Given -Dstart.login and -Dstart.password (a user of the server's seed),
 * it signs in on the sign-in screen and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    companion object {
        /** Before the Application class is created, so that it starts against this server. */
        @BeforeClass
        @JvmStatic
        fun server() {
            println("server stand-in: " + StubServer.startInProcess())
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        AppHost.bindServices()
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        activity = follow(activity)
        val login = System.getProperty("start.login") ?: return
        val password = System.getProperty("start.password") ?: ""
        println("-- signing in as $login")
        click(activity, R.id.loginMailPass)
        type(activity, R.id.etMail, login)
        click(activity, R.id.btnNext)
        type(activity, R.id.etPass, password)
        click(activity, R.id.btnNext)
        AppHost.createBoundServices()
        show(activity)
        follow(activity)
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        AppHost.settle(3000)
        show(activity)
        return activity
    }

    /** Launches each activity that the current one starts, as long as one does. */
    private fun follow(first: Activity): Activity {
        var activity = first
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return activity
            if (next.component == null) return activity
            activity = launch(next)
        }
    }

    private fun click(activity: Activity, id: Int) {
        shown(activity, id).performClick()
        AppHost.settle(3000)
    }

    private fun type(activity: Activity, id: Int, text: String) {
        (shown(activity, id) as EditText).setText(text)
    }

    private fun shown(activity: Activity, id: Int): View =
        views(activity.window.decorView).last { it.id == id }

    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun show(activity: Activity) {
        println("== " + activity.javaClass.name + if (activity.isFinishing) " (finishing)" else "")
        views(activity.window.decorView).filterIsInstance<TextView>()
            .map { it.text.toString().trim() }
            .filter { it.isNotEmpty() }
            .forEach { println("   " + it.replace('\n', ' ')) }
    }
}
