/*
 * Builds a VIP purchase screen styled entirely from the inherited colorScheme, with a list of
 * advantages, a short tariff list and an optional receipt e-mail field. initViews wires and
 * colours the views, then calls getSubsData; the result comes back through onSubsInfoReceived,
 * which fills the tariff list and picks a tariff through selectDuration. selectedSubscription is
 * the state shared by these paths and read by the buy button. The e-mail field writes receiptEmail
 * after each non-empty edit.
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
import ru.jaltanor.mobile.databinding.FragmentVipMorphMainAdvBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.vip.main.VipTariffFingerprint
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment

class VipMorphAdvFragment
    : VipMorphBuyBaseFragment<FragmentVipMorphMainAdvBinding>(R.layout.fragment_vip_morph_main_adv) {

    companion object {
        fun newInstance() = VipMorphAdvFragment()
    }

    @Inject
    lateinit var configManager: ConfigManager

    override val binding by viewBinding { FragmentVipMorphMainAdvBinding.bind(it.requireView()) }

    // Created on first use. selectDuration is the item callback, so a tap on a tariff takes the
    // same selection path as onSubsInfoReceived.
    private val tariffAdapter by lazy { FingerprintAdapter(VipTariffFingerprint(colorScheme, ::selectDuration)) }

    override fun initViews() = with(binding) {
        root.animateLayoutChanges()

        // Every scheme except Black counts as light for the status bar.
        val isLight = colorScheme != VipMorphColorScheme.Black

        setStatusBarColorRes(colorScheme.bgColor, isLight = isLight)

        root.setBg(colorScheme.pattern)

        topBg.setBgColor(colorScheme.bgColor)
        bottomBg.setBgColor(colorScheme.bgColor)
        tvVipTitle.setColor(colorScheme.textColor)

        tvTerms.setColor(colorScheme.termTextColor)
        tvTerms.setCDATA(R.string.vip_morph_terms, colorScheme.termTextColor)

        advantagesContainer.setBg(colorScheme.cardBg)
        colorScheme.vipBadge?.let(advantagesVipBadge::setDrawableRes)

        hintEmail.setColor(colorScheme.termTextColor)

        email.setColor(colorScheme.emailTextColor)
        email.setHintColor(colorScheme.termTextColor)
        email.setBg(colorScheme.emailBg)
        tvNotTrial.setColor(colorScheme.termTextColor)

        continueAdv.setBg(colorScheme.strokeBg)

        rvTariff.adapter = tariffAdapter

        tvVipTitle.setFsSpan(R.string.vip_morph_default_title)

        llEmail.isVisible = fsBillingManager.needEmail()

        // Toggles the e-mail input. The arrow starts its rotation at -180 when the field has just
        // become visible and at 0 when it has just been hidden.
        llEmailHint.setOnClickListener {
            binding.email.isVisible = !binding.email.isVisible

            val from = if (binding.email.isVisible) -180 else 0
            AnimationUtils.getRotate(ivEmailArrow, from).start()
        }

        // Stores and validates the e-mail after user input, only while the fragment is resumed
        email.addTextChangedListener(object : TextWatcher {
            // The handler is bound to the main looper, so the posted runnable can touch views and
            // fragment state on the UI thread.
            private val handler = Handler(Looper.getMainLooper())
            private var runnable: Runnable = Runnable {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(text: Editable?) {
                if (text != null && text.isNotEmpty()) {
                    // Drops any still-pending runnable, so when several edits arrive before the
                    // main loop runs, only the latest text is applied. With a delay of 0, the post
                    // runs on a later pass of the main loop.
                    handler.removeCallbacks(runnable)
                    runnable = Runnable {
                        // If the fragment is below RESUMED when the post runs, the text is neither
                        // stored in receiptEmail nor validated.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            receiptEmail = text.toString()
                            email.error =
                                if (text.isEmailCorrect()) null else getString(R.string.store_email_invalid)
                        }
                    }
                    handler.postDelayed(runnable, 0)
                } else {
                    // Emptying the field only clears the error; receiptEmail keeps its last stored
                    // value.
                    email.error = null
                }
            }
        })
        // Prefilling goes through the watcher above like a user edit.
        email.setText(fsBillingManager.defaultEmail)

        advantages.adapter = FingerprintAdapter(listOf(VipMorphAdvantagesFingerprint(colorScheme))).apply {
            submitList(
                with(mutableListOf(
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_1)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_2)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_3)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_4)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_5)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_6)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_8)),
                )) {
                    // When the feature is active, advantage 7 is inserted at the top, giving eight
                    // rows instead of seven.
                    if (configManager.isFeatureActive(KnownFeatures.AdventCalendar)) {
                        add(0, VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_7)))
                    }
                    // Makes the with block return the list itself to submitList.
                    this
                }
            )
        }

        buy.setText(R.string.vip_morph_buy)

        buy.setOnClickListener { subscribe(selectedSubscription) }
        continueAdv.setOnClickListener { vipActivity()?.onAdv() }

        initNotTrialText()

        getSubsData()
    }

    // Replacing the text triggers the e-mail watcher again.
    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        binding.email.setText(emailString)

        // Only the last three items are shown; with five items, items three to five appear.
        tariffAdapter
            .submitList(subsItems.takeLast(3))

        (subsItems.find { it == selectedSubscription } ?: subsItems.firstOrNull())
            ?.let(::selectDuration)
    }

    private fun selectDuration(tariff: SubscriptionItem) {
        selectedSubscription = tariff

        // Sets isSelected on every entry of subsList, true only for entries equal to tariff.
        subsList.forEach { it.isSelected = it == tariff }

        // The flags are changed in place without a new list, so all rows are rebound to show them.
        tariffAdapter.notifyDataSetChanged()
    }

    // Null until onSubsInfoReceived finds an item or the user taps a tariff; the buy button passes
    // it to subscribe unchanged.
    private var selectedSubscription: SubscriptionItem? = null

    // configManager is only usable after this injection has run.
    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }
}
