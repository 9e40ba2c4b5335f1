package ru.jaltanor.mobile.ui.activities.main

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity
import stubserver.StubServer

/**
 * Once ads are disabled (here by the VIP the app store's promo on the main screen gives), the
 * main screen hides its float banner and folds its bottom banner away; a VIP's meetings feed loads
 * no ad, where a user without VIP's does; the /disableAds link opens the VIP screen on its no-ads
 * advantage.
 */
@RunWith(RobolectricTestRunner::class)
class DisableAdsTest : ServerTest() {

    @Test
    fun disablingAdsHidesTheMainScreensBanners() {
        StubServer.shared().store().section("config").asJsonObject.apply {
            addProperty("rustore_promo", true)
            addProperty("rustore_promo_id", 0)
        }
        val main = AppHost.mainScreen(1001)
        // the meetings screen loads the bottom banner into the main screen's container
        AppHost.await({ "bottom banner ${main.mLlBottomBannerContainer.childCount} views" }) { main.mLlBottomBannerContainer.childCount > 0 && main.mLlBottomBannerContainer.layoutParams.height != 0 }
        fun promo() = main.supportFragmentManager.findFragmentByTag("RuStoreYearPromoDialog")?.view
        AppHost.await({ main.supportFragmentManager.fragments }) { promo() != null }

        promo()!!.findViewById<View>(R.id.btnGet).performClick()

        AppHost.await({ "bottom banner ${main.mLlBottomBannerContainer.height} high" }) { main.mLlBottomBannerContainer.layoutParams.height == 0 }
        assertEquals(View.GONE, main.mLlFloatBannerContainer.visibility)
    }

    /** The feed's ad place once the feed shows its cards (null: the feed loaded no ad). */
    private fun feedAd(userId: Int): FsAdPlace? {
        MeetingsJobs.feed(AppHost.mainScreen(userId))
        return Fotostrana.getAppComponent().adManager.ad.getPlace(PlaceName.MeetingInterval.placeName)
    }

    @Test
    fun aVipsFeedLoadsNoAd() {
        assertNull(feedAd(1002))
    }

    @Test
    fun aFeedWithoutVipLoadsItsAd() {
        assertEquals(288, feedAd(1001)!!.id)
    }

    @Test
    fun disableAdsLinkOpensVipWithTheNoAdsAdvantage() {
        AppHost.mainScreen(1001)
        AppHost.openLink("fsapp://fotostrana.app/disableAds")

        val vip = AppHost.started(VipMorphActivity::class.java)
        assertEquals(VipMorphAdvantage.NoAds, vip.getSerializableExtra(VipMorphActivity.EXTRA_ADVANTAGE))
        assertEquals("deeplink", vip.getStringExtra(VipMorphActivity.EXTRA_SOURCE))
    }
}
