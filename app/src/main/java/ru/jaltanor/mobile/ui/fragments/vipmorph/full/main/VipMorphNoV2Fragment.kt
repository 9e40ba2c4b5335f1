/*
 * Builds a VIP subscription purchase screen: initViews themes the views from colorScheme, wires an
 * optional receipt email field, fills the advantages list and then calls getSubsData. When
 * subscription data arrives through onSubsInfoReceived, the last three items are shown as tariffs
 * and one is selected through selectDuration, which is also the tariff rows' click callback. The
 * chosen item is kept in selectedSubscription and handed to subscribe when buy is pressed.
 * configManager is field-injected in inject and read during initViews, so injection has to happen
 * before view setup or the lateinit access throws.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.main

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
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
import ru.jaltanor.mobile.databinding.FragmentVipMorphNoV2Binding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.vip.main.VipTariffFingerprint
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment

class VipMorphNoV2Fragment : VipMorphBuyBaseFragment<FragmentVipMorphNoV2Binding>(R.layout.fragment_vip_morph_no_v2) {

    companion object {

        fun newInstance(): VipMorphNoV2Fragment =
            VipMorphNoV2Fragment()
    }

    override val binding by viewBinding(
        { fragment: Fragment -> FragmentVipMorphNoV2Binding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * Stays null until subscription data arrives or a tariff is clicked, so an early buy tap
     * passes null to subscribe.
     */
    private var selectedSubscription: SubscriptionItem? = null

    private val tariffAdapter by lazy {
        // Created on first access, so colorScheme is read then rather than at construction.
        FingerprintAdapter(VipTariffFingerprint(colorScheme) { selectDuration(it) })
    }

    override fun initViews() = with(binding) {
        root.animateLayoutChanges()
        colorScheme.let {
            setStatusBarColorRes(it.bgColor, it != VipMorphColorScheme.Black)
            root.setBg(it.pattern)
            topBg.setBgColor(it.bgColor)
            bottomBg.setBgColor(it.bgColor)

            close.setTint(it.textColor)
            tvVipTitle.setColor(it.textColor)
            tvTerms.setColor(it.termTextColor)
            tvTerms.setCDATA(R.string.vip_morph_terms, it.termTextColor)
            advantagesContainer.setBg(it.cardBg)
            // vipBadge is optional; when it is null the badge keeps its layout drawable.
            it.vipBadge?.let { advantagesVipBadge.setDrawableRes(it) }
            hintEmail.setColor(it.termTextColor)
            email.setColor(it.emailTextColor)
            email.setHintColor(it.termTextColor)
            email.setBg(it.emailBg)
            tvNotTrial.setColor(it.termTextColor)
        }

        rvTariff.adapter = tariffAdapter
        tvVipTitle.setFsSpan(R.string.vip_morph_default_title)

        // The email row is shown only when the billing manager asks for an email.
        llEmail.isVisible = fsBillingManager.needEmail()
        llEmailHint.setOnClickListener {
            email.isVisible = !email.isVisible
            // The arrow turns to -180 degrees when the field opens and back to 0 when it closes.
            AnimationUtils.getRotate(ivEmailArrow, if (email.isVisible) -180 else 0).start()
        }

        email.addTextChangedListener(object : TextWatcher {
            private val handler = Handler(Looper.getMainLooper())
            private var runnable: Runnable = Runnable {}

            override fun afterTextChanged(editable: Editable?) {
                // An empty field shows no error and leaves receiptEmail unchanged.
                if (editable.isNullOrEmpty()) {
                    email.error = null
                    return
                }

                // Each edit drops the pending check, so only the latest text is validated even
                // with a zero delay.
                handler.removeCallbacks(runnable)
                runnable = Runnable {
                    // The check runs later on the main thread and does nothing unless the fragment
                    // is at least resumed at that moment.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@Runnable

                    val emailString = editable.toString()
                    // receiptEmail takes the text even when it is invalid; the error only marks
                    // the field.
                    receiptEmail = emailString
                    email.error =
                        if (emailString.isEmailCorrect()) null
                        else getString(R.string.store_email_invalid)
                }
                handler.postDelayed(runnable, 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Goes through the watcher above, so the default email is validated like typed text.
        email.setText(fsBillingManager.defaultEmail)

        advantages.adapter = FingerprintAdapter(
            listOf(VipMorphAdvantagesFingerprint(colorScheme))
        ).apply {
            submitList(
                mutableListOf(
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_1)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_2)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_3)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_4)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_5)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_6)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_8)),
                ).apply {
                    // With the feature active the extra advantage goes first, giving eight rows
                    // instead of seven.
                    if (configManager.isFeatureActive(KnownFeatures.AdventCalendar)) {
                        add(0, VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_7)))
                    }
                }
            )
        }

        close.setOnClickListener { activity?.finish() }
        buy.setText(R.string.vip_morph_buy)
        // Reads the selection at click time, so it follows whatever selectDuration last set.
        buy.setOnClickListener { subscribe(selectedSubscription) }

        initNotTrialText()

        getSubsData()
    }

    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        with(binding) {
            email.setText(emailString)

            // Only the last three items are listed; with five items, the third to fifth are shown.
            tariffAdapter.submitList(subsItems.takeLast(3))

            // The previous choice is kept if an equal item is in the new list; otherwise the first
            // item of the full list is chosen, which with five items is not among the three rows
            // shown.
            val sub = subsItems.find { it == selectedSubscription } ?: subsItems.firstOrNull()
            sub?.let { selectDuration(it) }
        }
    }

    private fun selectDuration(item: SubscriptionItem) {
        selectedSubscription = item
        // Marks the matching item selected and clears the rest, then the whole tariff list is
        // redrawn so rows reflect the flags.
        subsList.forEach { it.isSelected = it == item }
        tariffAdapter.notifyDataSetChanged()
    }

    override fun inject() {
        // Fills configManager from the application component.
        Fotostrana.getAppComponent().inject(this)
    }
}
