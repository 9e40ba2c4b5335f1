/*
 * Runs the first onboarding preview screen: an auto-rotating two-photo slider with thumbnail
 * indicators, a terms checkbox with legal links, language and debug controls, a login button, and
 * male/female buttons that continue registration. The gender buttons are activated only while the
 * terms checkbox is checked. Tapping an inactive one vibrates and shakes the terms block instead
 * of advancing. Choosing a gender logs analytics and hands the next step a bundle whose
 * "arg_user_data" holds the user data with the gender code applied. initViews wires all controls;
 * onCreate only logs step events and resets the onboarding phase to START.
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
import ru.jaltanor.mobile.databinding.FragmentOnboardPreviewAbGroupBBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsFlavor
import ru.jaltanor.mobile.managers.language.LocaleManager
import ru.jaltanor.mobile.managers.language.LocaleRoutes
import ru.jaltanor.mobile.managers.onboard.OnboardPhase
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import ru.jaltanor.mobile.ui.adapters.onboard.OnbPreviewAbPhotoSliderItem
import ru.jaltanor.mobile.ui.adapters.onboard.b.OnbPreviewAbPhotoSliderBFingerprint
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment
import ru.jaltanor.mobile.ui.dialogs.WebViewDialogFragment
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.IntentUtils
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class OnboardPreviewAbGroupBFragment : BaseBindingOnboardFragment<FragmentOnboardPreviewAbGroupBBinding>(
    R.layout.fragment_onboard_preview_ab_group_b
) {

    companion object {

        const val TAG = "OnboardPreviewABFragment"
        /**
         * Milliseconds between automatic slide switches in slideViewPager.
         */
        private const val ROTATE_SLIDE_DELAY = 3000L
        /**
         * Used both as the vibration length in milliseconds and as the duration of the terms shake
         * animation.
         */
        private const val BLOCK_DURATION = 250

        fun newInstance(bundle: Bundle) = OnboardPreviewAbGroupBFragment().apply { arguments = bundle }
    }

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override val binding by viewBinding(FragmentOnboardPreviewAbGroupBBinding::bind)

    /**
     * Lazy, so the single adapter is created on first use in initViewPager and kept for the
     * fragment's lifetime.
     */
    private val slidesAdapter by lazy {
        FingerprintAdapter(OnbPreviewAbPhotoSliderBFingerprint())
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendOnboardingStepEvent("Preview")
        sendOnboardingStepEvent("User gender")
        // Marks the onboarding flow as starting again whenever this screen is created.
        onboardLocalStepsManager.updateOnboardPhase(OnboardPhase.START)
    }

    override fun initViews() {
        with(binding) {
            initViewPager()
            setupDebugSettings()
            setupLoginBtnClickListener()
            initTerms()
            initLang()

            Fotostrana.getStatManager().metricaTrafficEvent("Reg_Open")
        }
    }


    private fun FragmentOnboardPreviewAbGroupBBinding.initLang() {
        LocaleManager.initLocaleChanger(language)
        language.setOnClickListener { showLanguageDialog() }
    }

    private fun FragmentOnboardPreviewAbGroupBBinding.initViewPager() {
        // Clips the page content to the pager's outline shape.
        vpPhotos.clipToOutline = true

        slidesAdapter.submitList(
            listOf(
                OnbPreviewAbPhotoSliderItem(R.drawable.bg_onb_preview_ab_woman),
                OnbPreviewAbPhotoSliderItem(R.drawable.bg_onb_preview_ab_man)
            )
        )

        vpPhotos.apply {
            // Keeps both slides built. The same value also serves as the divisor in
            // slideViewPager's toggle formula.
            offscreenPageLimit = 2
            adapter = slidesAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the thumbnails in step with the visible slide; any position other than 0
                // or 1 leaves them unchanged.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        ivThumbWoman.isSelected = true
                        ivThumbMan.isSelected = false
                    } else if (position == 1) {
                        ivThumbWoman.isSelected = false
                        ivThumbMan.isSelected = true
                    }
                }
            })
        }

        slideViewPager()
    }

    // Alternates between the two slides every ROTATE_SLIDE_DELAY ms while the fragment is added
    private fun slideViewPager() {
        // Each run schedules the next one, so this check is what ends the loop once the fragment
        // is no longer added.
        if (!isAdded) {
            return
        }
        with(binding.vpPhotos) {
            postDelayed({
                // Integer arithmetic toggles between the two pages: with a limit of 2, page 0
                // gives (2-0)/2 = 1 and page 1 gives (2-1)/2 = 0.
                currentItem = (offscreenPageLimit - currentItem) / offscreenPageLimit
                slideViewPager()
            }, ROTATE_SLIDE_DELAY)
        }
    }

    private fun FragmentOnboardPreviewAbGroupBBinding.setupLoginBtnClickListener() {
        btnLogin.setOnClickListener { openRegistrationScreen() }
    }

    private fun FragmentOnboardPreviewAbGroupBBinding.setupDebugSettings() {
        // The flavour picker is reachable only in dev builds; otherwise the entry is removed from
        // the layout.
        if (BuildConfig.DEV_BUILD) {
            debugSettings.visibility = View.VISIBLE
            debugSettings.setOnClickListener { showFlavourDialog() }
        } else {
            debugSettings.visibility = View.GONE
        }
    }

    private fun openRegistrationScreen() {
        startActivity(Intent(requireContext(), NewRegistrationActivity::class.java).apply {
            // The action string tells the registration activity which entry point opened it.
            action = "OnboardingAuth"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun showFlavourDialog() {
        FlavourDialogFragment.newInstance().show(childFragmentManager, "flavourDialog")
    }

    private fun FragmentOnboardPreviewAbGroupBBinding.initTerms() {
        // Uses the activated state rather than enabled, so the buttons still receive clicks while
        // terms are unchecked, and clickGender can react with the blocked feedback.
        fun FragmentOnboardPreviewAbGroupBBinding.activateGenderButtons(activate: Boolean) {
            btnGenderMale.isActivated = activate
            btnGenderFemale.isActivated = activate
        }

        fun clickGender(gender: Gender, btn: AppCompatButton) {
            if (btn.isActivated) {
                // Converts the gender into the one-letter code that is used both for analytics and
                // for the stored user data.
                val genderS = when (gender) {
                    Gender.MALE -> "m"
                    Gender.FEMALE -> "w"
                }

                sendOnboardingStepEventWithParams("User gender", hashMapOf("gender" to genderS))
                Fotostrana.getStatManager().metricaTrafficEvent("Reg_SexEntered")

                // The lambda gets the step bundle, copies the existing user data with the gender
                // code as the first copy argument, and stores it back under "arg_user_data".
                openNextStep { bundle ->
                    val oldData = extractUserRegisterData(bundle)
                    val newData = oldData.copy(genderS)
                    bundle.putParcelable("arg_user_data", newData)
                    bundle
                }
            } else {
                onBlockedStateClick()
            }
        }

        // Lets a tap on the terms text also toggle the checkbox, alongside its link spans.
        tvTerms.setOnClickListener { cbTerms.toggle() }
        // Syncs the buttons to the current checkbox state before the listener exists, so they are
        // correct even if the assignment below does not change the value.
        activateGenderButtons(cbTerms.isChecked)
        cbTerms.setOnCheckedChangeListener { _, activate ->
            activateGenderButtons(activate)
            sendOnboardingStepEventWithParams(
                "Preview",
                paramsEvent = if (activate) "Check Rules" else "Uncheck Rules"
            )
        }
        btnGenderMale.setOnClickListener { clickGender(Gender.MALE, btnGenderMale) }
        btnGenderFemale.setOnClickListener { clickGender(Gender.FEMALE, btnGenderFemale) }
        // On the Google flavour the box starts unchecked only when the config reports isPdaEnabled
        // = true. A missing config or setting leaves it checked, and other flavours always start
        // checked. Setting it here fires the listener above, which logs a Check/Uncheck Rules
        // event.
        cbTerms.isChecked = if (FsFlavor.getCurrent() == FsFlavor.Google) {
            configManager.getConfig()?.settings?.isPdaEnabled?.let { !it } ?: true
        } else {
            true
        }
        // Link indices 1-4 open local terms in a dialog, 5 and 6 open the privacy policy and user agreement in a browser
        val clickable = FsSpannable.parseToSpan(getString(R.string.new_registration_terms_fs_span)) {
            when (it) {
                1 -> WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL1))
                2 -> WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL2))
                3 -> WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL3))
                4 -> WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL4))
                5 -> {
                    val privacy = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.PRIVACY)
                    // Skipped when the fragment has no context, for example after it has been
                    // detached.
                    context?.let { ctx -> IntentUtils.browseUrl(ctx, privacy) }
                }
                6 -> {
                    val userAgreement = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.USER_AGREEMENT)
                    context?.let { ctx -> IntentUtils.browseUrl(ctx, userAgreement) }
                }
            }
        }

        tvTerms.text = clickable
        // Without LinkMovementMethod the spans would not receive clicks. The transparent highlight
        // hides the tap background on the links.
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        tvTerms.highlightColor = Color.TRANSPARENT
        tvTerms.setLinkTextColor(ContextCompat.getColor(tvTerms.context, R.color.text_onboard_blue_title_color))
    }

    override val stepTag: String get() = TAG

    /**
     * Gives feedback for a gender tap while terms are unchecked: a short vibration, then a
     * horizontal shake of the terms block.
     */
    private fun onBlockedStateClick() {
        try {
            // Picks the vibrator API by platform level: VibratorManager from S, VibrationEffect on
            // the plain Vibrator from O, and the duration-only call before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = activity?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(BLOCK_DURATION.toLong())
                }
            }
        } catch (e: Exception) {}
        val twist = LayoutTools.convertDpToPixel(12.0f).toFloat()
        // Keyframes move the terms block 0 → 12dp → 0 → 12dp → 0 along X, all within
        // BLOCK_DURATION (250 ms).
        val translations = floatArrayOf(0f, twist, 0f, twist, 0f)

        val wobbleAnimator = ObjectAnimator.ofFloat(binding.terms, View.TRANSLATION_X, *translations).apply {
            duration = BLOCK_DURATION.toLong()
        }
        wobbleAnimator.start()
    }
}
