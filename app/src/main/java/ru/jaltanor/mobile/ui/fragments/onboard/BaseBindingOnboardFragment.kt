/*
 * Base class for onboarding step screens, each named by a stepTag, that asks
 * OnboardConfigStepsManager which enabled step follows and opens it, or opens MainActivity3 when
 * no step is left. Each subclass supplies its stepTag and, optionally, a next button whose enabled
 * state depends on whether the config marks the step skippable. The fragment's arguments bundle
 * travels from step to step, carrying UserRegisterData and partner offers that the extract helpers
 * read back. A full-screen heart loader can be shown and dismissed around long work, with one
 * dialog reference kept at a time.
 */
package ru.jaltanor.mobile.ui.fragments.onboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBinding

import java.util.Objects

import javax.inject.Inject

import ru.jaltanor.mobile._new.core.extensions.isUsable
import ru.jaltanor.mobile._new.core.extensions.openFragment
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile._new.core.identification.GalveNorTools
import ru.jaltanor.mobile._new.data.remote.model.FoundedPartners
import ru.jaltanor.mobile._new.data.remote.model.UserRegisterData
import ru.jaltanor.mobile.managers.PushManager
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager
import ru.jaltanor.mobile.managers.onboard.OnboardStep
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment
import ru.jaltanor.mobile.ui.fragments.onboard.register.ab.OnboardUserAgeABFragment
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.Statistic

abstract class BaseBindingOnboardFragment<Binding : ViewBinding>(@LayoutRes val layoutId: Int) :
    BaseBindingFragment<Binding>(layoutId) {

    companion object {
        const val ARG_USER_DATA = "arg_user_data"
        const val ARG_USER_PREFERENCES = "arg_user_purpose"
        const val ARG_PARTNER_PROFILE_OFFER = "arg_partner_profile_offer"
        const val ARG_AVATAR_URL = "arg_arg_avatar_url"

        /**
         * Always builds an OnboardUserAgeABFragment, whatever subclass it is called through, with
         * the given bundle as its arguments.
         */
        fun newInstance(bundle: Bundle): OnboardUserAgeABFragment {
            val frag = OnboardUserAgeABFragment()
            frag.arguments = bundle
            return frag
        }
    }

    @Inject
    lateinit var onboardConfigStepsManager: OnboardConfigStepsManager

    @Inject
    lateinit var onboardLocalStepsManager: OnboardLocalStepsManager

    @Inject
    lateinit var pushManager: PushManager

    abstract val stepTag: String
    open val nextButton: View? = null

    /**
     * Holds the loader most recently shown, so dismissHeartLoader can close it; it is null when
     * none is showing.
     */
    private var heartDialogFragment: ProgressHeartDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A skippable step starts with its button enabled, and setNextButtonEnabled then leaves it
        // that way; a non-skippable step starts disabled until the subclass enables it.
        nextButton?.isEnabled = onboardConfigStepsManager.isStepSkippable(stepTag)
    }

    fun setNextButtonEnabled(isEnabled: Boolean) {
        if (!onboardConfigStepsManager.isStepSkippable(stepTag)) {
            nextButton?.isEnabled = isEnabled
        }
    }

    protected fun showHeartLoader() {
        // Nothing is shown when the activity is not usable, so a later dismissHeartLoader finds
        // nothing new to close.
        if (activity.isUsable()) {
            heartDialogFragment = ProgressHeartDialogFragment()
            DialogUtils.showAllowingStateLoss(
                requireActivity().supportFragmentManager,
                heartDialogFragment,
                "heartLoader"
            )
        }
    }

    protected fun dismissHeartLoader() {
        heartDialogFragment?.dismissAllowingStateLoss()
        heartDialogFragment = null
    }

    protected fun openNextStep(
        asRoot: Boolean = false,
        excludeSteps: List<OnboardStep>? = null,
        putStepInfoToBundle: ((Bundle) -> Bundle)? = null
    ) {
        // This is the fragment's own arguments object, so anything the lambda writes into the
        // given bundle also changes this fragment's arguments.
        var bundle = arguments ?: Bundle()
        if (putStepInfoToBundle != null) {
            bundle = putStepInfoToBundle(bundle)
        }

        // Returns either a fragment paired with the bundle to give it, or null when no enabled
        // step follows stepTag once excludeSteps are skipped.
        val nextStepParams =
            onboardConfigStepsManager.getNextEnabledStepFragment(stepTag, bundle, excludeSteps)
        if (nextStepParams != null) {
            val fragment = nextStepParams.first
            val passToBundle = nextStepParams.second
            if (asRoot) {
                openFragmentRoot(fragment, passToBundle)
            } else {
                openFragment(fragment, passToBundle)
            }
        } else {
            // A null result ends onboarding, and control leaves this fragment chain for the main
            // activity.
            openMainScreenCheckProfile()
        }
    }

    /**
     * Never returns null: a missing bundle or a missing ARG_USER_DATA entry both give a fresh
     * default UserRegisterData.
     */
    fun extractUserRegisterData(bundle: Bundle?): UserRegisterData {
        bundle?.let { bundlee ->
            val data = BundleCompat.getParcelable(
                bundlee,
                ARG_USER_DATA,
                UserRegisterData::class.java
            )
            if (data != null) return data
        }
        return UserRegisterData()
    }

    protected fun extractPartnerProfiles(bundle: Bundle?): FoundedPartners? {
        return bundle?.let {
            BundleCompat.getParcelable(it, ARG_PARTNER_PROFILE_OFFER, FoundedPartners::class.java)
        }
    }

    private fun openMainScreenCheckProfile() {
        pushManager.tryToSubscribe()
        // Records a statistics counter before the main screen opens.
        Statistic.getInstance().increment(2202)
        openMainScreen()
    }

    private fun openMainScreen() {
        val mainIntent = createDestIntentWithExtrasCopy(MainActivity3::class.java)
        mainIntent.putExtra("openAfterOnboarding", true)
        // CLEAR_TASK with NEW_TASK removes the onboarding activity and its back stack, so Back
        // from the main screen cannot return to onboarding.
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mainIntent)
    }

    // Copies extras, action and data of the launching intent; falls back to the GalveNor url for data
    private fun createDestIntentWithExtrasCopy(destClass: Class<*>): Intent {
        val destIntent = Intent(requireContext(), destClass)
        // Extras are copied only when the activity, its intent and its extras all exist.
        if (activity != null && activity!!.intent != null && activity!!.intent.extras != null) {
            destIntent.putExtras(Objects.requireNonNull(activity!!.intent.extras))
        }
        if (activity != null && activity!!.intent != null && activity!!.intent.action != null) {
            destIntent.action = activity!!.intent.action
        }
        // The launching intent's own data wins; the GalveNor url is used only when there is no data
        // and the url is not empty.
        activity?.intent?.data?.let {
            destIntent.data = it
        } ?: run {
            val intentDataUrl = GalveNorTools.getIntentUrl(activity?.intent)
            if (!TextUtils.isEmpty(intentDataUrl)) {
                destIntent.data = Uri.parse(intentDataUrl)
            }
        }
        return destIntent
    }

}
