/*
 * Shows an onboarding purchase screen with subscription tariffs, an advantages list and an
 * optional receipt email field, all styled from the inherited colorScheme. initViews styles and
 * wires the views, then calls getSubsData; the answer comes back through onSubsInfoReceived, which
 * fills the tariff list and preselects an item through selectDuration. The buy button sends an
 * onboarding event and passes selectedSubscription to subscribe, and onVipSubPurchased closes the
 * activity with RESULT_OK. A shared main-thread handler reveals the close button after a
 * remote-configured delay and is cleared in onDestroyView.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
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
import ru.jaltanor.mobile.databinding.FragmentVipMorphOnboardV2Binding
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.vip.main.VipTariffFingerprint
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VipMorphOnboardV2Fragment : VipMorphBuyBaseFragment<FragmentVipMorphOnboardV2Binding>(R.layout.fragment_vip_morph_onboard_v2) {

    override val binding: FragmentVipMorphOnboardV2Binding by viewBinding(FragmentVipMorphOnboardV2Binding::bind)

    @Inject
    lateinit var onboardLocalStepsManager: OnboardLocalStepsManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Set only by selectDuration; it stays null until a tariff is chosen, and then buy passes null
     * to subscribe and the event card name is empty.
     */
    private var selectedSubscription: SubscriptionItem? = null

    /**
     * Used only for the close-button timer; the email TextWatcher keeps its own handler, so
     * onDestroyView does not cancel pending email checks.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Lazy, so colorScheme is read on first use in initViews; every tariff click goes through
     * selectDuration.
     */
    private val tariffAdapter by lazy {
        FingerprintAdapter(
            VipTariffFingerprint(colorScheme) {
                selectDuration(it)
            }
        )
    }

    companion object {
        fun newInstance(): VipMorphOnboardV2Fragment {
            return VipMorphOnboardV2Fragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation of the fragment, so stored onboarding step
        // data is cleared each time.
        onboardLocalStepsManager.clearOnboardData()
        // Enabled and tied to this fragment's lifecycle, so Back is consumed and ignored while the
        // fragment is at least started; close and a purchase are the exits this screen offers.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            true
        ) {
            // Заглушка ничего не делает при нажатии на кнопку Назад
        }
    }

    override fun initViews() {
        binding.root.animateLayoutChanges()
        // The second argument is false only for the Black scheme.
        setStatusBarColorRes(colorScheme.bgColor, colorScheme != VipMorphColorScheme.Black)
        binding.root.setBg(colorScheme.pattern)
        binding.topBg.setBgColor(colorScheme.bgColor)
        binding.bottomBg.setBgColor(colorScheme.bgColor)
        binding.close.setTint(colorScheme.textColor)
        binding.tvVipTitle.setColor(colorScheme.textColor)
        binding.tvTerms.setColor(colorScheme.termTextColor)
        binding.tvTerms.setCDATA(R.string.vip_morph_terms, colorScheme.termTextColor)
        binding.advantagesContainer.setBg(colorScheme.cardBg)
        binding.hintEmail.setColor(colorScheme.termTextColor)
        binding.email.setColor(colorScheme.emailTextColor)
        binding.email.setHintColor(colorScheme.termTextColor)
        binding.email.setBg(colorScheme.emailBg)
        binding.tvNotTrial.setColor(colorScheme.termTextColor)
        binding.rvTariff.adapter = tariffAdapter

        binding.tvVipTitle.setFsSpan(R.string.onboard_vip_title)

        showCloseBtnOnTimeout()

        // The email block is shown only when the billing manager asks for an email.
        binding.llEmail.isVisible = fsBillingManager.needEmail()

        binding.llEmailHint.setOnClickListener {
            binding.email.isVisible = !binding.email.isVisible
            // The arrow turns to -180 degrees when the field opens and back to 0 when it closes.
            val toRotate = if (binding.email.isVisible) -180 else 0
            AnimationUtils.getRotate(binding.ivEmailArrow, toRotate).start()
        }

        binding.email.addTextChangedListener(object : TextWatcher {
            var runnable = Runnable { }
            val handler = Handler(Looper.getMainLooper())
            val delay: Long = 0 // Milliseconds
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each non-empty edit cancels the pending check and posts a new one; with a delay of 0
            // it runs on the next main-loop pass. The runnable stores receiptEmail and sets the
            // error only if the fragment is RESUMED at that moment, otherwise that edit is
            // dropped. Empty text clears the error but leaves receiptEmail as it was.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    handler.removeCallbacks(runnable)
                    runnable = Runnable {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            receiptEmail = s.toString()
                            binding.email.error =
                                if (s.isEmailCorrect()) null else getString(R.string.store_email_invalid)
                        }
                    }
                    handler.postDelayed(runnable, delay)
                } else {
                    binding.email.error = null
                }
            }
        })

        // Setting the text here goes through the watcher above.
        binding.email.setText(fsBillingManager.getDefaultEmail())

        // One fingerprint renders all eight advantage strings in a fixed order.
        binding.advantages.adapter =
            FingerprintAdapter(
                listOf(VipMorphAdvantagesFingerprint(colorScheme))
            ).apply {
                submitList(
                    getVipMorphAdvantagesList().toMutableList()
                )
            }

        binding.close.setOnClickListener {
            // Finishes without setting a result here, unlike onVipSubPurchased.
            activity?.finish()
        }

        binding.buy.setText(R.string.vip_morph_buy)
        binding.buy.setOnClickListener {
            // For a VIP item with period 12 the card name is "VIP12".
            sendOnboardingStepEventWithParams(
                "VIP",
                hashMapOf("card" to getOnboardVipCardName(selectedSubscription))
            )
            subscribe(selectedSubscription)
        }

        initNotTrialText()

        getSubsData()
    }

    /**
     * Reports the same card name as the buy click, with "Purchased" as the third argument.
     */
    override fun onVipSubPurchased() {
        sendOnboardingStepEventWithParams(
            "VIP",
            hashMapOf("card" to getOnboardVipCardName(selectedSubscription)),
            "Purchased"
        )
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun getVipMorphAdvantagesList(): List<VipMorphAdvantageItem> {
        return listOf(
            VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_1)),
            VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_2)),
            VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_3)),
            VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_4)),
            VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_5)),
            VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_6)),
            VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_7)),
            VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_8))
        )
    }

    private fun showCloseBtnOnTimeout() {
        // The config value is in seconds; a value of 5 reveals the close button after 5000 ms.
        handler.postDelayed({
            binding.close.isVisible = true
        }, TimeUnit.SECONDS.toMillis(remoteConfig.getLong(ConfigField.OnbVipCloseDelay)))
    }

    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        binding.email.setText(emailString)
        // Only the last three items are shown: of five items, the third to fifth appear.
        tariffAdapter.submitList(subsItems.takeLast(3))
        // Keeps the previous selection if an equal item is still present, else takes the first
        // item of the full list, which with more than three items is not among the shown ones.
        val item = subsItems.firstOrNull { it == selectedSubscription } ?: subsItems.firstOrNull()
        item?.let { selectDuration(it) }
    }

    fun selectDuration(item: SubscriptionItem) {
        selectedSubscription = item
        // Flags are set on the inherited subsList, not on subsItems, and changed in place, so the
        // adapter needs a full refresh.
        subsList.forEach { it.isSelected = it == item }
        tariffAdapter.notifyDataSetChanged()
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    /**
     * Returns an empty string for null or non-VIP items.
     */
    private fun getOnboardVipCardName(item: SubscriptionItem?) =
        if (item != null && item.isVip()) "VIP${item.period}" else ""

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending close-button reveal so it does not touch the binding after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
