/*
 * Maps each onboarding step to a numeric id and a fragment tag string, and turns either key back
 * into a step. Both lookups scan all entries in order and fall back to RegDefault when nothing
 * matches, so callers never receive null.
 */
package ru.jaltanor.mobile.managers.onboard

enum class OnboardStep(val stepId: Long, val tag: String) {
    RegDefault(0, "OnboardPreviewFragment"),
    UserGender(1, "OnboardGenderFragment"),
    UserName(2, "OnboardUserNameFragment"),
    UserBirthday(3, "OnboardUserAgeFragment"),
    PreferredAge(5, "OnboardPreferredAgeFragment"),
    Purpose(6, "OnboardPurposeFragment"),
    BodyType(7, "OnboardBodyTypeFragment"),
    HairType(8, "OnboardHairTypeMaleFragment"),
    PartnerProfileOffer(9, "OnboardPartnerProfileOfferFragment"),
    PhotosPreview(10, "OnboardPhotosPreviewFragment"),
    PhotoUpload(11, "OnboardPhotoUploadFragment"),
    UploadedAvatar(12, "OnboardUploadedAvatarFragment"),
    CountryPriority(13, "OnboardCountryPriorityFragment"),
    HeightPriority(14, "OnboardHeightPriorityFragment"),
    AISearch(15, "OnboardAISearchFragment"),
    FoundProfiles(16, "OnboardFoundProfilesFragment"),
    Billing(17, "OnboardBillingFragment"),

    RegGender(19, "OnboardPreviewABFragment"),

    UserAge(20, "OnboardUserAgeABFragment"),
    UserNameAge(21, "OnboardUserNameAgeABFragment"),

    //Рег. с промокодом
    PromoCode(22, "OnboardPromoCodeRootFragment"),
    ;

    companion object {
        /**
         * Returns the step whose stepId equals the argument; the ids are not contiguous, so for
         * example from(4) or from(18) yields RegDefault.
         */
        fun from(stepId: Long): OnboardStep {
            for (value in values()) {
                if (value.stepId == stepId) {
                    return value
                }
            }
            return RegDefault
        }

        /**
         * Exact, case-sensitive tag match; an unknown or empty tag yields RegDefault.
         */
        fun from(tag: String): OnboardStep {
            for (value in OnboardStep.values()) {
                if (value.tag == tag) {
                    return value
                }
            }
            return RegDefault
        }
    }
}
