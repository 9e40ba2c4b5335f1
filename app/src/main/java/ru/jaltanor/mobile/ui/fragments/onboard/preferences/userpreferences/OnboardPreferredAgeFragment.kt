/*
 * Lets the user pick a preferred partner age range during onboarding. onCreate seeds the range
 * from the stored user age, with the minimum at that age and the maximum ten years above it, and
 * initViews loads both into number pickers with the maximum capped at 90. Changing the minimum
 * raises the max picker's lower bound, and any change enables next. Tapping next saves the range
 * locally, reports it to analytics and GalveNorTools, and opens the next step with a
 * UserPreferencesData parcel.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences

import android.os.Bundle
import android.widget.Button
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.math.min
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.identification.GalveNorTools
import ru.jaltanor.mobile._new.data.remote.model.UserPreferencesData
import ru.jaltanor.mobile.databinding.FragmentOnboardPreferredAgeBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class OnboardPreferredAgeFragment :
    BaseBindingOnboardFragment<FragmentOnboardPreferredAgeBinding>(R.layout.fragment_onboard_preferred_age) {

    override val binding: FragmentOnboardPreferredAgeBinding by viewBinding(FragmentOnboardPreferredAgeBinding::bind)

    /**
     * Defaults used only until onCreate overwrites both from the stored user age.
     */
    private var minAge = 18
    private var maxAge = 90

    override val nextButton: Button
        get() = binding.btnNextStep

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendOnboardingStepEvent("User preferred age")

        minAge = onboardLocalStepsManager.getUserAge()
        // For a user aged 25 this gives 25 to 35; for 85 it gives 95, which initViews caps at 90.
        maxAge = minAge + 10
    }

    override fun initViews() {
        onboardLocalStepsManager.apply {
            binding.apply {
                npMinAge.value = minAge
                npMaxAge.apply {
                    minValue = minAge
                    value = min(maxAge, 90)
                }

                tvPreferredAgeTitle.setFsSpan(R.string.onboard_preferred_age_title)

                val gender = extractUserRegisterData(arguments).gender

                btnNextStep.setOnClickListener {
                    // Reads the pickers directly; these locals shadow the fields inside this
                    // listener.
                    val (minAge, maxAge) = npMinAge.value to npMaxAge.value
                    val preferredDateData = UserPreferencesData(gender, minAge, maxAge)
                    onboardLocalStepsManager.updatePreferredAge(minAge, maxAge)

                    sendOnboardingStepEventWithParams(
                        "User preferred age",
                        hashMapOf(
                            "age" to "$minAge-$maxAge",
                        )
                    )
                    sendGalveNor(minAge, maxAge)
                    // The chosen range goes to the next step under the arg_user_purpose key, added
                    // to the incoming bundle.
                    openNextStep { bundle ->
                        bundle.putParcelable("arg_user_purpose", preferredDateData)
                        bundle
                    }
                }

                npMaxAge.setOnValueChangedListener { _, _, newMaxAge ->
                    setNextButtonEnabled(true)
                    maxAge = newMaxAge
                }

                // Raising the max picker's minValue keeps max at or above min: with max showing
                // 28, setting min to 30 makes NumberPicker move max up to 30.
                npMinAge.setOnValueChangedListener { _, _, newMinAge ->
                    setNextButtonEnabled(true)
                    minAge = newMinAge
                    npMaxAge.minValue = minAge
                }
            }
        }
    }

    /**
     * Sends both bounds as custom attributes under the Mobile.SetSbsField event.
     */
    private fun sendGalveNor(ageMin: Int, ageMax: Int) {
        GalveNorTools.sendCustomAttribute(
            "Mobile.SetSbsField",
            "sbsPartnerAgeMin" to ageMin,
            "sbsPartnerAgeMax" to ageMax
        )
    }

    companion object {
        const val TAG = "OnboardPreferredAgeFragment"

        fun newInstance(bundle: Bundle): OnboardPreferredAgeFragment {
            return OnboardPreferredAgeFragment().apply {
                arguments = bundle
            }
        }
    }

    override val stepTag: String get() = TAG
}
