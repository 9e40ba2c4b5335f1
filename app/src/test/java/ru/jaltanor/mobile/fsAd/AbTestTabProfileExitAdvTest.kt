package ru.jaltanor.mobile.fsAd

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.managers.ab.ABTestManager

/**
 * The main screen turns its tab interstitial on from the user's A/B groups in the server config:
 * group 2 of the myTarget-users test or group 4 of the Google-policy test; the profile-exit ad only
 * from the myTarget-users test.
 *
 * Kept in pending until AbTestTabProfileExitAdv and ABTestManager are built.
 */
@RunWith(RobolectricTestRunner::class)
class AbTestTabProfileExitAdvTest {

    private fun managerIn(vararg testAndGroup: Pair<Int, Int>): ABTestManager {
        val tests = testAndGroup.map { (test, group) ->
            Gson().fromJson(
                """{"test_id":$test,"user_group":$group,"test_title":"t","user_group_name":"g"}""",
                WebAppConfig.UserAbTest::class.java
            )
        }
        return ABTestManager().apply { init(tests) }
    }

    private fun enabled(manager: ABTestManager) = Pair(
        AbTestTabProfileExitAdv.isTabAdvEnabled(null, manager),
        AbTestTabProfileExitAdv.isProfileExitAdvEnabled(null, manager)
    )

    @Test
    fun adsFollowTheUsersGroups() {
        val myTarget = ABTestManager.AbTest.AdvMyTargetUsers.id
        val googlePolicy = ABTestManager.AbTest.AdvGooglePolicy.id
        assertEquals(Pair(false, false), enabled(managerIn()))
        assertEquals(Pair(true, true), enabled(managerIn(myTarget to 2)))
        assertEquals(Pair(false, false), enabled(managerIn(myTarget to 1)))
        assertEquals(Pair(true, false), enabled(managerIn(googlePolicy to 4)))
        assertEquals(Pair(false, false), enabled(managerIn(googlePolicy to 2)))
    }
}
