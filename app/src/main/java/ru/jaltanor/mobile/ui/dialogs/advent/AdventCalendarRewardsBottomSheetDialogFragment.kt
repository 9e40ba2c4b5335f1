/*
 * Shows advent calendar rewards in a bottom sheet with two tabs, one for rewards already received
 * and one for rewards still possible. initViews wires the buttons, selects the received tab and
 * starts the request for the rewards list. The response is stored in rewardsData. Tab clicks and
 * the response both end in showList, which picks a layout manager and maps the matching part of
 * rewardsData into items for one shared FingerprintAdapter. The VIP and calendar buttons forward
 * to a Callback resolved in onAttach, then dismiss the sheet.
 */
package ru.jaltanor.mobile.ui.dialogs.advent

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.copyToClipboard
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setPercentScreenHeight
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.response.advent.AdventRewardsData
import ru.jaltanor.mobile.databinding.DialogAdventCalendarRewardsBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardAvailableItem
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardedItem
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint.RewardAvailableFingerprint
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint.RewardedDefaultFingerprint
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint.RewardedPromoCodeFingerprint
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.utils.IntentUtils

class AdventCalendarRewardsBottomSheetDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_advent_calendar_rewards) {

    /**
     * Implemented by the host activity or the parent fragment; each method is called just before
     * the sheet dismisses itself.
     */
    interface Callback {

        fun onCalendarClick()
        fun onVipClick()
    }


    override val binding by viewBinding(DialogAdventCalendarRewardsBinding::bind)


    /**
     * Stays null when neither host implements Callback; the VIP and calendar buttons then only
     * dismiss the sheet.
     */
    private var callback: Callback? = null


    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var retrofitManager: RetrofitManager


    /**
     * Null until the response arrives; showList treats null as an empty list for both tabs.
     */
    private var rewardsData: AdventRewardsData? = null

    /**
     * Kept as lazy fields so switching tabs reuses the same two managers instead of building new
     * ones on each showList call.
     */
    private val layoutManagerRewarded by lazy { LinearLayoutManager(context, RecyclerView.VERTICAL, false) }

    /**
     * The column count comes from an integer resource.
     */
    private val layoutManagerRewardsAvailable by lazy { GridLayoutManager(context, resources.getInteger(R.integer.advent_calendar_rewards_available_span), RecyclerView.VERTICAL, false) }

    /**
     * Serves both tabs, and each fingerprint handles its own item type. The first promo-code
     * lambda opens the item's url only when the fragment has a context and the url is non-null.
     * The second lambda copies the code and shows a toast. Both log a stat event tagged with the
     * item id before acting.
     */
    private val fingerprintAdapter by lazy {
        FingerprintAdapter(
            RewardAvailableFingerprint(),
            RewardedDefaultFingerprint(),
            RewardedPromoCodeFingerprint({ item ->
                this@AdventCalendarRewardsBottomSheetDialogFragment.context?.let { ctx ->
                    item.url?.let { url ->
                        Fotostrana.getStatManager().metricaEventUniversal(
                            "AdventCalendar",
                            "Gifts history",
                            "PromoCode",
                            "Click link",
                            item.id.toString()
                        )

                        IntentUtils.browseUrl(ctx, url)
                    }
                }
            }, { item ->
                item.code?.let { code ->
                    Fotostrana.getStatManager().metricaEventUniversal(
                        "AdventCalendar",
                        "Gifts history",
                        "PromoCode",
                        "Copied",
                        item.id.toString()
                    )

                    context?.copyToClipboard(code, R.string.promocodes_toast_copy)
                }
            })
        )
    }


    companion object {

        fun instance(): AdventCalendarRewardsBottomSheetDialogFragment =
            AdventCalendarRewardsBottomSheetDialogFragment()
    }


    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity is checked first, and the parent fragment is used only when the activity
        // does not implement Callback.
        callback = context as? Callback ?: parentFragment as? Callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet view can only be looked up once the dialog is shown, so the behavior is
        // changed in the show listener.
        dialog.setOnShowListener { dialogInterface ->

            val sheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)

            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With dragging off, the user cannot swipe the sheet down from the expanded state.
                behavior.isDraggable = false
            }
        }

        return dialog
    }

    override fun initViews() {
        setPercentScreenHeight(85)

        binding.apply {
            rvRewards.adapter = fingerprintAdapter

            btnTabRewarded.setOnClickListener { selectTab(it) }

            btnTabCanReward.setOnClickListener { selectTab(it) }

            btnVip.setOnClickListener {
                callback?.onVipClick()
                // Unlike dismiss(), this does not throw if the fragment's state has already been
                // saved.
                dismissAllowingStateLoss()
            }

            btnCalendar.setOnClickListener {
                callback?.onCalendarClick()
                dismissAllowingStateLoss()
            }
        }

        // This runs before any data exists, so the received tab first shows its empty view while
        // the loader is visible.
        selectTab(binding.btnTabRewarded)

        getRewards()
    }

    private fun selectTab(btn: View) {
        binding.apply {
            btnTabRewarded.isSelected = false
            btnTabCanReward.isSelected = false

            // Exactly one tab ends up selected, and showList reads that flag to choose which list
            // to show.
            btn.isSelected = true

            showList()
        }
    }

    private fun getRewards() {
        binding.rlLoader.visible()

        retrofitManager.adventCalendarApi.getRewardsList()
            .enqueueBase { resp ->
                if (isAdded) {
                    binding.rlLoader.gone()

                    rewardsData = resp.rewards

                    showList()
                }
            }
    }

    private fun showList() {
        binding.apply {
            val list = if (btnTabRewarded.isSelected) {
                rvRewards.layoutManager = layoutManagerRewarded

                val rewarded = rewardsData?.received?.map {
                    RewardedItem.from(it)
                } ?: listOf()

                // Only VIP users get the VIP button hidden and the VIP empty text. For everyone
                // else the empty view keeps its layout defaults.
                if (rewarded.isEmpty()) {
                    llEmpty.visible()

                    configManager.config?.let { config ->
                        if (config.isIs_vip) {
                            btnVip.gone()
                            tvEmptyText.setText(R.string.advent_calendar_rewards_empty_text_vip)
                        }
                    }
                } else {
                    llEmpty.gone()
                }

                rewarded
            } else if (btnTabCanReward.isSelected) {
                rvRewards.layoutManager = layoutManagerRewardsAvailable

                val available = rewardsData?.possible?.map {
                    RewardAvailableItem.from(it)
                } ?: listOf()

                // The possible tab hides the empty view even when it has no items.
                llEmpty.gone()

                available
            } else {
                listOf()
            }

            // Replaces the adapter contents. For example, switching to the possible tab with three
            // possible rewards shows three cells in the grid.
            fingerprintAdapter.submitList(list)
        }
    }
}
