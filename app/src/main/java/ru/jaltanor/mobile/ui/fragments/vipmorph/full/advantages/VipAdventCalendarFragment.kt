/*
 * Shows the advent calendar VIP advantage screen. It sets the status bar colour, wires the buy and
 * close buttons to the base class handlers, loads a background from the matching remote promo, and
 * fills a reward list from the network. initViews attaches the adapter before getRewardsAvailable
 * runs, so the asynchronous response always has a list to submit into. Progress display,
 * retrofitManager and the click handlers come from VipMorphAdvantageBaseFragment.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import android.animation.LayoutTransition
import android.os.Build
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.response.advent.AdventReward
import ru.jaltanor.mobile.databinding.FragmentVipAdventCalendarBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardedItem
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint.MissedRewardFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipAdventCalendarFragment :
    VipMorphAdvantageBaseFragment<FragmentVipAdventCalendarBinding>(R.layout.fragment_vip_advent_calendar) {

    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var frcPromoManager: FrcPromoManager

    override val binding: FragmentVipAdventCalendarBinding by viewBinding(FragmentVipAdventCalendarBinding::bind)

    /**
     * Resolved on first access from the fragment arguments. Android 13 and later use the
     * class-typed overload and older versions use the untyped one. A missing bundle or list yields
     * an empty list rather than null.
     */
    private val data: ArrayList<AdventReward> by lazy {
        val dataTmp = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList<AdventReward>("ARG_REWARDS_LIST")
        } else {
            arguments?.getParcelableArrayList("ARG_REWARDS_LIST", AdventReward::class.java)
        }
        dataTmp ?: arrayListOf()
    }

    /**
     * Created with the fragment rather than with the view, so one adapter with a single
     * fingerprint type serves the list for the fragment's lifetime.
     */
    private val rewardsAdapter = FingerprintAdapter(MissedRewardFingerprint())

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        with(binding) {
            setStatusBarColorRes(R.color.advent_calendar_red, false)

            // Animates child size changes. root.layoutTransition must be non-null, so the layout
            // has to enable layout transitions or this line throws.
            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            btnVip.setOnClickListener { _ ->
                onProceedClick()
            }
            btnClose.setOnClickListener { _ ->
                onCloseClick()
            }

            // Only the promo with this exact id is used. When none is active, the background is
            // left as laid out.
            val promo = frcPromoManager
                .getActualPromos()
                .firstOrNull {
                    it.id == "advent_calendar_2025"
                }

            // The background is loaded whenever the promo exists, even without an image url
            promo?.let {
                val imageUrl = it.meetings
                    ?.cards
                    ?.cards
                    ?.firstOrNull()
                    ?.imageUrl
                    ?.localised
                ivBg.glide(imageUrl, true)
            }
            // Adapter
            rvRewards.adapter = rewardsAdapter
            // get Data
            getRewardsAvailable()
        }
    }

    /**
     * Shows progress, then requests the reward list asynchronously. Both callbacks hide progress,
     * except a failure arriving after the fragment is detached, which returns before touching any
     * views.
     */
    private fun getRewardsAvailable() {
        showProgress()
        val api = retrofitManager.adventCalendarApi
        api.getRewardsList().enqueueBase(
            onFailure = { throwable ->
                if (!isAdded) {
                    return@enqueueBase
                }
                hideProgress()
                with(binding) {
                    // On failure the list is hidden rather than left empty on screen.
                    rvRewards.gone()
                }
            },
            onResponse = { rewardsListResponse ->
                hideProgress()
                rewardsListResponse.rewards?.possible?.let { possibleRewards ->
                    val dataForAdapter = possibleRewards.map { reward ->
                        RewardedItem.from(reward)
                    }
                    // Each possible reward becomes one RewardedItem, in the same order. When the
                    // response has no rewards or no possible list, the adapter keeps its previous
                    // contents.
                    rewardsAdapter.submitList(dataForAdapter)
                }
            }
        )
    }

    companion object {
        fun newInstance(): VipAdventCalendarFragment {
            return VipAdventCalendarFragment()
        }
    }
}
