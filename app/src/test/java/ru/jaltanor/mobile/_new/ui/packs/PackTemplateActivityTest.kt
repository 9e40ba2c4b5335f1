package ru.jaltanor.mobile._new.ui.packs

import ru.jaltanor.mobile.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.JobsG
import ru.jaltanor.mobile._new.data.domain.pack.Template
import stubserver.StubServer

/** J63: a pack's text screen shows the template the server sends for it. */
@RunWith(RobolectricTestRunner::class)
class PackTemplateActivityTest {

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
    fun textScreenShowsTheServersTemplate() {
        JobsG.signIn(1001)
        val activity = Robolectric.buildActivity(
            PackTemplateActivity::class.java,
            PackTemplateActivity.createIntent(RuntimeEnvironment.getApplication(), Template.TextFullscreen, "test")
        ).setup().get()

        val shown = AppHost.settleUntil {
            JobsG.texts(activity).containsAll(listOf("Only today", "Winter pack", "30 days of VIP and 500 coins", "Buy"))
        }

        assertTrue(JobsG.texts(activity).toString(), shown)
    }
}
