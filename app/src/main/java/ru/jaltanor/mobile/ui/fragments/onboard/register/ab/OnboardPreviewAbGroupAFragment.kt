/*
 * Shows the first onboarding screen: an auto-rotating two-photo slider, a terms checkbox with
 * linked legal texts, a language switcher, a login button and two gender buttons that advance
 * registration. onCreate logs the entry steps and sets the onboarding phase to START, and
 * initViews then wires each part once the view exists. The terms checkbox drives the activated
 * state of both gender buttons, and clickGender checks that state. An inactive button only
 * vibrates and shakes the terms block. An active one logs the choice and writes the gender code
 * into the bundle for the next step.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register.ab

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.ui.FsSpannable
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentOnboardPreviewAbGroupABinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsFlavor
import ru.jaltanor.mobile.managers.language.LocaleManager
import ru.jaltanor.mobile.managers.language.LocaleRoutes
import ru.jaltanor.mobile.managers.onboard.OnboardPhase
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import ru.jaltanor.mobile.ui.adapters.onboard.OnbPreviewAbPhotoSliderItem
import ru.jaltanor.mobile.ui.adapters.onboard.a.OnbPreviewAbPhotoSliderAFingerprint
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment
import ru.jaltanor.mobile.ui.dialogs.WebViewDialogFragment
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.IntentUtils
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class OnboardPreviewAbGroupAFragment :
    BaseBindingOnboardFragment<FragmentOnboardPreviewAbGroupABinding>(R.layout.fragment_onboard_preview_ab_group_a) {

    /**
     * Bound from the fragment's view by the viewBinding delegate, so it is only usable while the
     * view exists; every init method below reads it.
     */
    override val binding: FragmentOnboardPreviewAbGroupABinding by viewBinding(FragmentOnboardPreviewAbGroupABinding::bind)

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Lazy, so one adapter is created on first use in initViewPager and reused afterwards.
     */
    private val slidesAdapter by lazy { FingerprintAdapter(OnbPreviewAbPhotoSliderAFingerprint()) }

    override fun inject() {
        // Fills the @Inject fields from the app-wide component; configManager must be set before
        // initTerms reads it.
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both steps are logged as soon as the fragment is created, before the user has picked a
        // gender.
        sendOnboardingStepEvent("Preview")
        sendOnboardingStepEvent("User gender")
        onboardLocalStepsManager.updateOnboardPhase(OnboardPhase.START)
    }

    override fun initViews() {
        // initViewPager runs first and starts the timed slide rotation at once.
        initViewPager()
        setupDebugSettings()
        setupLoginBtnClickListener()
        initTerms()
        initLang()
        Fotostrana.getStatManager().metricaTrafficEvent("Reg_Open")
    }

    private fun initLang() {
        LocaleManager.initLocaleChanger(binding.language)
        binding.language.setOnClickListener { showLanguageDialog() }
    }

    private fun initViewPager() {
        binding.run {
            slidesAdapter.submitList(listOf(
                OnbPreviewAbPhotoSliderItem(R.drawable.bg_onb_preview_ab_woman),
                OnbPreviewAbPhotoSliderItem(R.drawable.bg_onb_preview_ab_man),
            ))
            // A limit of 2 keeps both slides built; slideViewPager also reads this value as the
            // slide count, so changing it changes the rotation arithmetic.
            vpPhotos.offscreenPageLimit = 2
            vpPhotos.adapter = slidesAdapter
            vpPhotos.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Mirrors the selected page onto the two thumbnails; positions other than 0 and 1
                // leave them as they are.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            ivThumbWoman.isSelected = true
                            ivThumbMan.isSelected = false
                        }
                        1 -> {
                            ivThumbWoman.isSelected = false
                            ivThumbMan.isSelected = true
                        }
                    }
                }
            })
        }
        // Starts the first timed switch after the adapter is attached.
        slideViewPager()
    }

    // Alternates between the two slides every ROTATE_SLIDE_DELAY ms while the fragment is added
    private fun slideViewPager() {
        // Checked on each tick, so the chain of posted callbacks ends at the first tick after the
        // fragment is removed.
        if (!isAdded) return
        val vpPhotos = binding.vpPhotos
        vpPhotos.postDelayed({
            // With count 2 the formula flips the page: from 0, (2 - 0) / 2 = 1; from 1, (2 - 1) /
            // 2 = 0 by integer division.
            val count = vpPhotos.offscreenPageLimit
            vpPhotos.setCurrentItem((count - vpPhotos.currentItem) / count)
            // Reschedules itself, so each chain keeps exactly one pending callback; a second call
            // from elsewhere would start a parallel chain and speed up rotation.
            slideViewPager()
        }, ROTATE_SLIDE_DELAY)
    }

    private fun setupLoginBtnClickListener() {
        binding.btnLogin.setOnClickListener { openRegistrationScreen() }
    }

    private fun setupDebugSettings() {
        // The flavour picker is reachable only in dev builds; other builds hide the entry
        // completely.
        if (BuildConfig.DEV_BUILD) {
            binding.debugSettings.visibility = View.VISIBLE
            binding.debugSettings.setOnClickListener { showFlavourDialog() }
        } else {
            binding.debugSettings.visibility = View.GONE
        }
    }

    private fun openRegistrationScreen() {
        val i = Intent(requireContext(), NewRegistrationActivity::class.java)
        // The action string is the only data passed to NewRegistrationActivity; no extras are
        // added.
        i.action = "OnboardingAuth"
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    override fun showFlavourDialog() {
        FlavourDialogFragment.newInstance().show(childFragmentManager, "flavourDialog")
    }

    private fun initTerms() {
        binding.run {
            // Tapping the terms text toggles the box as if the box itself were tapped.
            tvTerms.setOnClickListener { cbTerms.toggle() }
            // Syncs the buttons with the box's current state before the listener is registered,
            // since the listener only reacts to later changes.
            activateGenderButtons(cbTerms.isChecked)
            cbTerms.setOnCheckedChangeListener { _, isChecked ->
                activateGenderButtons(isChecked)
                sendOnboardingStepEventWithParams("Preview", paramsEvent = if (isChecked) { "Check Rules" } else { "Uncheck Rules" })
            }
            btnGenderMale.setOnClickListener { clickGender(Gender.MALE, btnGenderMale) }
            btnGenderFemale.setOnClickListener { clickGender(Gender.FEMALE, btnGenderFemale) }
            // Starts checked unless the flavour is Google and the config reports isPdaEnabled
            // true; a null config or flag counts as checked. Because this runs after the listener
            // is set, a change here also updates the buttons and logs a Check Rules or Uncheck
            // Rules event.
            cbTerms.isChecked = FsFlavor.getCurrent() != FsFlavor.Google || configManager.getConfig()?.settings?.isPdaEnabled?.let { !it } ?: true
        }
        val txt = getString(R.string.new_registration_terms_fs_span)
        // The callback gets the index of the tapped span: 1 to 4 open local terms pages in an
        // in-app dialog, 5 and 6 open privacy and user agreement in an external browser, and any
        // other index does nothing.
        val span = FsSpannable.parseToSpan(txt) { spanIdx ->
            when (spanIdx) {
                1 -> { WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL1)) }
                2 -> { WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL2)) }
                3 -> { WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL3)) }
                4 -> { WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL4)) }
                5 -> {
                    val privacy = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.PRIVACY)
                    // context?.let skips the browser launch if the fragment is already detached
                    // when the link is tapped.
                    context?.let { IntentUtils.browseUrl(it, privacy) }
                }
                6 -> {
                    val userAgreement = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.USER_AGREEMENT)
                    context?.let { IntentUtils.browseUrl(it, userAgreement) }
                }
            }
        }
        binding.run {
            tvTerms.text = span
            tvTerms.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the system from drawing a colored background behind a
            // pressed link.
            tvTerms.highlightColor = Color.TRANSPARENT
            tvTerms.setLinkTextColor(ContextCompat.getColor(tvTerms.context, R.color.white))
        }
    }

    private fun activateGenderButtons(flag: Boolean) {
        // isActivated is what clickGender checks, so the buttons stay clickable while blocked and
        // a tap can still give feedback.
        binding.btnGenderMale.isActivated = flag
        binding.btnGenderFemale.isActivated = flag
    }

    private fun clickGender(gender: Gender, button: AppCompatButton) {
        // A tap while the terms are unchecked gives feedback and stops here.
        if (!button.isActivated) {
            onBlockedStateClick()
            return
        }
        // Gender goes out as a one-letter code, m or w, both in the analytics params and in the
        // stored user data.
        val genderStr = when (gender) {
            Gender.MALE -> "m"
            Gender.FEMALE -> "w"
        }
        sendOnboardingStepEventWithParams("User gender", params = hashMapOf("gender" to genderStr))
        Fotostrana.getStatManager().metricaTrafficEvent("Reg_SexEntered")
        // The lambda copies the user data from the step bundle with only gender replaced and
        // stores it back under arg_user_data, so the other fields are kept.
        openNextStep(putStepInfoToBundle = { args ->
            val userData = extractUserRegisterData(args).copy(gender = genderStr)
            args.putParcelable("arg_user_data", userData)
            args
        })
    }

    private fun onBlockedStateClick() {
        try {
            // API 31+ reaches the vibrator through VibratorManager; older versions use the
            // Vibrator service, with VibrationEffect from API 26 and the plain millisecond call
            // below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = activity
                    ?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = vibratorManager.defaultVibrator
                vibrator.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                val vibrator = activity
                    ?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(BLOCK_DURATION.toLong())
                }
            }
        } catch (_: Exception) {
            // vibration is optional; the shake animation below still runs
        }
        // Keyframes 0, 12dp, 0, 12dp, 0 over BLOCK_DURATION give two rightward nudges of the terms
        // block, timed to match the 250 ms vibration.
        val pixelOffset = LayoutTools.convertDpToPixel(12f).toFloat()
        val animator = ObjectAnimator.ofFloat(
            binding.terms, View.TRANSLATION_X,
            0f, pixelOffset, 0f, pixelOffset, 0f
        )
        animator.duration = BLOCK_DURATION.toLong()
        animator.start()
    }

    /**
     * Exposes the companion TAG as this step's identifier for the base class.
     */
    override val stepTag: String get() = TAG

    companion object {
        const val TAG = "OnboardPreviewABFragment"
        private const val BLOCK_DURATION = 250
        /**
         * Interval between automatic slide switches, in milliseconds.
         */
        private const val ROTATE_SLIDE_DELAY = 3000L
        /**
         * Passing the bundle as arguments lets it survive fragment recreation, unlike constructor
         * parameters.
         */
        fun newInstance(bundle: Bundle) = OnboardPreviewAbGroupAFragment().apply {
            arguments = bundle
        }
    }
}
