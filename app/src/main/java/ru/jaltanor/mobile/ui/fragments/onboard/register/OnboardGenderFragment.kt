/*
 * An onboarding step in which the person picks their own gender and the gender they prefer, using
 * four cards. Each card click goes through updateGenders, which sets both fields at once to
 * opposite codes. updateGenderCards then redraws all four cards from those fields and enables the
 * next button once both are set. The next button logs the chosen gender and passes it on inside
 * the register data in the arguments bundle. preferredGender only drives the card display here.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.databinding.FragmentOnboardGenderBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class OnboardGenderFragment : BaseBindingOnboardFragment<FragmentOnboardGenderBinding>(R.layout.fragment_onboard_gender) {
    override val binding by viewBinding(FragmentOnboardGenderBinding::bind)
    /**
     * Holds MALE_GENDER, FEMALE_GENDER or null until the first pick; while it is null the next
     * button stays disabled.
     */
    private var userGender: String? = null
    private var preferredGender: String? = null

    companion object {
        /**
         * Short codes stored in userGender and preferredGender; userGender's code is what goes
         * into the register data.
         */
        const val MALE_GENDER = "m"
        const val FEMALE_GENDER = "w"

        const val TAG = "OnboardGenderFragment"

        fun newInstance(bundle: Bundle): OnboardGenderFragment =
            OnboardGenderFragment().apply {
                arguments = bundle
            }
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override val stepTag: String get() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged whenever the fragment is created, before any choice is made; the click handler
        // logs the same step again with the chosen gender.
        sendOnboardingStepEvent("User gender")
    }

    override fun initViews() {
        setupGenderCards()
        // Run once at start, so all cards show unselected and the button is disabled while both
        // fields are still null.
        updateGenderCards()

        binding.tvPreferredGenderTitle.setFsSpan(R.string.onboard_preferred_gender_title)
    }

    private fun setupGenderCards() = binding.run {
        llUserMaleCard.setOnClickListener { updateGenders(Gender.MALE, GenderSubject.USER) }
        llUserFemaleCard.setOnClickListener { updateGenders(Gender.FEMALE, GenderSubject.USER) }
        llPreferredMaleCard.setOnClickListener { updateGenders(Gender.MALE, GenderSubject.PREFERRED) }
        llPreferredFemaleCard.setOnClickListener { updateGenders(Gender.FEMALE, GenderSubject.PREFERRED) }

        btnNextStep.setOnClickListener {
            // Analytics are sent only when a gender is set, which the enabled state of the button
            // already implies.
            userGender?.let {
                sendOnboardingStepEventWithParams(
                    "User gender",
                    hashMapOf(Pair("gender", it))
                )

                Fotostrana.getStatManager().metricaTrafficEvent("Reg_SexEntered")
            }

            // Replaces the gender in the register data read from the bundle with userGender and
            // stores the result under "arg_user_data".
            openNextStep(putStepInfoToBundle = {
                val registerData = extractUserRegisterData(it).copy(gender = userGender)
                it.putParcelable("arg_user_data", registerData)
                it
            })
        }
    }

    // Picking a gender on one side sets the other side to the opposite gender
    private fun updateGenders(inputGender: Gender, subject: GenderSubject) {
        when (inputGender) {
            Gender.MALE -> {
                userGender = if (subject == GenderSubject.USER) MALE_GENDER else FEMALE_GENDER
                preferredGender = if (subject == GenderSubject.PREFERRED) MALE_GENDER else FEMALE_GENDER
            }
            Gender.FEMALE -> {
                userGender = if (subject == GenderSubject.USER) FEMALE_GENDER else MALE_GENDER
                preferredGender = if (subject == GenderSubject.PREFERRED) FEMALE_GENDER else MALE_GENDER
            }
            else -> Unit
        }
        updateGenderCards()
    }

    private fun updateGenderCards() = binding.run {
        // With userGender "m", only the user male card is selected and the user female card is
        // cleared; one card per row is selected after any pick.
        selectOnboardCard(llUserMaleCard, userGender == MALE_GENDER, tvUserMaleTitle)
        selectOnboardCard(llUserFemaleCard, userGender == FEMALE_GENDER, tvUserFemaleTitle)
        selectOnboardCard(llPreferredMaleCard, preferredGender == MALE_GENDER, tvPreferredMaleTitle)
        selectOnboardCard(llPreferredFemaleCard, preferredGender == FEMALE_GENDER, tvPreferredFemaleTitle)

        // updateGenders sets both fields together, so this becomes true on the first click and
        // stays true.
        btnNextStep.isEnabled = userGender != null && preferredGender != null
    }

    private fun selectOnboardCard(card: LinearLayout, isSelect: Boolean, cardTitle: TextView) {
        card.isSelected = isSelect

        cardTitle.setColor(
            if (isSelect) R.color.onboard_pick_card_unselected_color
            else R.color.onboard_pick_card_selected_color
        )
    }
}
