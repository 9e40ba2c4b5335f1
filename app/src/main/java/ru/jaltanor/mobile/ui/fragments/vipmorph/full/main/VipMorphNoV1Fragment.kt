/*
 * Builds a full-screen VIP purchase page whose colours all come from colorScheme, with tariff
 * cards, a list of advantages, an optional receipt email field and a buy button. The tariff
 * adapter's click callback and onSubsInfoReceived both go through selectDuration, which is the
 * single place that records the chosen SubscriptionItem, rewrites the buy button text and
 * refreshes which card shows as selected. The buy button then passes that stored item to
 * subscribe, so until a duration has been selected it passes null. The email field stores what the
 * user types into receiptEmail through a main-thread handler.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.main

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
import ru.jaltanor.mobile._new.core.extensions.setTint
import ru.jaltanor.mobile._new.core.extensions.setDrawableRes
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setHintColor
import ru.jaltanor.mobile._new.core.extensions.setCDATA
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.ui.AnimationUtils
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentVipMorphNoV1Binding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.vip.main.VipTariffV1Fingerprint
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment

/**
 * configManager is injected in inject and read in initViews, so injection has to be complete
 * before the views are set up.
 */
class VipMorphNoV1Fragment : VipMorphBuyBaseFragment<FragmentVipMorphNoV1Binding>(R.layout.fragment_vip_morph_no_v1) {

    companion object {
        fun newInstance() = VipMorphNoV1Fragment()
    }

    override val binding by viewBinding(FragmentVipMorphNoV1Binding::bind)

    @Inject
    lateinit var configManager: ConfigManager

    private var selectedSubscription: SubscriptionItem? = null

    /**
     * Created lazily on first access; selecting a tariff card calls selectDuration with that
     * card's item.
     */
    private val tariffAdapter by lazy {
        FingerprintAdapter(
            VipTariffV1Fingerprint(colorScheme) { selectDuration(it) })
    }

    override fun initViews() {
        with(binding) {
            root.animateLayoutChanges()

            // The second argument is false only for the Black scheme and true for every other
            // scheme.
            setStatusBarColorRes(colorScheme.bgColor, colorScheme != VipMorphColorScheme.Black)

            root.setBg(colorScheme.pattern)

            topBg.setBgColor(colorScheme.bgColor)
            bottomBg.setBgColor(colorScheme.bgColor)
            close.setTint(colorScheme.textColor)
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

            rvTariff.adapter = tariffAdapter

            tvVipTitle.setFsSpan(R.string.vip_morph_default_title)

            // The email block appears only when the billing manager reports that an email is
            // needed.
            llEmail.isVisible = fsBillingManager.needEmail()
            llEmailHint.setOnClickListener {
                // Tapping the hint toggles the field, and the arrow turns to -180 degrees when the
                // field is shown and back to 0 when it is hidden.
                val visibility = if (email.isVisible) View.GONE else View.VISIBLE
                email.visibility = visibility
                val rotation = if (visibility == View.VISIBLE) -180 else 0
                AnimationUtils.getRotate(ivEmailArrow, rotation).start()
            }

            // Stores and validates the receipt email after user input while the screen is resumed
            email.addTextChangedListener(object : TextWatcher {
                private val handler = Handler(Looper.getMainLooper())
                private var runnable = Runnable { }

                override fun afterTextChanged(text: Editable?) {
                    // Clearing the text removes the error but leaves receiptEmail holding its last
                    // stored value.
                    if (text.isNullOrEmpty())
                        email.error = null
                    else {
                        // Removing the pending runnable before posting a new one means several
                        // edits made in the same main-loop pass produce a single store and
                        // validation, using the latest text.
                        handler.removeCallbacks(runnable)
                        runnable = Runnable {
                            // The lifecycle check runs when the posted runnable executes, not when
                            // the text changed; if the fragment is not resumed at that moment, the
                            // text is neither stored nor validated.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                receiptEmail = text.toString()
                                email.error =
                                    if (text.isEmailCorrect()) null else getString(R.string.store_email_invalid)
                            }
                        }
                        handler.postDelayed(runnable, 0)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
            email.setText(fsBillingManager.getDefaultEmail())

            advantages.adapter = FingerprintAdapter(
                listOf(
                    VipMorphAdvantagesFingerprint(colorScheme)
                )
            ).apply {
                // Seven advantages are always listed, and advantage_8 follows advantage_6.
                submitList(
                    arrayOf(
                        VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_1)),
                        VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_2)),
                        VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_3)),
                        VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_4)),
                        VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_5)),
                        VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_6)),
                        VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_8))
                    ).toMutableList().also { list ->
                        if (configManager.isFeatureActive(KnownFeatures.AdventCalendar)) {
                            // When the AdventCalendar feature is active, advantage_7 is inserted
                            // at index 0, so it shows first and the list has eight entries.
                            list.add(0, VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_7)))
                        }
                    }
                )
            }

            close.setOnClickListener { activity?.finish() }
            buy.setOnClickListener { subscribe(selectedSubscription) }

            initNotTrialText()

            getSubsData()
        }
    }

    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        // Setting the text fires the email watcher, so this value also goes through the delayed
        // store and validation.
        binding.email.setText(emailString)

        // Only the last three plans are shown; with five plans, the third, fourth and fifth appear
        // as cards.
        tariffAdapter.submitList(subsItems.takeLast(3))
        (subsItems.find { it == selectedSubscription } ?: subsItems.firstOrNull())?.let(::selectDuration)
    }

    /**
     * The item comes either from a tariff card click or from onSubsInfoReceived.
     */
    fun selectDuration(item: SubscriptionItem) {
        selectedSubscription = item

        // The button text is built from the item's formatted period and its price.
        binding.buy.setFsSpan(
            getString(
                R.string.vip_morph_no_v1_button,
                item.getFormattedPeriod(context),
                item.fsPrice()
            )
        )

        // Exactly one entry in subsList ends up selected, the one equal to item; every other entry
        // is cleared.
        subsList.forEach {
            it.isSelected = it == item
        }
        // A full refresh is needed because isSelected is changed on the existing objects, and no
        // new list is submitted to the adapter.
        tariffAdapter.notifyDataSetChanged()
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }
}
