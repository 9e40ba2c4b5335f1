/*
 * Builds the themed VIP purchase screen: it paints every view from colorScheme, sets up an
 * optional receipt-email field with validation, and fills the advantages and tariff lists. Tariffs
 * arrive in onSubsInfoReceived, and selectDuration marks one of them as chosen in subsList and in
 * selectedSubscription. The buy button passes that choice to subscribe. configManager must be
 * injected before initViews runs, because initViews reads it while building the advantages list.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.main

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
import ru.jaltanor.mobile._new.core.extensions.setTint
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.ui.AnimationUtils
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentVipMorphMainBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.vip.main.VipTariffFingerprint
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment

/**
 * Each colour comes from colorScheme, so one layout serves every scheme.
 */
class VipMorphMainFragment :
    VipMorphBuyBaseFragment<FragmentVipMorphMainBinding>(R.layout.fragment_vip_morph_main) {

    companion object {
        fun newInstance() = VipMorphMainFragment()
    }

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * Stays null until a tariff is chosen. It is kept across data reloads so that the same plan
     * can be selected again.
     */
    private var selectedSubscription: SubscriptionItem? = null

    override val binding by viewBinding(FragmentVipMorphMainBinding::bind)

    /**
     * Lazy, so the adapter is built on first use in initViews and reads colorScheme then. Tapping
     * a tariff calls selectDuration.
     */
    private val tariffAdapter: FingerprintAdapter by lazy {
        FingerprintAdapter(
            VipTariffFingerprint(colorScheme, ::selectDuration)
        )
    }

    override fun initViews() = with(binding) {
        root.animateLayoutChanges()
        // The flag is true for every scheme except Black.
        setStatusBarColorRes(
            colorScheme.bgColor,
            colorScheme != VipMorphColorScheme.Black
        )

        root.setBg(colorScheme.pattern)
        topBg.setBgColor(colorScheme.bgColor)
        bottomBg.setBgColor(colorScheme.bgColor)

        close.setTint(colorScheme.textColor)
        tvVipTitle.setColor(colorScheme.textColor)

        tvTerms.setColor(colorScheme.termTextColor)
        tvTerms.setCDATA(R.string.vip_morph_terms, colorScheme.termTextColor)

        advantagesContainer.setBg(colorScheme.cardBg)

        colorScheme.vipBadge?.let {
            advantagesVipBadge.setDrawableRes(it)
        }

        hintEmail.setColor(colorScheme.termTextColor)
        email.setColor(colorScheme.emailTextColor)
        email.setHintColor(colorScheme.termTextColor)
        email.setBg(colorScheme.emailBg)
        tvNotTrial.setColor(colorScheme.termTextColor)

        rvTariff.adapter = tariffAdapter

        tvVipTitle.setFsSpan(R.string.vip_morph_default_title)

        // The email row is shown only when fsBillingManager.needEmail() is true.
        llEmail.visibility = if (fsBillingManager.needEmail()) View.VISIBLE else View.GONE
        // Toggles the email field. The arrow turns to -180 when the field is shown and back to 0
        // when it is hidden.
        llEmailHint.setOnClickListener {
            email.visibility =
                if (email.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            val rotation = if (email.visibility == View.VISIBLE) -180 else 0
            AnimationUtils.getRotate(ivEmailArrow, rotation).start()
        }
        email.addTextChangedListener(object : TextWatcher {
            private val handler = Handler(Looper.getMainLooper())
            // Placeholder until the first input schedules a real check
            private var runnable: Runnable = Runnable { }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each non-empty edit cancels the pending check and posts a new one to the main
            // looper. This way several edits made before the queue runs are checked only once,
            // against the latest text.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    handler.removeCallbacks(runnable)
                    runnable = Runnable {
                        // The check only runs while the fragment is at least RESUMED. Otherwise
                        // receiptEmail is not updated and no error is shown.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            receiptEmail = s.toString()
                            email.error =
                                if (s.isEmailCorrect()) {
                                    null
                                } else {
                                    getString(R.string.store_email_invalid)
                                }
                        }
                    }
                    handler.postDelayed(runnable, 0)
                } else {
                    // Clearing the field removes the error, but receiptEmail keeps its last value.
                    email.error = null
                }
            }
        })
        // setText goes through the watcher, so the default email is checked like typed input.
        email.setText(fsBillingManager.defaultEmail)

        advantages.adapter = FingerprintAdapter(
            listOf(
                VipMorphAdvantagesFingerprint(colorScheme)
            )
        ).apply {
            // Seven items in the order 1–6, then 8.
            val advantages = mutableListOf(
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_1)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_2)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_3)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_4)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_5)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_6)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_8))
            )
            // When AdventCalendar is active, item 7 is put first, which makes eight items.
            if (configManager.isFeatureActive(KnownFeatures.AdventCalendar)) {
                advantages.add(
                    0,
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_7))
                )
            }

            submitList(advantages)
        }
        close.setOnClickListener {
            activity?.finish()
        }

        buy.setText(R.string.vip_morph_buy)
        buy.setOnClickListener {
            // Before any tariff has been selected, this passes null.
            subscribe(selectedSubscription)
        }

        initNotTrialText()
        getSubsData()
    }

    /**
     * The incoming emailString also goes through the watcher's validation.
     */
    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        binding.email.setText(emailString)
        // Only the last three plans are shown. With five plans, for example, the adapter gets
        // plans 3, 4 and 5.
        tariffAdapter.submitList(subsItems.takeLast(3))
        // Keeps the earlier choice if an equal item is still in the list, and otherwise falls back
        // to the first plan. An empty list returns here without selecting anything.
        selectDuration(subsItems.find { it == selectedSubscription } ?: subsItems.firstOrNull() ?: return)
    }

    private fun selectDuration(subscription: SubscriptionItem) {
        selectedSubscription = subscription
        // Exactly one item whose equality matches gets isSelected = true, and every other item is
        // cleared.
        subsList.forEach {
            it.isSelected = it == subscription
        }
        // The items were changed in place rather than replaced, so every row is rebound.
        tariffAdapter.notifyDataSetChanged()
    }

    override fun inject() {
        // configManager can only be used after this has run.
        Fotostrana.getAppComponent().inject(this)
    }

}
