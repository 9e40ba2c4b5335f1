/*
 * Shows a VIP subscription offer with a time-limited bonus and a countdown, and lets the user buy
 * it or close the screen. initViews wires the email field, close and buy buttons, then asks for
 * subscription data and feature data. onSubsInfoReceived picks the product the buy button will
 * purchase, and updateFeatureData fills the bonus texts and starts the countdown from the
 * feature's ttl. The countdown and an inactive feature both end by finishing the host activity.
 * The timer is shared state: starTimer replaces it, and onDestroy cancels it.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.main

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View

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
import ru.jaltanor.mobile.databinding.FragmentVipMorphBonusBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment
import ru.jaltanor.mobile.utils.DateTime

class VipMorphBonusFragment : VipMorphBuyBaseFragment<FragmentVipMorphBonusBinding>(R.layout.fragment_vip_morph_bonus) {

    override val binding: FragmentVipMorphBonusBinding by viewBinding(FragmentVipMorphBonusBinding::bind)

    /**
     * The only running countdown, kept so it can be cancelled; starTimer and stopTimer keep at
     * most one alive.
     */
    private var timer: CountDownTimer? = null
    /**
     * Null until onSubsInfoReceived gets a non-empty list; the buy button passes whatever value it
     * holds at click time.
     */
    private var selectedSubscription: SubscriptionItem? = null

    /**
     * Lateinit, so it can't be read before inject() has filled it from the app component.
     */
    @Inject
    lateinit var configManager: ConfigManager

    companion object {
        fun newInstance(): VipMorphBonusFragment {
            return VipMorphBonusFragment()
        }
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        binding.root.animateLayoutChanges()
        setSystemBarsColorRes(R.color.gray_cod, false)
        // The email block is shown only when the billing manager reports that an email is needed.
        binding.llEmail.visibility = when {
            fsBillingManager.needEmail() -> View.VISIBLE
            else -> View.GONE
        }
        // Toggles the email input; the arrow angle is read after the flip, so showing the field
        // rotates it to -180 and hiding it rotates it back to 0.
        binding.llEmailHint.setOnClickListener {
            binding.email.let { email ->
                email.visibility = if (email.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                AnimationUtils.getRotate(binding.ivEmailArrow, if (email.visibility == View.VISIBLE) -180 else 0).start()
            }
        }
        binding.email.addTextChangedListener(object : TextWatcher {
            var runnable: Runnable? = null
            private val handler = Handler(Looper.getMainLooper())

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    // Drops any runnable still waiting, so only the latest text is validated and
                    // stored.
                    runnable?.also { handler.removeCallbacks(it) }
                    runnable = Runnable {
                        when {
                            // The state is checked when the runnable runs, not when the text
                            // changed; if the fragment is not resumed then, the edit neither
                            // updates receiptEmail nor sets an error.
                            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> {
                                s.toString().let { email ->
                                    receiptEmail = email
                                    binding.email.error = if (email.isEmailCorrect()) null else getString(R.string.store_email_invalid)
                                }
                            }
                        }
                    }
                    runnable?.also { handler.postDelayed(it, 0L) }
                } else {
                    // Clearing the field only removes the error; receiptEmail keeps its last
                    // value.
                    binding.email.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Set after the watcher is attached, so a non-empty default email goes through the same
        // validation path as typed input.
        binding.email.setText(fsBillingManager.defaultEmail)
        binding.tvTerms.setCDATA(R.string.vip_morph_terms)
        binding.ivClose.setOnClickListener {
            activity?.finish()
        }
        binding.btnBuyVip.setOnClickListener {
            subscribe(selectedSubscription)
        }
        initNotTrialText()

        getSubsData()

        updateFeatureData()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    override fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>) {
        binding.email.setText(emailString)

        (subsItems.firstOrNull { it.isOneWeeksVip() } ?: subsItems.firstOrNull())?.also {
            selectedSubscription = it
            binding.btnBuyVip.setText(R.string.vip_morph_bonus_button, it.fsPrice())
        }
    }

    override fun onVipSubPurchased() {
        // Marks the purchase locally and caches fresh feature data from the config manager.
        KnownFeatures.VipWithBonus.Data.localVipPurchased = true
        KnownFeatures.VipWithBonus.Data.localData = KnownFeatures.VipWithBonus.getData(configManager)
    }

    private fun updateFeatureData() {
        // The config is refreshed with this fragment passed in, and the result is handled in the
        // callback.
        configManager.updateTry(this) { _ ->
            when {
                // The callback can arrive after the fragment is detached; it then does nothing.
                !isAdded -> return@updateTry
            }
            when {
                configManager.isFeatureActive(KnownFeatures.VipWithBonus) -> {
                    KnownFeatures.VipWithBonus.getData(configManager)?.also { data ->
                        val product = data.firstProduct()
                        val currentValue = data.getRoundedValue()
                        // Falls back to 0 when the feature data has no product.
                        val maxValue = product?.fsItemAmount() ?: 0

                        withBindingSafe {
                            // ttl is in seconds, so a ttl of 90 starts a 90000 ms countdown that
                            // ticks once a second.
                            starTimer(TimeUnit.SECONDS.toMillis(data.ttl))
                            // Fills the timer text at once instead of leaving it blank until the
                            // first tick.
                            tvTimer.text = data.getTimeHhMmSs()
                            // Exactly one of the three top groups is left visible for the known
                            // types; any other type leaves the groups unchanged.
                            when (data.getType()) {
                                KnownFeatures.VipWithBonus.Type.Percent -> {
                                    groupTopPercent.visible()
                                    groupTopMultiply.gone()
                                    groupTopFree.gone()
                                    tvTopTextPercent.setFsText(R.string.vip_morph_bonus_top_text_percent, currentValue, maxValue)
                                    tvTopInfo.setText(R.string.vip_morph_bonus_top_info_percent, currentValue, maxValue)
                                }
                                KnownFeatures.VipWithBonus.Type.Multiplier -> {
                                    groupTopPercent.gone()
                                    groupTopMultiply.visible()
                                    groupTopFree.gone()
                                    tvTopTextMultiply.setFsText(R.string.vip_morph_bonus_top_text_multiply, maxValue)
                                    tvTopInfo.setText(R.string.vip_morph_bonus_top_info_multiply, maxValue)
                                    // Prefixes the rounded value, so a value of 3 shows as "X3".
                                    tvTopMultiplier.text = "X" + data.getRoundedValue()
                                }
                                KnownFeatures.VipWithBonus.Type.Free -> {
                                    groupTopPercent.gone()
                                    groupTopMultiply.gone()
                                    groupTopFree.visible()
                                    tvTopTextFree.setFsText(R.string.vip_morph_bonus_top_text_free, maxValue)
                                    tvTopInfo.setText(R.string.vip_morph_bonus_top_info_free, maxValue)
                                }
                                else -> {}
                            }
                        }
                    }
                }
                else -> {
                    // The screen is closed when the bonus feature is not active.
                    activity?.finish()
                }
            }
        }
    }

    private fun starTimer(millisInFuture: Long) {
        // Cancels a running countdown first, so calling this again restarts instead of running two
        // timers.
        stopTimer()
        timer = object : CountDownTimer(millisInFuture, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // Ticks can outlive the view; when bindingSafe is null the update is skipped.
                bindingSafe?.tvTimer?.text = DateTime.millisToHhMmSs(millisUntilFinished)
            }

            override fun onFinish() {
                when {
                    // The activity is closed only if the fragment is still added when the
                    // countdown ends.
                    isAdded -> {
                        bindingSafe?.tvTimer?.text = DateTime.millisToHhMmSs(0L)
                        activity?.finish()
                    }
                }
            }
        }
        timer?.start()
    }

    private fun stopTimer() {
        timer?.cancel()
        // Cleared after cancel, so a later stopTimer call is a no-op.
        timer = null
    }
}
