/*
 * Shows the partner profiles found for the user as one onboarding step. initViews reads a
 * FoundedPartners value from the fragment arguments, sets up a two-column grid and hands at most
 * six profiles to the adapter. The adapter's callback decides whether the next button is enabled,
 * and tapping next opens the following step with the bundle passed through unchanged.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.data.remote.model.FoundedPartners
import ru.jaltanor.mobile.databinding.FragmentOnboardPartnerProfileOfferBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.ui.fragments.onboard.adapter.profilesoffer.PartnerProfileOfferAdapter
import ru.jaltanor.mobile.ui.fragments.onboard.adapter.profilesoffer.ProfileOfferPaddingItemDecoration
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent

class OnboardPartnerProfileOfferFragment :
    BaseBindingOnboardFragment<FragmentOnboardPartnerProfileOfferBinding>(R.layout.fragment_onboard_partner_profile_offer) {

    override val binding: FragmentOnboardPartnerProfileOfferBinding by viewBinding(FragmentOnboardPartnerProfileOfferBinding::bind)

    /**
     * Created lazily once per fragment instance and attached to the grid in setupProfilesList;
     * each value its callback reports goes straight to setNextButtonEnabled.
     */
    private val profileAdapter: PartnerProfileOfferAdapter by lazy {
        PartnerProfileOfferAdapter { setNextButtonEnabled(it) }
    }

    override val nextButton: Button
        get() = binding.btnNextStep

    override fun inject(){
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendOnboardingStepEvent("Founded partner profiles")
    }

    override fun initViews() {
        binding.tvPartnerProfileTitle.setFsSpan(R.string.onboard_partner_profile_title)

        val profiles = extractPartnerProfiles(arguments)
        setupProfilesList()
        submitPartnerProfiles(profiles)
        setupNextBtnClickListener(profiles)
    }

    /**
     * Nothing is submitted when the arguments carry no profiles or an empty list, so the grid
     * stays empty; a list of ten is cut to its first six.
     */
    private fun submitPartnerProfiles(profiles: FoundedPartners?) {
        profiles?.profiles
            ?.takeIf { it.isNotEmpty() }
            ?.let { list -> profileAdapter.submitList(list.take(VISIBLE_PROFILES_COUNT)) }
    }

    private fun setupNextBtnClickListener(profiles: FoundedPartners?) {
        binding.btnNextStep.setOnClickListener {
            // The lambda returns the bundle as it came, so this step adds nothing for the next
            // one.
            openNextStep { bundle -> bundle }
        }
    }

    private fun setupProfilesList() {
        // The same pixel padding from this dimension is given to every item through the
        // decoration.
        val padding = resources.getDimensionPixelSize(R.dimen.onboard_margin_4)
        binding.rvPartnerProfiles.apply {
            addItemDecoration(ProfileOfferPaddingItemDecoration(padding))
            layoutManager = GridLayoutManager(requireContext(), PROFILES_SPAN_COUNT)
            adapter = profileAdapter
        }
    }

    companion object {
        const val TAG = "OnboardPartnerProfileOfferFragment"

        /**
         * With two columns, six profiles fill three rows.
         */
        private const val VISIBLE_PROFILES_COUNT = 6
        private const val PROFILES_SPAN_COUNT = 2

        fun newInstance(bundle: Bundle): OnboardPartnerProfileOfferFragment {
            return OnboardPartnerProfileOfferFragment().apply {
                arguments = bundle
            }
        }
    }

    override val stepTag: String get() = TAG
}
