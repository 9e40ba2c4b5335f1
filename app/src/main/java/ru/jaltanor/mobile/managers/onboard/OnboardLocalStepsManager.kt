/*
 * Stores the user's onboarding answers and phase in SharedPrefs and, on return, picks the screen
 * to resume from what was already saved. Each update method writes one answer.
 * getLastSavedOnboardStep reads them back, checking the furthest step first, and hands off to
 * OnboardConfigStepsManager when nothing has been saved yet. The age is also kept in memory for
 * quick reads.
 */
package ru.jaltanor.mobile.managers.onboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.data.remote.model.UserPreferencesData
import ru.jaltanor.mobile._new.data.remote.model.UserRegisterData
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardBodyTypeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPreferredAgeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPurposeFragment
import ru.jaltanor.mobile.utils.SharedPrefs

@Singleton
class OnboardLocalStepsManager @Inject constructor() {

    private val preferences: SharedPrefs = SharedPrefs.getInstance()

    /**
     * In-memory copy of the age set through updateUserAge; it stays null until then in this
     * instance, so getUserAge falls back to preferences.
     */
    private var cacheUserAge: Int? = null

    @Inject
    lateinit var onboardConfigStepsManager: OnboardConfigStepsManager

    init {
        Fotostrana.getAppComponent().inject(this)
    }

    fun updateUserGender(gender: String) {
        preferences.setOnboardUserGender(gender)
    }

    fun updateUserAge(age: Int) {
        cacheUserAge = age
        preferences.setOnboardUserAge(age)
    }

    fun getUserAge() : Int {
        return cacheUserAge ?: preferences.onboardUserAge
    }

    fun updateOnboardPhase(phase: OnboardPhase) {
        preferences.setOnboardPhase(phase)
    }

    fun getOnboardPhase(): OnboardPhase {
        return preferences.onboardPhase
    }

    fun updatePreferredAge(minAge: Int, maxAge: Int) =
        preferences.setOnboardPreferredAge(minAge, maxAge)

    fun updateMeetPurposes(purposes: String) {
        preferences.setOnboardMeetPurposes(purposes)
    }

    fun updatePreferredBodyType(bodyType: String) {
        preferences.setOnboardPreferredBodyTypes(bodyType)
    }

    fun updatePreferredHairType(hairType: String) {
        preferences.setPreferredHairTypes(hairType)
    }

    fun clearOnboardData() {
        preferences.clearOnboardingData()
    }

    /**
     * Resumes at the step after the latest one with a saved answer. Saved body types lead to hair
     * type, purposes to body type, both preferred ages to purpose, a gender to preferred age, and
     * nothing saved to the config's first step. Checks run from the furthest step back, so a later
     * answer wins even if earlier ones are blank.
     */
    fun getLastSavedOnboardStep(): Pair<Fragment, String> {
        val userData = UserRegisterData(
            gender = preferences.onboardUserGender
        )

        val preferredBodyTypes = preferences.onboardPreferredBodyTypes
        val purposeUserData = UserPreferencesData(
            preferences.onboardUserGender,
            preferences.onboardMinPreferredAge,
            preferences.onboardMaxPreferredAge,
            preferences.onboardMeetPurposes,
            preferences.onboardPreferredBodyTypes,
        )

        // Every resumed fragment gets both the register data and the preference data under these
        // keys.
        val args = Bundle().apply {
            putParcelable("arg_user_data", userData)
            putParcelable("arg_user_purpose", purposeUserData)
        }

        return when {
            !preferredBodyTypes.isNullOrEmpty() ->
                Pair(
                    OnboardHairTypeFragment.newInstance(args),
                    "OnboardHairTypeMaleFragment"
                )

            !preferences.onboardMeetPurposes.isNullOrEmpty() -> {
                Pair(
                    OnboardBodyTypeFragment.newInstance(args),
                    "OnboardBodyTypeFragment"
                )
            }

            // Both bounds must be set; ageIsNotNull treats null and -1 as unset.
            ageIsNotNull(preferences.onboardMinPreferredAge) && ageIsNotNull(
                preferences.onboardMaxPreferredAge
            ) -> {
                Pair(
                    OnboardPurposeFragment.newInstance(args),
                    "OnboardPurposeFragment"
                )
            }

            !preferences.onboardUserGender.isNullOrEmpty() -> {
                Pair(
                    OnboardPreferredAgeFragment.newInstance(args),
                    "OnboardPreferredAgeFragment"
                )
            }

            else -> {
                onboardConfigStepsManager.getFirstStepFragment()
            }
        }
    }

    private fun ageIsNotNull(age: Int?): Boolean {
        return age != null && age != -1
    }
}

/**
 * Linear search over OnboardPhase values for a matching type code; returns null when none matches,
 * so 5 gives null.
 */
fun getOnboardPhaseByType(type: Int): OnboardPhase? {
    OnboardPhase.values().forEach {
        if (it.type == type) {
            return it
        }
    }
    return null
}
