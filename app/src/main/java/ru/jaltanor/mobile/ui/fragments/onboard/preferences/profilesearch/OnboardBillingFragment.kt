/*
 * Runs the VIP purchase step of onboarding. On creation it blocks back navigation, shows a loader
 * and registers a purchase-result listener with the injected runner, and initViews then opens the
 * VIP offer. Success and cancel both lead to showBillingResultCard, which reveals the result group
 * with a matching title, logs a step event and enables moving on.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile.databinding.FragmentOnboardBillingBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent

class OnboardBillingFragment: BaseBindingOnboardFragment<FragmentOnboardBillingBinding>(R.layout.fragment_onboard_billing) {

	/**
	 * Set by inject() through the app component; onCreate reads it, so injection has to happen
	 * before then.
	 */
	@Inject
	lateinit var vipRunner: VipRunner

	override val binding: FragmentOnboardBillingBinding by viewBinding(FragmentOnboardBillingBinding::bind)

	override fun inject() {
		Fotostrana.getAppComponent().inject(this)
	}

	override val stepTag: String
		get() = TAG

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Back navigation is swallowed while the billing step is shown
		requireActivity().onBackPressedDispatcher.addCallback(this, true) { }

		// The loader stays up until one of the purchase callbacks reaches showBillingResultCard.
		showHeartLoader()

		vipRunner.init(
			this,
			object : VipRunner.VipResultListener() {
				override fun vipBuySuccess() {
					showBillingResultCard(true)
				}

				override fun vipBuyCancel() {
					showBillingResultCard(false)
				}
			}
		)
	}

	override fun initViews() {
		vipRunner.openVip(VipMorphAdvantage.Onboard, "onboard_register", false)
	}

	private fun showBillingResultCard(isSuccessful: Boolean) {
		// Both outcomes share this path; only the title text and the logged event name differ.
		dismissHeartLoader()

		binding.run {
			groupBillingDone.visibility = View.VISIBLE

			if (isSuccessful) {
				sendOnboardingStepEvent("VIP buy success")
				tvVipBillingResultTitle.setFsSpan(R.string.onboard_vip_billing_success_title)
			} else {
				sendOnboardingStepEvent("VIP buy cancel")
				tvVipBillingResultTitle.setFsSpan(R.string.onboard_vip_billing_cancel_title)
			}

			// The listener is attached only after a result arrives, so the button has no click
			// action before then.
			btnNextStep.setOnClickListener {
				openNextStep { it }
			}
		}
	}

	companion object {
		const val TAG = "OnboardBillingFragment"

		fun newInstance() = OnboardBillingFragment()
		fun newInstance(bundle: Bundle) = OnboardBillingFragment().apply {
			arguments = bundle
		}
	}
}
