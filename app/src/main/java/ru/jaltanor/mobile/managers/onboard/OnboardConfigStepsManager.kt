/*
 * Decides which onboarding screens to show and in what order, using the onboarding step list from
 * ConfigManager's config as the source of truth. getAllowedSteps filters that list down to the
 * steps OnboardStep recognises. Every public lookup (first step, next step, skippability) works
 * from that filtered list in server order. getFragmentForStep turns a step into a fragment paired
 * with its tag, and callers can pass that tag back in as currentStepTag to advance. The RegGender
 * variant is read from RemoteConfig each time its fragment is built, so the same step can yield
 * different fragments.
 */
package ru.jaltanor.mobile.managers.onboard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.utils.config.ConfigField
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile.api.response.onboard.OnboardConfig
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotoUploadFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardPhotosPreviewFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload.OnboardUploadedAvatarFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardAISearchFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardBillingFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch.OnboardFoundProfilesFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardBodyTypeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardCountryPriorityFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHairTypeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardHeightPriorityFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPartnerProfileOfferFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPreferredAgeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPurposeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.promocode.OnboardPromoCodeRootFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardGenderFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardPreviewFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserAgeFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.OnboardUserNameFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewABFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupAFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardPreviewAbGroupBFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserAgeABFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserNameAgeABFragment

@Singleton
class OnboardConfigStepsManager @Inject constructor() {

    /**
     * Fills the injected fields from the app component during construction, so configManager and
     * remoteConfig are set before any method below can run.
     */
    init {
        Fotostrana.getAppComponent().inject(this)
    }

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * True only when the config, its onboarding section and the enabled flag all exist and the
     * flag is true; a missing config means no onboarding.
     */
    fun shouldShowOnboarding(): Boolean {
        return configManager.config?.onboarding?.enabled == true
    }

    /**
     * Returns the fragment after currentStepTag in the filtered config order, or null when the
     * current step is absent or last. Example: allowed [Gender, Name, Birthday] with excludedSteps
     * [Name] and current Gender becomes [Gender, Birthday], giving index 0, so Birthday is
     * returned. With current Name the index is -1 and the result is null. Steps are compared by
     * stepId only.
     */
    fun getNextEnabledStepFragment(
        currentStepTag: String,
        bundle: Bundle,
        excludedSteps: List<OnboardStep>? = null
    ): Pair<Fragment, String>? {
        val currentStep = OnboardStep.from(currentStepTag).stepId

        val allowedSteps = getAllowedSteps()

        val steps = allowedSteps?.toMutableList()
        if (excludedSteps != null && steps != null) {
            steps.removeAll { step -> excludedSteps.any { it.stepId == step.stepId } }
        }

        // When there are no config steps the index falls back to 0, but steps is null too, so the
        // lookup below still yields null.
        val currentStepIndex = steps?.indexOfFirst { it.stepId == currentStep } ?: 0
        if (currentStepIndex == -1) return null

        // getOrNull turns running past the last step into null rather than an exception.
        val nextEnabledStep = steps?.getOrNull(currentStepIndex + 1)

        return nextEnabledStep?.let { getFragmentForStep(OnboardStep.from(it.stepId).tag, bundle) }
    }

    /**
     * Reads the skippable flag of the matching config step; a step missing from the config, or a
     * missing config, counts as skippable.
     */
    fun isStepSkippable(fragmentTag: String): Boolean {
        val currentStep = OnboardStep.from(fragmentTag).stepId

        val allowedSteps = getAllowedSteps()
        val isSkippable = allowedSteps?.firstOrNull { it.stepId == currentStep }?.skippable
        return isSkippable ?: true
    }

    /**
     * Maps a step to a new fragment built with the caller's bundle and pairs it with the step's
     * tag. Steps without a branch here give null, which the next-step lookup passes on and the
     * first-step lookup replaces with its fallback.
     */
    private fun getFragmentForStep(tag: String, bundle: Bundle): Pair<Fragment, String>? {
        val step = OnboardStep.from(tag)

        return when (step) {
            OnboardStep.RegDefault -> {
                OnboardPreviewFragment.newInstance(bundle)
            }
            OnboardStep.UserGender -> {
                OnboardGenderFragment.newInstance(bundle)
            }
            OnboardStep.UserName -> {
                OnboardUserNameFragment.newInstance(bundle)
            }
            OnboardStep.UserBirthday -> {
                OnboardUserAgeFragment.newInstance(bundle)
            }
            OnboardStep.PreferredAge -> {
                OnboardPreferredAgeFragment.newInstance(bundle)
            }
            OnboardStep.Purpose -> {
                OnboardPurposeFragment.newInstance(bundle)
            }
            OnboardStep.BodyType -> {
                OnboardBodyTypeFragment.newInstance(bundle)
            }
            OnboardStep.HairType -> {
                OnboardHairTypeFragment.newInstance(bundle)
            }
            OnboardStep.PartnerProfileOffer -> {
                OnboardPartnerProfileOfferFragment.newInstance(bundle)
            }
            OnboardStep.PhotosPreview -> {
                OnboardPhotosPreviewFragment.newInstance(bundle)
            }
            OnboardStep.PhotoUpload -> {
                OnboardPhotoUploadFragment.newInstance(bundle)
            }
            OnboardStep.UploadedAvatar -> {
                // Lookup restarts from this step's own tag with no exclusions, so the step after
                // it in the config order is returned in its place.
                val avatarUrl = bundle.getString("arg_arg_avatar_url")
                // Without an uploaded avatar this step is skipped in favour of the next one
                avatarUrl?.let {
                    OnboardUploadedAvatarFragment.newInstance(bundle)
                } ?: return getNextEnabledStepFragment(
                    "OnboardUploadedAvatarFragment",
                    bundle,
                    excludedSteps = null
                )
            }
            OnboardStep.CountryPriority -> {
                OnboardCountryPriorityFragment.newInstance(bundle)
            }
            OnboardStep.HeightPriority -> {
                OnboardHeightPriorityFragment.newInstance(bundle)
            }
            OnboardStep.AISearch -> {
                OnboardAISearchFragment.newInstance(bundle)
            }
            OnboardStep.FoundProfiles -> {
                OnboardFoundProfilesFragment.newInstance(bundle)
            }
            OnboardStep.Billing -> {
                OnboardBillingFragment.newInstance(bundle)
            }
            OnboardStep.RegGender -> {
                // Values 2 and 3 of the remote first-page variant pick the group A and group B
                // previews; any other value falls back to OnboardPreviewABFragment.
                when (remoteConfig.getLong(ConfigField.OnbFirstPageVariant)) {
                    2L -> {
                        OnboardPreviewAbGroupAFragment.newInstance(bundle)
                    }
                    3L -> {
                        OnboardPreviewAbGroupBFragment.newInstance(bundle)

                    }
                    else -> {
                        OnboardPreviewABFragment.newInstance(bundle)
                    }
                }
            }
            OnboardStep.UserAge -> {
                OnboardUserAgeABFragment.newInstance(bundle)
            }
            OnboardStep.UserNameAge -> {
                OnboardUserNameAgeABFragment.newInstance(bundle)
            }
            OnboardStep.PromoCode -> {
                OnboardPromoCodeRootFragment.newInstance(bundle)
            }
            else -> {
                null
            }
        }?.let {
            Pair(it, step.tag)
        }
    }

    /**
     * Fallback start screen when the config offers no usable first step: the AI search fragment
     * with an empty bundle.
     */
    private fun getFirstRequiredFragment(): Pair<Fragment, String> {
        return Pair(
            OnboardAISearchFragment.newInstance(bundleOf()),
            "OnboardAISearchFragment"
        )
    }

    /**
     * Builds the first step in config order with an empty bundle. It falls back to
     * getFirstRequiredFragment when there are no allowed steps or the first one has no fragment
     * mapping.
     */
    fun getFirstStepFragment(): Pair<Fragment, String> {
        val allowedSteps = getAllowedSteps()

        val firstEnabledStep = allowedSteps?.firstOrNull()

        return firstEnabledStep?.let { getFragmentForStep(OnboardStep.from(it.stepId).tag, bundleOf()) }
            ?: getFirstRequiredFragment()
    }

    /**
     * Keeps config steps whose stepId matches some OnboardStep value, preserving server order and
     * flags; for example config ids [a, x, b] with x unknown gives [a, b]. Returns null when the
     * config, its onboarding section or its step list is missing.
     */
    private fun getAllowedSteps(): List<OnboardConfig.OnboardConfigStep>? {
        val allSteps = OnboardStep.values()
        return configManager.config?.onboarding?.steps?.filter {
            allSteps.any { step -> step.stepId == it.stepId }
        }
    }
}
