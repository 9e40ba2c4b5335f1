package ru.jaltanor.mobile.ui.activities.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity
import ru.jaltanor.mobile.JobsDE
import stubserver.StubServer
import java.time.Duration

/**
 * J77: once ads are disabled (as the VIP and promo screens report it to AdvDisableManager), the
 * main screen hides its float banner and folds its bottom banner away; the /disableAds link opens
 * the VIP screen on its no-ads advantage.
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
        AppHost.loadConfig()
        val main = Robolectric.buildActivity(MainActivity3::class.java).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }

        main.advDisableManager.advDisabled()

        assertEquals(View.GONE, main.mLlFloatBannerContainer.visibility)
        assertEquals(0, main.mLlBottomBannerContainer.layoutParams.height)
    }

    @Test
    fun disableAdsDeepLinkOpensVipWithTheNoAdsAdvantage() {
        AppHost.signIn(1001)
        AppHost.loadConfig()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity3::class.java).setData(Uri.parse("https://" + Fotostrana.getWebviewDomain() + "/disableAds"))
        Robolectric.buildActivity(MainActivity3::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val vip = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == VipMorphActivity::class.java.name }
        assertEquals(VipMorphAdvantage.NoAds, vip.getSerializableExtra(VipMorphActivity.EXTRA_ADVANTAGE))
        assertEquals("deeplink", vip.getStringExtra(VipMorphActivity.EXTRA_SOURCE))
    }
}
