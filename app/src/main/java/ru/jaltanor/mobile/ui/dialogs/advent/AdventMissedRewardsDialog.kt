/*
 * Shows a full-screen transparent dialog listing the advent calendar rewards the user missed, with
 * a close button and a VIP button. onAttach picks the host that receives the VIP click. initViews
 * wires the buttons, attaches the list adapter and starts the network request. A successful
 * response is mapped to list items and submitted to the adapter. A failure shows a network error
 * toast, and both paths hide the progress first.
 */
package ru.jaltanor.mobile.ui.dialogs.advent

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.DialogAdventMissedRewardsBinding
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.RewardedItem
import ru.jaltanor.mobile.ui.adapters.advent.calendar.rewards.fingerprint.MissedRewardFingerprint
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingTransparentFullscreenDialogFragment

class AdventMissedRewardsDialog :
    BaseBindingTransparentFullscreenDialogFragment(R.layout.dialog_advent_missed_rewards) {

    companion object {

        fun instance() = AdventMissedRewardsDialog()
    }

    private var callback: Callback? = null
    override val binding: DialogAdventMissedRewardsBinding by viewBinding(DialogAdventMissedRewardsBinding::bind)

    @Inject lateinit var retrofitManager: RetrofitManager
    private val rvAdapter = FingerprintAdapter(MissedRewardFingerprint())

    interface Callback {

        fun onVipClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is checked first, so an activity implementing Callback takes precedence over
        // a parent fragment. If neither implements it, callback stays null and the VIP button only
        // dismisses.
        callback = context as? Callback ?: if (parentFragment is Callback) parentFragment as Callback else null
    }

    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override fun initViews() = with(binding) {
        ibClose.setOnClickListener { dismissAllowingStateLoss() }
        btnVip.setOnClickListener {
            callback?.onVipClick()
            // Dismissing with state loss allowed avoids an exception when the host state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        rvRewards.adapter = rvAdapter
        getMissedRewards()
    }

    private fun getMissedRewards() {
        showProgress()
        // The first lambda handles failure and the second handles success.
        retrofitManager.adventCalendarApi.getMissedRewards().enqueueBase(
            {
                hideProgress()
                showToast(R.string.network_error)
            },
            {
                hideProgress()
                // Each reward is converted through RewardedItem.from. An empty rewards list leaves
                // the adapter with no rows.
                val items = it.rewards.map(RewardedItem.Companion::from)
                rvAdapter.submitList(items)
            },
        )
    }
}
