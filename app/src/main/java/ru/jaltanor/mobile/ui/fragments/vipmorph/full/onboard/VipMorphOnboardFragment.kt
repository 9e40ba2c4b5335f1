/*
 * Shows a VIP subscription offer during onboarding, styled by the inherited colorScheme, and hands
 * the chosen tariff to the base class purchase flow. onCreate clears stored onboarding step data
 * and blocks back presses, so this screen finishes the activity only through the close button or a
 * completed purchase. The close button is revealed after a delay taken from remote config.
 * initViews styles the views, wires an optional receipt-email field, fills the advantages list and
 * requests subscription data; onSubsInfoReceived then fills the tariff list and picks a selection.
 * selectedSubscription is the shared state read by the buy click, the analytics calls and
 * onVipSubPurchased.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.animateLayoutChanges
import ru.jaltanor.mobile._new.core.extensions.isEmailCorrect
import ru.jaltanor.mobile._new.core.extensions.setBg
import ru.jaltanor.mobile._new.core.extensions.setBgColor
import ru.jaltanor.mobile._new.core.extensions.setCDATA
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setHintColor
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.setTint
import ru.jaltanor.mobile._new.core.utils.config.ConfigField
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.ui.AnimationUtils
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentVipMorphOnboardBinding
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.vip.main.VipTariffFingerprint
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VipMorphOnboardFragment : VipMorphBuyBaseFragment<FragmentVipMorphOnboardBinding>(R.layout.fragment_vip_morph_onboard) {

    @Inject
    lateinit var onboardLocalStepsManager: OnboardLocalStepsManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Set only by selectDuration. It stays null until subscription data arrives, and in that case
     * buy passes null to subscribe and the analytics card name is empty.
     */
    private var selectedSubscription: SubscriptionItem? = null

    override val binding by viewBinding(FragmentVipMorphOnboardBinding::bind)

    /**
     * Main-thread handler that runs the close-button timer. Its pending callbacks are removed in
     * onDestroyView, so the delayed binding access does not run after the view is gone.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Lazy, so colorScheme is read on first use inside initViews. A tap on a tariff row goes
     * through selectDuration.
     */
    private val tariffAdapter by lazy {
        FingerprintAdapter(
            VipTariffFingerprint(colorScheme) { selectDuration(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, which includes re-creation from saved state.
        onboardLocalStepsManager.clearOnboardData()
        // Back press is swallowed on this screen
        requireActivity().onBackPressedDispatcher
            .addCallback(this, true) {
            }
    }

    override fun initViews() = with(binding) {
        root.animateLayoutChanges()
        val colorScheme = colorScheme

        // Light status bar icons are requested for every scheme except Black.
        setStatusBarColorRes(
            res = colorScheme.bgColor,
            isLight = colorScheme != VipMorphColorScheme.Black
        )

        root.setBg(colorScheme.pattern)
        topBg.setBgColor(colorScheme.bgColor)
        bottomBg.setBgColor(colorScheme.bgColor)

        close.setTint(colorScheme.textColor)

        tvVipTitle.setColor(colorScheme.textColor)

        tvTerms.setColor(colorScheme.termTextColor)
        tvTerms.setCDATA(R.string.vip_morph_terms, colorScheme.termTextColor)


        advantagesContainer.setBg(colorScheme.cardBg)

        hintEmail.setColor(colorScheme.termTextColor)
        email.setColor(colorScheme.emailTextColor)
        email.setHintColor(colorScheme.termTextColor)
        email.setBg(colorScheme.emailBg)

        tvNotTrial.setColor(colorScheme.termTextColor)

        rvTariff.adapter = tariffAdapter
        tvVipTitle.setFsSpan(R.string.onboard_vip_title)

        showCloseBtnOnTimeout()

        // The email block is shown only when the billing manager reports that an email is needed.
        llEmail.visibility = if(!fsBillingManager.needEmail()) View.GONE else View.VISIBLE

        llEmailHint.setOnClickListener {
            // Toggles the input and rotates the arrow to -180 degrees when it opens and back to 0
            // when it closes.
            email.isVisible = !email.isVisible
            val angle = if (email.isVisible) -180 else 0
            AnimationUtils.getRotate(ivEmailArrow, angle).start()
        }

        with(email) {
            addTextChangedListener(object : TextWatcher {
                private var handler = Handler(Looper.getMainLooper())
                private var runnable: Runnable = Runnable { }

                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isNotEmpty()) {
                        // Cancels the pending check so that only the newest text is applied. With
                        // a delay of 0 it runs on the next pass of the main loop.
                        handler.removeCallbacks(runnable)

                        runnable = Runnable {
                            // Text applied while the fragment is below RESUMED is dropped, so
                            // receiptEmail is not updated from it.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                receiptEmail = s.toString()
                                // Non-empty text that fails isEmailCorrect gets an error. Emptying
                                // the field clears the error but leaves receiptEmail at its last
                                // value.
                                error = if (!s.isEmailCorrect()) getString(R.string.store_email_invalid) else null
                            }
                        }
                        handler.postDelayed(runnable, 0)
                    } else {
                        error = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        // This prefill also passes through the watcher above.
        binding.email.setText(fsBillingManager.defaultEmail)

        advantages.adapter = FingerprintAdapter(
                listOf(VipMorphAdvantagesFingerprint(colorScheme))
            ).apply {
                submitList(getVipMorphAdvantagesList().toMutableList())
            }

        close.setOnClickListener {
            activity?.finish()
        }

        buy.setText(R.string.vip_morph_buy)
        buy.setOnClickListener {
            // Logs the selected card before starting the purchase. Both the log and the purchase
            // use the current selection, which may still be null.
            sendOnboardingStepEventWithParams(
                stepName = "VIP",
                params = hashMapOf("card" to getOnboardVipCardName(selectedSubscription)),
            )
            subscribe(selectedSubscription)
        }

        initNotTrialText()
        getSubsData()
    }

    /**
     * Logs a Purchased event and returns RESULT_OK to the caller before finishing the activity.
     */
    override fun onVipSubPurchased() {
        sendOnboardingStepEventWithParams(
            stepName = "VIP",
            params = hashMapOf("card" to getOnboardVipCardName(selectedSubscription)),
            paramsEvent = "Purchased"
        )
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        fun newInstance() = VipMorphOnboardFragment()
    }

    private fun getVipMorphAdvantagesList() = listOf(
        VipMorphAdvantageItem(
            text = getString(R.string.vip_morph_onboard_advantage_1)
        ),
        VipMorphAdvantageItem(
            text = getString(R.string.vip_morph_onboard_advantage_2)
        ),
        VipMorphAdvantageItem(
            text = getString(R.string.vip_morph_onboard_advantage_3)
        ),
        VipMorphAdvantageItem(
            text = getString(R.string.vip_morph_onboard_advantage_4)
        ),
        VipMorphAdvantageItem(
            text = getString(R.string.vip_morph_onboard_advantage_5)
        ),
        VipMorphAdvantageItem(
            text = getString(R.string.vip_morph_onboard_advantage_6)
        ),
        VipMorphAdvantageItem(
            text = getString(R.string.vip_morph_onboard_advantage_7)
        ),
        VipMorphAdvantageItem(
            text = getString(R.string.vip_morph_onboard_advantage_8)
        ),
    )

    private fun showCloseBtnOnTimeout() {
        // Remote config gives the delay in seconds, so 5 becomes 5000 ms. Until the timer fires,
        // close keeps the visibility set by the layout.
        val delay = TimeUnit.SECONDS.toMillis(remoteConfig.getLong(ConfigField.OnbVipCloseDelay))
        handler.postDelayed({
            binding.close.isVisible = true
        }, delay)
    }

    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        binding.email.setText(emailString)
        // Only the last three items are shown; with 5 items, items 3 to 5 appear. The selection
        // search runs over the full list: an item equal to the previous selection is kept,
        // otherwise the first item of the full list is chosen. An empty list leaves the selection
        // unchanged.
        tariffAdapter.submitList(subsItems.takeLast(3))
        subsItems.find { it == selectedSubscription }?.let { selectDuration(it) }
            ?: subsItems.firstOrNull()?.let { selectDuration(it) }
    }

    private fun selectDuration(item: SubscriptionItem) {
        selectedSubscription = item
        // subsList comes from the base class. Each item is marked selected only when it equals
        // item. The flags change in place without a new list being submitted, so every row is
        // redrawn.
        subsList.forEach { it.isSelected = it == item }
        tariffAdapter.notifyDataSetChanged()
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    private fun getOnboardVipCardName(item: SubscriptionItem?): String {
        // A VIP item with period 12 gives "VIP12". A null or non-VIP item gives an empty name.
        return if (item != null && item.isVip()) "VIP${item.period}" else ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the close-button timer if it has not fired yet.
        handler.removeCallbacksAndMessages(null)
    }
}
