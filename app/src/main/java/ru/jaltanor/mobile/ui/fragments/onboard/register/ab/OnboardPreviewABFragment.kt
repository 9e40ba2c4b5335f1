/*
 * Shows the first onboarding screen, where the user must accept the terms before choosing a
 * gender, and that choice moves on to the next onboarding step. The terms checkbox state is copied
 * into the activated flag of both gender buttons, and clickGender reads that flag to choose
 * between advancing and blocked feedback. Choosing a gender sends analytics and puts a copy of the
 * register data, built with "m" or "w", into the step bundle. A blocked click vibrates the device
 * and shakes the terms block. onCreate marks the onboard phase as START.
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
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile._new.ui.FsSpannable
import ru.jaltanor.mobile.databinding.FragmentOnboardPreviewAbBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsFlavor
import ru.jaltanor.mobile.managers.language.LocaleManager
import ru.jaltanor.mobile.managers.language.LocaleRoutes
import ru.jaltanor.mobile.managers.onboard.OnboardPhase
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment
import ru.jaltanor.mobile.ui.dialogs.WebViewDialogFragment
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.IntentUtils
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

/**
 * Первичное приветствие онбординга.
 */
class OnboardPreviewABFragment :
        BaseBindingOnboardFragment<FragmentOnboardPreviewAbBinding>(R.layout.fragment_onboard_preview_ab) {

    companion object {
        const val TAG = "OnboardPreviewABFragment"
        /**
         * Sets both the vibration length and the shake animation duration, converted to Long at
         * each use.
         */
        private const val BLOCK_DURATION = 250            //длительность вибрации и тряски (мс)

        /**
         * The given bundle becomes the fragment arguments unchanged.
         */
        fun newInstance(bundle: Bundle) =
                OnboardPreviewABFragment().apply {
                    arguments = bundle
                }
    }

    override val binding by viewBinding(FragmentOnboardPreviewAbBinding::bind)

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Fills configManager and remoteConfig; initTerms reads configManager, so this must run first
     * or the lateinit access throws.
     */
    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override val stepTag get() = TAG

    /**
     * savedInstanceState is not checked, so these step events and the START phase update run again
     * whenever the fragment is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendOnboardingStepEvent("Preview")
        sendOnboardingStepEvent("User gender")
        onboardLocalStepsManager.updateOnboardPhase(OnboardPhase.START)
    }

    /**
     * Reg_Open is logged on every view setup, not once per session.
     */
    override fun initViews() {
        setupDebugSettings()
        binding.tvPreviewTitle.setFsSpan(R.string.onboard_title_most_visited)
        setupLoginBtnClickListener()
        initTerms()
        initLang()
        Fotostrana.getStatManager().metricaTrafficEvent("Reg_Open")
    }

    private fun setupLoginBtnClickListener() = binding.btnLogin.setOnClickListener {
        openRegistrationScreen()
    }

    private fun setupDebugSettings() {
        when {
            BuildConfig.DEV_BUILD -> {
                binding.debugSettings.visibility = View.VISIBLE
                binding.debugSettings.setOnClickListener {
                    showFlavourDialog()
                }
            }
            else ->
                binding.debugSettings.visibility = View.GONE
        }
    }

    /**
     * The action string is the only marker passed to the activity; FLAG_ACTIVITY_NEW_TASK is set
     * in place of any earlier flags.
     */
    private fun openRegistrationScreen() {
        val intent = Intent(requireContext(), NewRegistrationActivity::class.java)
        intent.action = "OnboardingAuth"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun showFlavourDialog() {
        FlavourDialogFragment.newInstance().show(childFragmentManager, "flavourDialog")
    }

    private fun initLang() {
        LocaleManager.initLocaleChanger(binding.language)
        binding.language.setOnClickListener{ showLanguageDialog() }
    }

    /**
     * The initial activateGenderButtons call syncs the buttons before the listener exists, so no
     * Check/Uncheck event is sent for the starting state.
     */
    private fun initTerms() {
        binding.tvTerms.setOnClickListener{
            binding.cbTerms.toggle()
        }
        activateGenderButtons(binding.cbTerms.isChecked)
        binding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
            activateGenderButtons(isChecked)
            sendOnboardingStepEventWithParams("Preview", paramsEvent =
                    if (isChecked) "Check Rules" else "Uncheck Rules")
        }
        binding.btnGenderMale.setOnClickListener { clickGender(Gender.MALE, binding.btnGenderMale) }
        binding.btnGenderFemale.setOnClickListener { clickGender(Gender.FEMALE, binding.btnGenderFemale) }
        // Elvis binds tighter than == and &&, so this reads as flavor check AND (isPdaEnabled ?:
        // false). A null config or settings gives false, and the box becomes checked.
        val usePDA = FsFlavor.getCurrent() == FsFlavor.Google && configManager.config?.settings?.isPdaEnabled ?: false

        // Setting isChecked notifies the listener only if the value actually changes. For example,
        // Google flavor with PDA enabled on an already unchecked box sends no event, while a
        // change sends Check/Uncheck Rules.
        binding.cbTerms.isChecked = !usePDA

        // номера ссылок в строке условий
        val terms = FsSpannable.parseToSpan(getString(R.string.new_registration_terms_fs_span)
                ) {
            // The numbered spans in the terms string map to actions. Numbers 1 to 4 open an in-app
            // web dialog, 5 and 6 open the external browser, and any other number does nothing.
            when (it) {
                1 -> {
                    WebViewDialogFragment.show(childFragmentManager,
                            LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL1))
                }
                2 -> {
                    WebViewDialogFragment.show(childFragmentManager,
                            LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL2))
                }
                3 -> {
                    WebViewDialogFragment.show(childFragmentManager,
                            LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL3))
                }
                4 -> {
                    WebViewDialogFragment.show(childFragmentManager,
                            LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL4))
                }
                5 -> {
                    IntentUtils.browseUrl(
                            context ?: return@parseToSpan,
                            LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.PRIVACY)
                    )
                }
                6 -> {
                    IntentUtils.browseUrl(
                            context ?: return@parseToSpan,
                            LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.USER_AGREEMENT)
                    )
                }
            }
        }
        binding.tvTermsText.text = terms
        // Without LinkMovementMethod the spans get no clicks; a transparent highlight hides the
        // press tint.
        binding.tvTermsText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsText.highlightColor = Color.TRANSPARENT
    }

    /**
     * The activated flag acts as the enabled state. The buttons stay clickable, so clicks while
     * blocked still reach clickGender.
     */
    private fun activateGenderButtons(isActivated: Boolean) {
        binding.btnGenderMale.isActivated = isActivated
        binding.btnGenderFemale.isActivated = isActivated
    }

    private fun clickGender(gender: Gender, btn: AppCompatButton) {
        if (btn.isActivated) {
            val str = when (gender) {
                Gender.MALE -> "m"
                Gender.FEMALE -> "w"
            }
            sendOnboardingStepEventWithParams("User gender", hashMapOf("gender" to str))
            Fotostrana.getStatManager().metricaTrafficEvent("Reg_SexEntered")
            // The lambda gets the step bundle and must return it, here with the updated
            // arg_user_data.
            openNextStep {
                it.putParcelable("arg_user_data",
                        extractUserRegisterData(it).copy(str))
                it
            }
        } else {
            onBlockedStateClick()
        }
    }

    /**
     * Any failure while getting or using the vibrator is caught, including activity!! on a
     * detached fragment, so the shake still runs.
     */
    private fun onBlockedStateClick() {
        //тряска + вибрация
        try {
            // API 31+ uses VibratorManager, API 26–30 uses VibrationEffect on Vibrator, and older
            // versions use the plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = activity!!.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                val vibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrator.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION.toLong(), VibrationEffect.DEFAULT_AMPLITUDE)) else vibrator.vibrate(BLOCK_DURATION.toLong())
            }
        } catch (e: Exception) {
        }
        // The keyframes are 0 → 12dp → 0 → 12dp → 0, evenly spread over 250 ms, so each segment
        // takes about 62 ms and the block ends back at its origin.
        val translation = floatArrayOf(0f, LayoutTools.convertDpToPixel(12f).toFloat(), 0f, LayoutTools.convertDpToPixel(12f).toFloat(), 0f)
        val animator = ObjectAnimator.ofFloat(binding.terms, View.TRANSLATION_X, *translation).apply {
            duration = BLOCK_DURATION.toLong()
        }
        animator.start()
    }
}
