package ru.jaltanor.mobile.ui.fragments.onboard.promocode

import android.os.Bundle
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRootChild
import ru.jaltanor.mobile._new.data.domain.PromoCodeStuff
import ru.jaltanor.mobile.databinding.FragmentOnboardPromoCodeRootBinding
import ru.jaltanor.mobile.managers.AdvDisableManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.onboard.OnboardStep
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment

/**
 * Hosts the enter step, then the success step, in R.id.container, and receives the callbacks of
 * both.
 */
class OnboardPromoCodeRootFragment :
        BaseBindingOnboardFragment<FragmentOnboardPromoCodeRootBinding>(R.layout.fragment_onboard_promo_code_root),
        OnboardPromoCodeEnterFragment.Listener,
        OnboardPromoCodeSuccessFragment.Listener {

    @Inject
    lateinit var advDisableManager: AdvDisableManager
    @Inject
    lateinit var configManager: ConfigManager

    override val binding: FragmentOnboardPromoCodeRootBinding by viewBinding(FragmentOnboardPromoCodeRootBinding::bind)

    /**
     * Kept so onNextStep can send VIP users to billing; stays UNKNOWN until a code is activated.
     */
    private var promoCodeStuff: PromoCodeStuff = PromoCodeStuff.UNKNOWN

    override val stepTag: String
        get() = TAG

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        // Missing arguments become an empty bundle, so the enter step always gets one.
        val arguments = arguments ?: bundleOf()
        openFragmentRootChild(OnboardPromoCodeEnterFragment.newInstance(arguments), containerId = R.id.container)
    }

    override fun onPromoCodeActivated(stuffType: Int, stuffName: String) {
        promoCodeStuff = PromoCodeStuff.from(stuffType)

        // Only VIP turns off the bottom ad place and marks VIP enabled, before the success step
        // opens; other types only show it.
        if (promoCodeStuff == PromoCodeStuff.VIP) {
            configManager.setAdvPlace(0, FsAdManager.PLACE_BOTTOM)
            advDisableManager.advDisabled()

            // If config is null, the flag is not set.
            configManager.config?.setVipEnabled(true)
        }

        openFragmentRootChild(OnboardPromoCodeSuccessFragment.newInstance(stuffType, stuffName),
                containerId = R.id.container)
    }

    override fun onNextStep() {
        // A VIP promo code skips the billing step
        openNextStep(excludeSteps = if (promoCodeStuff == PromoCodeStuff.VIP) listOf(OnboardStep.Billing) else null) { it }
    }

    companion object {
        const val TAG = "OnboardPromoCodeRootFragment"

        fun newInstance(bundle: Bundle): OnboardPromoCodeRootFragment {
            return OnboardPromoCodeRootFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
