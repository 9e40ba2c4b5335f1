/*
 * Builds a VIP subscription purchase screen that styles every view from colorScheme, lists tariffs
 * and advantages, and offers an optional receipt e-mail field plus buy and continue buttons.
 * initViews wires all views, then calls getSubsData; onSubsInfoReceived later fills the tariff
 * list and picks a selection through selectDuration, which the buy button reads. Typed e-mail goes
 * through EmailWatcher, which posts an EmailCheck on the main looper. That check copies the text
 * into receiptEmail and flags invalid input, but only while the fragment is resumed.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv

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
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.ui.AnimationUtils
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentVipMorphAdvV1Binding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.vip.main.VipTariffV1Fingerprint
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment

class VipMorphAdvV1Fragment : VipMorphBuyBaseFragment<FragmentVipMorphAdvV1Binding>(R.layout.fragment_vip_morph_adv_v1) {
    override val binding by viewBinding(FragmentVipMorphAdvV1Binding::bind)
    /**
     * Created lazily because it reads colorScheme, so it is first built when initViews assigns it;
     * taps on a tariff row call selectDuration.
     */
    private val tariffAdapter: FingerprintAdapter by lazy { FingerprintAdapter(VipTariffV1Fingerprint(colorScheme, ::selectDuration)) }

    @Inject
    lateinit var configManager: ConfigManager

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        binding.root.animateLayoutChanges()
        setStatusBarColorRes(colorScheme.bgColor, colorScheme != VipMorphColorScheme.Black)
        binding.root.setBg(colorScheme.pattern)
        binding.topBg.setBgColor(colorScheme.bgColor)
        binding.bottomBg.setBgColor(colorScheme.bgColor)
        binding.tvVipTitle.setColor(colorScheme.textColor)
        binding.tvTerms.setColor(colorScheme.termTextColor)
        binding.tvTerms.setCDATA(R.string.vip_morph_terms, colorScheme.termTextColor)
        binding.advantagesContainer.setBg(colorScheme.cardBg)
        colorScheme.vipBadge?.let { binding.advantagesVipBadge.setDrawableRes(it) }
        binding.hintEmail.setColor(colorScheme.termTextColor)
        binding.email.setColor(colorScheme.emailTextColor)
        binding.email.setHintColor(colorScheme.termTextColor)
        binding.email.setBg(colorScheme.emailBg)
        binding.tvNotTrial.setColor(colorScheme.termTextColor)
        binding.rvTariff.adapter = tariffAdapter
        binding.tvVipTitle.setFsSpan(R.string.vip_morph_default_title)

        // The e-mail block is shown only when the billing manager asks for an e-mail.
        binding.llEmail.visibility = if (fsBillingManager.needEmail()) View.VISIBLE else View.GONE
        // Toggles the field, then reads the new visibility, so the arrow turns to -180 when the
        // field opens and back to 0 when it closes.
        binding.llEmailHint.setOnClickListener {
            binding.email.visibility = if (binding.email.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            AnimationUtils.getRotate(binding.ivEmailArrow, if (binding.email.visibility == View.VISIBLE) -180 else 0).start()
        }
        // With delay 0 the check still runs on a later pass of the main loop, not inside the text
        // change itself.
        binding.email.addTextChangedListener(EmailWatcher(delay = 0, lifecycle = lifecycle, binding = binding, fragment = this))
        // Email
        binding.email.setText(fsBillingManager.defaultEmail)

        //Adv
        binding.advantages.adapter = FingerprintAdapter(listOf(VipMorphAdvantagesFingerprint(colorScheme))).apply {
            this.submitList(
                mutableListOf(
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_1)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_2)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_3)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_4)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_5)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_6)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_8)),
                ).apply {
                    // With the feature on, advantage 7 is inserted at index 0 so it leads the
                    // list, giving eight items instead of seven.
                    if (configManager.isFeatureActive(KnownFeatures.AdventCalendar)) {
                        this.add(0, VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_7)))
                    }
                }
            )
        }

        // Buy
        binding.buy.setText(R.string.vip_morph_buy)
        // Passes whatever selectDuration stored last, which is null before any subscription data
        // has arrived.
        binding.buy.setOnClickListener { this.subscribe(selectedSubscription) }

        // If vipActivity() returns null, the tap does nothing.
        binding.continueAdv.setOnClickListener { vipActivity()?.onAdv() }
        initNotTrialText()

        // Called last so that all views and adapters are ready before subscription data is
        // requested.
        getSubsData()
    }

    private var selectedSubscription: SubscriptionItem? = null

    /**
     * The incoming e-mail goes into the field, which triggers the watcher like typed text.
     */
    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        binding.email.setText(emailString)
        // Only the last three items are shown; with five subscriptions, items three to five
        // appear.
        tariffAdapter.submitList(subsItems.takeLast(3))
        // Keeps an earlier choice if an equal item is still in the new list; otherwise it falls
        // back to the first item of the full list. Nothing is selected when the list is empty.
        val selectSubscription = subsItems.firstOrNull { it == selectedSubscription } ?: subsItems.firstOrNull()
        if (selectSubscription != null) {
            selectDuration(selectSubscription)
        }
    }

    /**
     * Flags are changed in place on subsList items, so the whole adapter is redrawn instead of
     * specific rows.
     */
    private fun selectDuration(item: SubscriptionItem) {
        selectedSubscription = item
        for (subscriptionItem in subsList) {
            subscriptionItem.isSelected = subscriptionItem == item
        }
        tariffAdapter.notifyDataSetChanged()
    }

    // Validates the entered e-mail after the user stops typing for the given delay
    private class EmailWatcher(
        private val delay: Long,
        private val lifecycle: Lifecycle,
        private val binding: FragmentVipMorphAdvV1Binding,
        private val fragment: VipMorphAdvV1Fragment,
    ) : TextWatcher {
        private val handler: Handler = Handler(Looper.getMainLooper())
        /**
         * An empty placeholder lets the first removeCallbacks run before any check has been
         * posted.
         */
        private var runnable: Runnable = Runnable { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(text: Editable?) {
            // Each non-empty change cancels the pending check and posts a new one, so only the
            // latest text is checked; empty or null text just clears the error without cancelling
            // a pending check.
            if (text != null && text.isNotEmpty()) {
                handler.removeCallbacks(runnable)
                runnable = EmailCheck(lifecycle, text, fragment, binding)
                handler.postDelayed(runnable, delay)
            } else {
                binding.email.error = null
            }
        }
    }

    /**
     * Holds the live Editable rather than a copy, so it reads the text as it is when it runs.
     */
    private class EmailCheck(
        private val lifecycle: Lifecycle,
        private val text: Editable,
        private val fragment: VipMorphAdvV1Fragment,
        private val binding: FragmentVipMorphAdvV1Binding
    ) : Runnable {
        override fun run() {
            // When not resumed, neither receiptEmail nor the error is updated.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                fragment.receiptEmail = text.toString()
                binding.email.error = if (text.isEmailCorrect()) null else fragment.getString(R.string.store_email_invalid)
            }
        }
    }

    companion object {
        fun newInstance() = VipMorphAdvV1Fragment()
    }
}
