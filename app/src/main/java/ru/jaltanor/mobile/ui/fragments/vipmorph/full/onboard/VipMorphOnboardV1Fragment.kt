/*
 * Onboarding subscription-offer screen built on VipMorphBuyBaseFragment. onCreate clears stored
 * onboarding data and blocks back navigation. initViews then themes every view from colorScheme,
 * wires the email field, the advantages list and the close and buy buttons, and finally calls
 * getSubsData. When the base reports subscription data in onSubsInfoReceived, the last three items
 * fill the tariff list and a selection is restored or defaulted through selectDuration, which
 * keeps selectedSubscription and the items' isSelected flags in step. Buying logs an onboarding
 * event and calls subscribe; a completed purchase logs a "Purchased" event, sets RESULT_OK and
 * finishes the activity.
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject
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
import ru.jaltanor.mobile.databinding.FragmentVipMorphOnboardV1Binding
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.vip.main.VipTariffV1Fingerprint
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class VipMorphOnboardV1Fragment :
    VipMorphBuyBaseFragment<FragmentVipMorphOnboardV1Binding>(R.layout.fragment_vip_morph_onboard_v1) {

    /**
     * Both injected fields are filled by inject() through the app component; onCreate reads this
     * one, so injection must already have run by then.
     */
    @Inject
    lateinit var onboardLocalStepsManager: OnboardLocalStepsManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override val binding by viewBinding(FragmentVipMorphOnboardV1Binding::bind)
    /**
     * This main-thread handler holds the delayed close-button task; onDestroyView clears it so the
     * task cannot reach the binding after the view is gone.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Stays null until selectDuration runs; buy passes it to subscribe as is, and the analytics
     * card name is then empty.
     */
    private var selectedSubscription: SubscriptionItem? = null

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is not checked, so this also runs when the fragment is recreated.
        onboardLocalStepsManager.clearOnboardData()
        // Swallow back presses while the onboarding VIP screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {

        }
    }

    /**
     * Created on first access; a tap on a tariff card goes to selectDuration.
     */
    private val tariffAdapter by lazy {
        FingerprintAdapter(
            VipTariffV1Fingerprint(colorScheme) {
                selectDuration(it)
            }
        )
    }

    override fun initViews() = with(binding) {
        root.animateLayoutChanges()

        val colorScheme = colorScheme
        // The second argument is false only for the Black scheme.
        setStatusBarColorRes(colorScheme.bgColor, colorScheme != VipMorphColorScheme.Black)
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

        // The email row is shown only when the billing manager says an email is needed.
        llEmail.isVisible = fsBillingManager.needEmail()

        // Toggles the email field; the arrow turns to -180 degrees when the field opens and back
        // to 0 when it hides.
        llEmailHint.setOnClickListener {
            binding.email.isVisible = !binding.email.isVisible
            val angle = if (binding.email.isVisible) -180 else 0
            AnimationUtils.getRotate(ivEmailArrow, angle).start()
        }
        email.addTextChangedListener(object : TextWatcher {
            // Each non-empty change removes the pending runnable before posting a new one, so only
            // the latest text is applied.
            private var runnable: Runnable = Runnable { }
            private val handler = Handler(Looper.getMainLooper())
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    handler.removeCallbacks(runnable)
                    runnable = Runnable {
                        // The runnable is posted with zero delay and runs on a later main-loop
                        // pass, so the fragment may have left RESUMED by then; in that case
                        // nothing is updated.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            // Even invalid text is stored as receiptEmail; validity only decides
                            // whether the error is shown.
                            receiptEmail = s.toString()
                            email.error = if (s?.isEmailCorrect() == true)
                                null
                            else
                                getString(R.string.store_email_invalid)
                        }
                    }
                    handler.postDelayed(runnable, 0)
                } else {
                    email.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // setText fires the watcher, so the default email goes through the same store-and-validate
        // path.
        email.setText(fsBillingManager.getDefaultEmail())


        advantages.adapter = FingerprintAdapter(
            listOf(
                VipMorphAdvantagesFingerprint(colorScheme)
            )
        ).apply {
            // Always the same eight advantage strings, in resource order.
            submitList(getVipMorphAdvantagesList().toMutableList())
        }

        close.setOnClickListener {
            activity?.finish()
        }

        buy.setText(R.string.vip_morph_buy)
        buy.setOnClickListener {
            // The event is sent before subscribe, so it is logged even if the purchase does not
            // complete.
            sendOnboardingStepEventWithParams(
                "VIP",
                hashMapOf(
                    "card" to getOnboardVipCardName(selectedSubscription)
                )
            )
            subscribe(selectedSubscription)
        }
        initNotTrialText()
        getSubsData()
    }

    override fun onVipSubPurchased() {
        sendOnboardingStepEventWithParams(
            "VIP",
            hashMapOf(
                "card" to getOnboardVipCardName(selectedSubscription)
            ),
            "Purchased"
        )
        // RESULT_OK tells the calling activity that the purchase went through.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun getOnboardVipCardName(item: SubscriptionItem?): String {
        // A VIP item with period 12 gives "VIP12"; a null or non-VIP item gives an empty name.
        return if (item != null && item.isVip()) "VIP${item.period}"
        else ""
    }

    private fun getVipMorphAdvantagesList() = listOf(
        VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_1)),
        VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_2)),
        VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_3)),
        VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_4)),
        VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_5)),
        VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_6)),
        VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_7)),
        VipMorphAdvantageItem(getString(R.string.vip_morph_onboard_advantage_8))
    )

    private fun showCloseBtnOnTimeout() {
        // The delay is in seconds: 5 becomes 5000 ms, and 0 shows the button on the next loop
        // pass.
        val timeout = remoteConfig.getLong(ConfigField.OnbVipCloseDelay)
        handler.postDelayed({
            binding.close.isVisible = true
        }, TimeUnit.SECONDS.toMillis(timeout))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        // This replaces the field text, which runs the watcher again.
        binding.email.setText(emailString)
        // Only the last three items are shown: from five items, the third to fifth; with fewer
        // than three, all of them.
        tariffAdapter.submitList(subsItems.takeLast(3))

        //Пытаемся найти ту подписку которая уже была выбрана
        val selectedItem = subsItems.firstOrNull {
            it == selectedSubscription
        } ?: subsItems.firstOrNull()

        selectedItem?.let {
            selectDuration(it)
        }
    }

    private fun selectDuration(item: SubscriptionItem) {
        selectedSubscription = item
        // subsList belongs to the base class; exactly the items equal to the chosen one are
        // flagged.
        subsList.forEach {
            it.isSelected = it == item
        }
        // The flags are changed on the existing objects, so the whole adapter is redrawn rather
        // than diffed.
        tariffAdapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * Takes no arguments; all data comes from injection and the base class.
         */
        fun newInstance() = VipMorphOnboardV1Fragment()
    }
}
