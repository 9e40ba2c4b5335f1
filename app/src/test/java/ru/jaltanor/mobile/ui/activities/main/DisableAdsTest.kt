package ru.jaltanor.mobile.ui.activities.main

import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.JobsHI
import stubserver.StubServer
import java.time.Duration

/**
 * J77: once ads are disabled (as the VIP and promo screens report it to AdvDisableManager), the
 * main screen hides its float banner and folds its bottom banner away.
 */
@RunWith(RobolectricTestRunner::class)
class DisableAdsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun tearDown() {
        StubServer.shared().store().reset()
    }

    @Test
    fun disablingAdsHidesTheMainScreensBanners() {
        AppHost.signIn(1001)
        JobsHI.loadConfig()
        val main = Robolectric.buildActivity(MainActivity3::class.java).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }

        main.advDisableManager.advDisabled()

        assertEquals(View.GONE, main.mLlFloatBannerContainer.visibility)
        assertEquals(0, main.mLlBottomBannerContainer.layoutParams.height)
    }
}
