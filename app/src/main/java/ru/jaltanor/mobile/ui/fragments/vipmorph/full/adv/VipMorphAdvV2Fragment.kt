/*
 * Purchase screen for a VIP subscription: it colours its views from colorScheme, lists the
 * advantages, shows tariffs and takes an optional receipt email. initViews builds the views and
 * ends by calling getSubsData. onSubsInfoReceived then fills the email field and the tariff list
 * and picks a selection. Both a tariff tap and that pick go through selectDuration, which sets
 * selectedSubscription and the isSelected flags in subsList. The buy button passes
 * selectedSubscription to subscribe, while the email watcher writes receiptEmail.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.animateLayoutChanges
import ru.jaltanor.mobile._new.core.extensions.isEmailCorrect
import ru.jaltanor.mobile._new.core.extensions.setBg
import ru.jaltanor.mobile._new.core.extensions.setBgColor
import ru.jaltanor.mobile._new.core.extensions.setCDATA
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setDrawableRes
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setHintColor
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.ui.AnimationUtils
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentVipMorphAdvV2Binding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.vip.main.VipTariffFingerprint
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment

class VipMorphAdvV2Fragment : VipMorphBuyBaseFragment<FragmentVipMorphAdvV2Binding>(R.layout.fragment_vip_morph_adv_v2) {

    companion object {
        fun newInstance(): VipMorphAdvV2Fragment {
            return VipMorphAdvV2Fragment()
        }
    }

    /**
     * Filled by inject() from the app component and read only in initViews, so injection must
     * happen before the views are built.
     */
    @Inject
    lateinit var configManager: ConfigManager

    override val binding by viewBinding(FragmentVipMorphAdvV2Binding::bind)

    /**
     * Stays null until onSubsInfoReceived picks an item or the user taps a tariff, and the buy
     * button passes it on as it is.
     */
    private var selectedSubscription: SubscriptionItem? = null

    /**
     * Lazy, so colorScheme is read on first access from initViews rather than when the fragment is
     * constructed; a tap on a tariff row goes to selectDuration.
     */
    private val tariffAdapter by lazy {
        FingerprintAdapter(
            VipTariffFingerprint(colorScheme) {
                selectDuration(it)
            }
        )
    }

    override fun initViews() {
        binding.root.animateLayoutChanges()
        // The second argument is true for every scheme except Black.
        setStatusBarColorRes(colorScheme.bgColor, colorScheme != VipMorphColorScheme.Black)
        binding.root.setBg(colorScheme.pattern)
        binding.topBg.setBgColor(colorScheme.bgColor)
        binding.bottomBg.setBgColor(colorScheme.bgColor)
        binding.tvVipTitle.setColor(colorScheme.textColor)
        binding.tvTerms.setColor(colorScheme.termTextColor)
        binding.tvTerms.setCDATA(R.string.vip_morph_terms, colorScheme.termTextColor)
        binding.advantagesContainer.setBg(colorScheme.cardBg)
        colorScheme.vipBadge?.let(binding.advantagesVipBadge::setDrawableRes)
        binding.hintEmail.setColor(colorScheme.termTextColor)
        binding.email.setColor(colorScheme.emailTextColor)
        binding.email.setHintColor(colorScheme.termTextColor)
        binding.email.setBg(colorScheme.emailBg)
        binding.tvNotTrial.setColor(colorScheme.termTextColor)
        binding.rvTariff.adapter = tariffAdapter

        binding.tvVipTitle.setFsSpan(R.string.vip_morph_default_title)
        // The whole email block is hidden unless the billing manager asks for an email.
        binding.llEmail.isVisible = fsBillingManager.needEmail()
        binding.llEmailHint.setOnClickListener {
            binding.email.isVisible = !binding.email.isVisible

            // The arrow turns to -180 while the field is open and back to 0 when it is hidden.
            val rotateDegree = if (binding.email.isVisible) -180 else 0
            AnimationUtils.getRotate(binding.ivEmailArrow, rotateDegree).start()
        }

        binding.email.addTextChangedListener(
            object : TextWatcher {
                var runnable: Runnable = Runnable { }
                val handler = Handler(Looper.getMainLooper())

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Each non-empty edit removes the pending runnable and posts a new one on the main
                // looper. Of edits queued before the looper runs, only the last one is checked,
                // and a later edit drops an earlier check.
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        handler.removeCallbacks(runnable)
                        runnable = Runnable {
                            // receiptEmail and the error text change only while the fragment is at
                            // least resumed; otherwise the edit is dropped until the next change.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                receiptEmail = s.toString()
                                binding.email.error =
                                    if (s.isEmailCorrect()) null else getString(R.string.store_email_invalid)
                            }
                        }
                        handler.postDelayed(runnable, 0)
                    } else {
                        // Clearing the field only removes the error, and receiptEmail keeps its
                        // last value.
                        binding.email.error = null
                    }
                }
            },
        )

        // The watcher is already attached, so this default text takes the same path as typed
        // input.
        binding.email.setText(fsBillingManager.getDefaultEmail())

        binding.advantages.apply {
            adapter = FingerprintAdapter(listOf(VipMorphAdvantagesFingerprint(colorScheme))).also {
                val list = mutableListOf(
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_1)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_2)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_3)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_4)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_5)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_6)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_8)),
                )
                // With the feature active, advantage 7 goes to index 0, which gives eight rows;
                // without it there are seven rows in the order 1 to 6, then 8.
                if (configManager.isFeatureActive(KnownFeatures.AdventCalendar))
                    list.add(
                        0,
                        VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_7)),
                    )
                it.submitList(list)
            }
        }

        binding.buy.setText(R.string.vip_morph_buy)
        binding.buy.setOnClickListener {
            subscribe(selectedSubscription)
        }
        binding.continueAdv.setOnClickListener {
            // Nothing happens if vipActivity() returns null.
            this@VipMorphAdvV2Fragment.vipActivity()?.onAdv()
        }
        initNotTrialText()
        getSubsData()
    }

    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        binding.email.setText(emailString)

        // Only the last three items are shown, but the selection is looked up in the full list.
        // For example, with five items and nothing selected, firstOrNull picks item 1, which is
        // not among the three rows shown.
        tariffAdapter.submitList(subsItems.takeLast(3))
        // keep the current selection if it is still offered, otherwise take the first one
        val newSelected = subsItems.find { it == selectedSubscription }
            ?: subsItems.firstOrNull()
        newSelected?.also(::selectDuration)
    }

    private fun selectDuration(item: SubscriptionItem) {
        selectedSubscription = item
        // Every item in subsList gets its flag by equality with item. The flags change in place
        // without a new list, so the adapter is told to rebind all rows.
        subsList.forEach { it.isSelected = it == item }
        tariffAdapter.notifyDataSetChanged()
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }
}
