/*
 * Maps string config names to a closed set of onboarding step singletons, each paired with a
 * fragment tag string; from() resolves a name to its step, and defaultSteps() supplies a fixed
 * four-step sequence.
 */
package ru.jaltanor.mobile.managers.onboard

sealed class OnboardStepsVariant(val configName: String, val tag: String) {

    object OnbRegDefault: OnboardStepsVariant("onb_reg_default", "OnboardPreviewFragment")
    object OnbRegGender: OnboardStepsVariant("onb_reg_gender", "OnboardPreviewABFragment")

    object OnbUserGender: OnboardStepsVariant("onb_user_gender", "OnboardGenderFragment")
    object OnbUserName: OnboardStepsVariant("onb_user_name", "OnboardUserNameFragment")
    object OnbUserBirthday: OnboardStepsVariant("onb_user_birthday", "OnboardUserAgeFragment")
    object OnbUserAge: OnboardStepsVariant("onb_user_age", "OnboardUserAgeABFragment")
    object OnbUserNameAge: OnboardStepsVariant("onb_user_name_age", "OnboardUserNameAgeABFragment")

    companion object {
        /**
         * Matches exact, case-sensitive names only, so null, unknown or differently cased input
         * such as "ONB_USER_NAME" yields null rather than a fallback step.
         */
        fun from(configName: String?): OnboardStepsVariant? {
            return when(configName) {
                OnbRegDefault.configName -> OnbRegDefault
                OnbRegGender.configName -> OnbRegGender

                OnbUserGender.configName -> OnbUserGender
                OnbUserName.configName -> OnbUserName
                OnbUserBirthday.configName -> OnbUserBirthday
                OnbUserAge.configName -> OnbUserAge
                OnbUserNameAge.configName -> OnbUserNameAge
                else -> null
            }
        }

        /**
         * Builds a new list on each call, ordered registration first, then gender, name and
         * birthday; OnbRegGender, OnbUserAge and OnbUserNameAge are left out.
         */
        fun defaultSteps(): List<OnboardStepsVariant> {
            return listOf(
                    OnbRegDefault,
                    OnbUserGender,
                    OnbUserName,
                    OnbUserBirthday)
        }
    }
}
