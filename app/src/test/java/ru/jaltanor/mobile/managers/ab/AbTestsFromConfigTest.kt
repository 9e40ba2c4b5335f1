package ru.jaltanor.mobile.managers.ab

import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity
import stubserver.StubServer

/** J14: the config the server sends puts the signed-in user into the A/B test groups the screens check. */
@RunWith(RobolectricTestRunner::class)
class AbTestsFromConfigTest {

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
    fun configPutsTheUserIntoTheServersGroup() {
        // the server picks the group from the user and the test: user 1002 gets the second of two
        StubServer.shared().store().sectionArray("ab_tests").add(
            JsonParser.parseString("""{"test_id":10049,"test_title":"myTarget ads","groups":["control","ads"]}""")
        )
        AppHost.signIn(1002)
        AppHost.loadConfig()

        // the app-wide manager, as the screens get it injected
        val abTestManager = VipMorphActivity().also { Fotostrana.getAppComponent().inject(it) }.abTestManager
        assertEquals(ABTestManager.AbTest.Group.Group2, abTestManager.getGroupByAbTest(ABTestManager.AbTest.AdvMyTargetUsers))
        assertTrue(abTestManager.checkIfInAbTest(ABTestManager.AbTest.AdvMyTargetUsers, ABTestManager.AbTest.Group.Group2))
        assertFalse(abTestManager.checkIfInAbTest(ABTestManager.AbTest.AdvGooglePolicy))
    }
}
