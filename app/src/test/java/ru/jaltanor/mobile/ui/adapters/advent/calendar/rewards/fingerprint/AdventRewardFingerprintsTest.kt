/*
 * Checks the advent calendar's reward fingerprints through FingerprintAdapter with no server. It
 * covers which layout each reward kind maps to, and whether the daily pager's promo-code page
 * shows its code and hands the item to the copy and link callbacks. It also checks that the daily
 * strip scales the selected card and reports taps. Each test drains the main looper after
 * submitList so the submitted list is applied. It then measures and lays out the views so their
 * children exist before they are read.
 */
package ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.response.advent.AdventReward
import ru.jaltanor.mobile.api.response.advent.RewardType
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardAvailableItem
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardedItem

@RunWith(RobolectricTestRunner::class)
class AdventRewardFingerprintsTest {

    /**
     * The same id fills both dayRewardId and id; code and link become the promo-code text and the
     * button link, and stay null for other kinds.
     */
    private fun reward(id: Int, type: RewardType, code: String? = null, link: String? = null) = AdventReward(
        dayRewardId = id, id = id, type = type.serverCode, amount = 1f, icon = "", bg = "#FFCC80",
        title = "Reward $id", text = "Text $id", copyableText = code, description = null,
        btnLink = link, calendarId = null, status = null
    )

    /**
     * A bare AppCompatActivity given the app theme, so reward layouts that read theme attributes
     * can inflate.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test
    fun theRewardsSheetShowsPromoCodesOnTheirCardAndOtherRewardsPlain() {
        // Each item's view type is the layout of the fingerprint that takes it, as the asserts
        // below show.
        val adapter = FingerprintAdapter(
            RewardAvailableFingerprint(),
            RewardedDefaultFingerprint(),
            RewardedPromoCodeFingerprint({}, {})
        )
        adapter.submitList(
            listOf(
                RewardedItem.from(reward(1, RewardType.Coins)),
                RewardedItem.from(reward(2, RewardType.PromoCode, code = "CODE2")),
                RewardAvailableItem.from(reward(3, RewardType.SuperLike))
            )
        )
        shadowOf(Looper.getMainLooper()).idle()

        // A claimed Coins reward goes to the default fingerprint's missed-reward layout, a claimed
        // promo code to its own card, and an available reward to the available layout.
        assertEquals(R.layout.list_item_advent_missed_reward, adapter.getItemViewType(0))
        assertEquals(R.layout.list_item_advent_rewarded_promo_code, adapter.getItemViewType(1))
        assertEquals(R.layout.list_item_advent_reward_available, adapter.getItemViewType(2))
    }

    @Test
    fun theDailyPagerShowsEachRewardAndAPromoCodePageCopiesAndOpensItsCode() {
        val activity = activity()
        val copied = mutableListOf<RewardedItem>()
        val opened = mutableListOf<RewardedItem>()
        val adapter = FingerprintAdapter(
            DailyRewardFsDetailsFingerprint(),
            DailyRewardPromoCodeDetailsFingerprint(onLinkClicked = { opened += it }, onCopyToClipboardClicked = { copied += it })
        )
        // The pager sits in a 1000 by 1500 frame; page views exist only once it is laid out.
        val pager = ViewPager2(activity).apply { this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(pager, 1000, 1500) })
        val promoCode = RewardedItem.from(reward(2, RewardType.PromoCode, code = "CODE2", link = "http://127.0.0.1/use"))

        adapter.submitList(listOf(RewardedItem.from(reward(1, RewardType.Coins)), promoCode))
        shadowOf(Looper.getMainLooper()).idle()
        // Jumps to the promo-code page without animation, then idles so the page binds.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1000, 1500)

        // ViewPager2's first child is its inner RecyclerView, which holds the page holders by
        // adapter position.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("CODE2", page.findViewById<TextView>(R.id.tvPromoCode).text.toString())
        // Tapping the code box should copy and btnUse should open the link; each callback must
        // receive the item exactly once.
        page.findViewById<View>(R.id.llPromoCode).performClick()
        page.findViewById<View>(R.id.btnUse).performClick()
        assertEquals(listOf(promoCode), copied)
        assertEquals(listOf(promoCode), opened)
    }

    @Test
    fun aTapOnTheDailyStripReportsThePositionAndTheOneSelectedBefore() {
        val activity = activity()
        var tapped: Triple<RewardedItem, Int, Int>? = null
        // scale applies to the selected card: the first card starts selected at 1.25 while the
        // second stays at 1.
        val fingerprint = DailyRewardFingerprint(rewardListener = { item, pos, posPrev -> tapped = Triple(item, pos, posPrev) }, scale = 1.25f, elevation = 10f)
        val adapter = FingerprintAdapter(fingerprint)
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(recycler) })
        val items = listOf(RewardedItem.from(reward(1, RewardType.Coins)), RewardedItem.from(reward(2, RewardType.SuperLike)))

        adapter.submitList(items)
        shadowOf(Looper.getMainLooper()).idle()
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 300)

        assertEquals(1.25f, recycler.getChildAt(0).scaleX)
        assertEquals(1f, recycler.getChildAt(1).scaleX)
        // Tapping the second card reports its item, its position 1, and the previously selected
        // position 0.
        recycler.getChildAt(1).performClick()
        assertEquals(Triple(items[1], 1, 0), tapped)
    }
}
