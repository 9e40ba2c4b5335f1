/*
 * Shows a fullscreen dialog of daily advent rewards that arrive as a parcelable list in the
 * fragment arguments. The rewards map to RewardedItem and feed two adapters: a RecyclerView strip
 * of thumbnails and a ViewPager2 of detail pages. A tap on the strip moves the pager. Every page
 * change then enlarges the selected strip item and shrinks the previous one, with the current
 * index kept in rewardFingerprint.selectedItem. Opening the dialog logs the ids of promo code
 * rewards, and the promo code pages log link clicks and copies.
 */
package ru.jaltanor.mobile.ui.dialogs.advent

import android.os.Build
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.copyToClipboard
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.response.advent.AdventReward
import ru.jaltanor.mobile.api.response.advent.RewardType
import ru.jaltanor.mobile.databinding.DialogAdventDailyRewardsBinding
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardedItem
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint.DailyRewardFingerprint
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint.DailyRewardFsDetailsFingerprint
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint.DailyRewardPromoCodeDetailsFingerprint
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingTransparentFullscreenDialogFragment
import ru.jaltanor.mobile.utils.IntentUtils

class AdventDailyRewardsDialog
    :
    BaseBindingTransparentFullscreenDialogFragment(R.layout.dialog_advent_daily_rewards) {

    // Filled by inject(), which hands this fragment to the app component.
    @Inject
    lateinit var retrofitManager: RetrofitManager

    override val binding by viewBinding(DialogAdventDailyRewardsBinding::bind)

    // Read lazily. From TIRAMISU on, the class-typed overload is used. Missing arguments or a
    // missing key give an empty list, so the dialog then has no pages.
    private val data: ArrayList<AdventReward> by lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList<AdventReward>(ARG_REWARDS_LIST)
        } else {
            arguments?.getParcelableArrayList(ARG_REWARDS_LIST, AdventReward::class.java)
        } ?: ArrayList()
    }

    private val scaleSelection = 1.25f
    private val elevationSelection = 10f
    // Shares scaleSelection and elevationSelection with animateRecyclerItemView, so the strip and
    // the animation use the same values for the selected item.
    private val rewardFingerprint = DailyRewardFingerprint(
        rewardListener = { item, pos, posPrev -> onRewardedListItemClick(item, pos, posPrev) },
        scale = scaleSelection,
        elevation = elevationSelection,
    )
    private val rvAdapter = FingerprintAdapter(rewardFingerprint)

    private val vpAdapter = FingerprintAdapter(
        DailyRewardFsDetailsFingerprint(),
        DailyRewardPromoCodeDetailsFingerprint(
            onLinkClicked = {
                with(context ?: return@DailyRewardPromoCodeDetailsFingerprint) {
                    // Only a promo code that has a url logs the event and opens the browser.
                    it.url?.let { link ->
                        Fotostrana.getStatManager().metricaEventUniversal(
                            "AdventCalendar",
                            "Gifts receive",
                            "PromoCode",
                            "Click link",
                            it.id.toString()
                        )
                        IntentUtils.browseUrl(this, link)
                    }
                }
            },
            onCopyToClipboardClicked = {
                it.code?.let { code ->
                    Fotostrana.getStatManager().metricaEventUniversal(
                        "AdventCalendar",
                        "Gifts receive",
                        "PromoCode",
                        "Copied",
                        it.id.toString()
                    )
                    context?.copyToClipboard(code, R.string.promocodes_toast_copy)
                }
            }
        )
    )

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        with(binding) {
            // Only rewards whose type equals the PromoCode server code count as opened. For
            // example, if two of three rewards are promo codes with ids 4 and 9, the event carries
            // [4, 9].
            val openedRewards = data.filter { it.type == RewardType.PromoCode.serverCode }
            openedRewards.map { it.id }.apply {
                Fotostrana.getStatManager().metricaEvent(
                    "AdventCalendar",
                    hashMapOf(
                        "Gifts receive" to hashMapOf(
                            "PromoCode" to hashMapOf(
                                "Opened" to this
                            )
                        )
                    )
                )
            }

            ibClose.setOnClickListener { dismissAllowingStateLoss() }

            rvRewards.adapter = rvAdapter
            vpRewards.adapter = vpAdapter

            // Both swipes and strip taps end here, so this callback alone moves the selection. For
            // example, going from page 0 to page 2 sets selectedItem to 2, grows item 2 to scale
            // 1.25 and elevation 10, and returns item 0 to scale 1 and elevation 0.
            vpRewards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    rvRewards.smoothScrollToPosition(position)
                    if (position != rewardFingerprint.selectedItem) {
                        val prev = rewardFingerprint.selectedItem
                        rewardFingerprint.selectedItem = position
                        animateRecyclerItemView(position, scaleSelection, elevationSelection)
                        animateRecyclerItemView(prev, 1f, 0f)
                    }
                }
            })

            // The plural form is picked from the number of rewards.
            tvTitle.text = resources.getQuantityText(R.plurals.advent_calendar_reward_daily_title, data.size)

            data
                .map(RewardedItem::from)
                .also { rewardedItems ->
                    if (rewardedItems.size == 1) {
                        // With a single reward the strip is hidden but still keeps its layout
                        // space, and its adapter stays empty. The pager still gets the list below.
                        rvRewards.invisible()
                    } else {
                        rvAdapter.submitList(rewardedItems)
                    }
                    vpAdapter.submitList(rewardedItems)
                }
        }
    }

    private fun animateRecyclerItemView(pos: Int, scale: Float, elevation: Float) {
        val layoutManager = binding.rvRewards.layoutManager as LinearLayoutManager
        val first: Int = layoutManager.findFirstVisibleItemPosition()
        val last: Int = layoutManager.findLastVisibleItemPosition()
        // Visible items are animated in place, off-screen ones are just rebound
        if (pos in first..last) {
            // Even inside the visible range, the holder can be missing; in that case nothing
            // changes.
            binding.rvRewards.findViewHolderForAdapterPosition(pos)?.itemView?.let { v ->
                v.elevation = elevation
                // Elevation jumps at once, while scale animates over 300 ms.
                v.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(300L)
                    .withEndAction {
                    }
            }
        } else {
            // Rebinding leaves it to the adapter to draw the item against the updated
            // selectedItem.
            rvAdapter.notifyItemChanged(pos)
        }
    }

    private fun onRewardedListItemClick(
        item: RewardedItem,
        pos: Int,
        posPrev: Int,
    ) {
        // Only changes the page. The selection and the animation follow from onPageSelected.
        binding.vpRewards.setCurrentItem(pos)
    }

    companion object {
        const val ARG_REWARDS_LIST = "ARG_REWARDS_LIST"

        /**
         * Stores the list under ARG_REWARDS_LIST so the lazy data property can read it back.
         */
        fun instance(list: ArrayList<AdventReward>) = AdventDailyRewardsDialog().also { dialog ->
            dialog.arguments = bundleOf().apply {
                putParcelableArrayList(ARG_REWARDS_LIST, list)
            }
        }

        /**
         * Copies any List into an ArrayList, because the bundle put needs an ArrayList.
         */
        fun instance(list: List<AdventReward>) =
            instance(ArrayList(list))

    }
}
