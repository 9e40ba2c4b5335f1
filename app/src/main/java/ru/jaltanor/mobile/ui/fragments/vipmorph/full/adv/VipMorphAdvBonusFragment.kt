/*
 * Shows a VIP subscription offer with a bonus whose header, countdown and price come from remote
 * feature config and billing data. initViews wires up the optional receipt e-mail field and the
 * buttons, then asks for subscription data and feature config. onSubsInfoReceived stores the
 * chosen item in selectedSubscription, which the buy button later passes to subscribe. The config
 * callback picks a header layout by bonus type and starts a countdown from the feature's ttl. The
 * timer is shared state: each restart and onDestroy cancel it first.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.adv

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.animateLayoutChanges
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.isEmailCorrect
import ru.jaltanor.mobile._new.core.extensions.setCDATA
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile._new.core.extensions.setText
import ru.jaltanor.mobile._new.core.extensions.updateTry
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.ui.AnimationUtils
import ru.jaltanor.mobile.databinding.FragmentVipMorphAdvBonusBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment
import ru.jaltanor.mobile.utils.DateTime

class VipMorphAdvBonusFragment : VipMorphBuyBaseFragment<FragmentVipMorphAdvBonusBinding>(R.layout.fragment_vip_morph_adv_bonus) {

    /**
     * Read in updateFeatureData, so it must be injected before that runs.
     */
    @Inject lateinit var configManager: ConfigManager

    override val binding: FragmentVipMorphAdvBonusBinding by viewBinding(FragmentVipMorphAdvBonusBinding::bind)

    /**
     * Stays null until onSubsInfoReceived finds an item, so a buy tap before then passes null to
     * subscribe.
     */
    private var selectedSubscription: SubscriptionItem? = null
    /**
     * Kept so a running countdown can be cancelled on restart and in onDestroy; null when none
     * runs.
     */
    private var timer: CountDownTimer? = null

    override fun initViews() {
        with(binding) {
            root.animateLayoutChanges()

            setSystemBarsColorRes(R.color.gray_cod, false)

            // The receipt e-mail block is shown only when the billing manager requires an e-mail.
            llEmail.isVisible = fsBillingManager.needEmail()

            llEmailHint.setOnClickListener {
                // Toggles the field and rotates the arrow to -180 when it opens and back to 0 when
                // it closes.
                email.isVisible = !email.isVisible
                AnimationUtils.getRotate(ivEmailArrow, if (email.isVisible) -180 else 0).start()
            }

            // Validates the receipt e-mail once the user has typed something
            email.addTextChangedListener(object : TextWatcher {
                private val handler = Handler(Looper.getMainLooper())
                // Starts as a no-op so the first removeCallbacks has a valid target.
                private var runnable: Runnable = Runnable { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(text: Editable?) {
                    if (text != null && text.isNotEmpty()) {
                        // Drops any pending check so only the latest text is validated; even a
                        // zero delay defers the work to a later main-loop pass.
                        handler.removeCallbacks(runnable)
                        runnable = Runnable {
                            // Text that arrives while the fragment is below RESUMED neither
                            // updates receiptEmail nor shows an error.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                receiptEmail = text.toString()
                                email.error = if (text.isEmailCorrect()) {
                                    null
                                } else {
                                    getString(R.string.store_email_invalid)
                                }
                            }
                        }
                        handler.postDelayed(runnable, 0L)
                    } else {
                        // Emptying the field clears the error but leaves receiptEmail at its last
                        // value.
                        email.error = null
                    }
                }
            })
            // The watcher is already registered, so this prefill goes through the same validation.
            email.setText(fsBillingManager.getDefaultEmail())

            btnBuyVip.setOnClickListener { subscribe(selectedSubscription) }

            continueAdv.setOnClickListener { vipActivity()?.onAdv() }

            tvTerms.setCDATA(R.string.vip_morph_terms)

            initNotTrialText()

            getSubsData()

            updateFeatureData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer ticks after the fragment is destroyed.
        stopTimer()
    }

    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        with(binding) {
            email.setText(emailString)

            (subsItems.firstOrNull { it.isOneWeeksVip() } ?: subsItems.firstOrNull())?.let { purchase ->
                selectedSubscription = purchase

                btnBuyVip.setText(R.string.vip_morph_bonus_button, purchase.fsPrice())
            }
        }
    }

    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override fun onVipSubPurchased() {
        // Records the purchase in the feature's local data.
        KnownFeatures.VipWithBonus.Data.localVipPurchased = true
    }

    private fun updateFeatureData() {
        configManager.updateTry(this) { config ->
            KnownFeatures.VipWithBonus.getData(configManager)?.let { data ->

                val subscription = data.firstProduct()
                val roundedValue = data.getRoundedValue()
                // Falls back to 0 when the feature has no first product.
                val subPeriod = subscription?.fsItemAmount() ?: 0

                withBindingSafe {

                    // ttl is in seconds, so 3600 becomes 3600000 ms.
                    starTimer(TimeUnit.SECONDS.toMillis(data.ttl))

                    // Shows the config's formatted time at once; the timer's ticks then overwrite
                    // it.
                    tvTimer.text = data.getTimeHhMmSs()

                    // Each known type makes exactly one header group visible; any other type
                    // leaves the views as they were.
                    when (data.getType()) {
                        KnownFeatures.VipWithBonus.Type.Percent -> {

                            groupTopPercent.visible()
                            groupTopMultiply.gone()
                            groupTopFree.gone()

                            tvTopTextPercent.setFsText(R.string.vip_morph_bonus_top_text_percent, roundedValue, subPeriod)
                            tvTopInfo.setText(R.string.vip_morph_bonus_top_info_percent, roundedValue, subPeriod)
                        }
                        KnownFeatures.VipWithBonus.Type.Multiplier -> {

                            groupTopPercent.gone()
                            groupTopMultiply.visible()
                            groupTopFree.gone()

                            tvTopTextMultiply.setFsText(R.string.vip_morph_bonus_top_text_multiply, subPeriod)
                            tvTopInfo.setText(R.string.vip_morph_bonus_top_info_multiply, subPeriod)
                            // Prefixes the rounded bonus value with "X".
                            tvTopMultiplier.text = "X".plus(data.getRoundedValue())
                        }
                        KnownFeatures.VipWithBonus.Type.Free -> {

                            groupTopPercent.gone()
                            groupTopMultiply.gone()
                            groupTopFree.visible()

                            tvTopTextFree.setFsText(R.string.vip_morph_bonus_top_text_free, subPeriod)
                            tvTopInfo.setText(R.string.vip_morph_bonus_top_info_free, subPeriod)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun starTimer(duration: Long) {
        // Cancels any earlier countdown so repeated config updates never leave two timers writing
        // to the same view.
        stopTimer()
        timer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Runs every 1000 ms; bindingSafe makes updates no-ops once the view is gone.
                bindingSafe?.tvTimer?.text = DateTime.millisToHhMmSs(millisUntilFinished)
            }

            override fun onFinish() {
                // Pins the display at zero when the countdown ends.
                bindingSafe?.tvTimer?.text = DateTime.millisToHhMmSs(0L)
            }
        }.start()
    }


    private fun stopTimer() {
        // When no timer exists, this only resets the field to null.
        timer?.cancel()
        timer = null
    }

    companion object {
        fun newInstance() = VipMorphAdvBonusFragment()
    }
}
