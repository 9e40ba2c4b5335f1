/*
 * Shows the first onboarding screen: a title, a login button that opens the registration activity,
 * and a main button gated by a terms checkbox. The checkbox state sets the main button's activated
 * flag. That flag picks the button's tint (the remote-config color or a disabled color) and
 * decides what a click does: `openNextStep` when activated, otherwise a vibration plus a shake of
 * the terms block. `initViews` builds everything once. `initTerms` syncs the button before wiring
 * the checkbox listener, then sets the checkbox's starting value, so a changed value flows through
 * the listener.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.utils.config.ConfigField
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile._new.ui.FsSpannable
import ru.jaltanor.mobile.databinding.FragmentOnboardPreviewBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsFlavor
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

class OnboardPreviewFragment : BaseBindingOnboardFragment<FragmentOnboardPreviewBinding>(R.layout.fragment_onboard_preview) {

    override val binding: FragmentOnboardPreviewBinding by viewBinding(FragmentOnboardPreviewBinding::bind)

    companion object {

        const val TAG = "OnboardPreviewFragment"

        // Milliseconds shared by the vibration and the shake animation so both end together.
        private const val BLOCK_DURATION = 250

        @JvmStatic
        fun newInstance(bundle: Bundle) = OnboardPreviewFragment().apply {
            arguments = bundle
        }

    }

    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change, so the event
        // and phase update repeat then.
        sendOnboardingStepEvent("Preview")
        onboardLocalStepsManager.updateOnboardPhase(OnboardPhase.START)
    }

    override fun initViews() {
        setupDebugSettings()
        binding.tvPreviewTitle.setFsSpan(R.string.onboard_title_most_visited)
        setupLoginBtnClickListener()
        binding.btnGetAcquainted.text = remoteConfig.getString(ConfigField.OnbButtonText)
        binding.btnGetAcquainted.backgroundTintList = getBackgroundTintList()

        initTerms()

        Fotostrana.getStatManager().metricaTrafficEvent("Reg_Open")
    }

    /**
     * `ColorStateList` takes the first state set that matches, so an activated button gets the
     * remote-config color and any other gets the disabled color. `parseColor` throws if the config
     * string is not a color.
     */
    private fun getBackgroundTintList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_activated)
        )
        val colors = intArrayOf(
            Color.parseColor(remoteConfig.getString(ConfigField.OnbButtonColor)),
            ContextCompat.getColor(requireContext(), R.color.button_onboard_bg_disabled)
        )
        return ColorStateList(states, colors)
    }

    private fun setupLoginBtnClickListener() {
        binding.btnLogin.setOnClickListener { openRegistrationScreen() }
    }

    private fun setupDebugSettings() {
        // The flavour-switch control exists only in dev builds and is removed from layout
        // otherwise.
        if (BuildConfig.DEV_BUILD) {
            binding.debugSettings.visibility = View.VISIBLE
            binding.debugSettings.setOnClickListener { showFlavourDialog() }
        } else {
            binding.debugSettings.visibility = View.GONE
        }
    }

    private fun openRegistrationScreen() {
        val intent = Intent(requireContext(), NewRegistrationActivity::class.java).apply {
            action = "OnboardingAuth"
            // `FLAG_ACTIVITY_NEW_TASK` starts registration in its own task instead of stacking on
            // the current one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    override fun showFlavourDialog() {
        FlavourDialogFragment.newInstance().show(childFragmentManager, "flavourDialog")
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    private fun initTerms() {
        // Tapping the label toggles the box, so it fires the same checked-change listener as
        // tapping the box itself.
        binding.tvTerms.setOnClickListener {
            binding.cbTerms.toggle()
        }
        // The listener is attached after this and does not fire for the current value, so the
        // button is synced by hand first.
        binding.btnGetAcquainted.isActivated = binding.cbTerms.isChecked
        binding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.btnGetAcquainted.isActivated = isChecked
            sendOnboardingStepEventWithParams(
                "Preview",
                paramsEvent = if (isChecked) "Check Rules" else "Uncheck Rules")
        }

        binding.btnGetAcquainted.setOnClickListener {
            // The activated flag, not the checkbox, decides the path; the two stay in step only
            // through the listener above.
            if (binding.btnGetAcquainted.isActivated) {
                openNextStep { it }
            } else {
                onBlockedStateClick()
            }
        }

        // Starts checked unless the flavor is Google and `isPdaEnabled` is exactly true. For
        // example, Google with a null config gives `null != false`, which is true, so the box is
        // checked. Google with `isPdaEnabled` true gives `false != false`, which is false, so it
        // is unchecked. Assigning after the listener means a change from the layout default
        // updates the button and sends a check event.
        binding.cbTerms.isChecked =
            FsFlavor.getCurrent() != FsFlavor.Google ||
                    configManager.config?.settings?.isPdaEnabled?.not() != false

        // Span tags 1–4 open in-app web dialogs, and 5–6 open the privacy and user-agreement pages
        // in an external browser. Any other value does nothing.
        val termsText = FsSpannable.parseToSpan(getString(R.string.new_registration_terms_fs_span)) { value ->
            if (value == 1) {
                WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(
                    LocaleRoutes.Url.TERMS_LOCAL1
                ))
            } else if (value == 2) {
                WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(
                    LocaleRoutes.Url.TERMS_LOCAL2
                ))
            } else if (value == 3) {
                WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(
                    LocaleRoutes.Url.TERMS_LOCAL3
                ))
            } else if (value == 4) {
                WebViewDialogFragment.show(childFragmentManager, LocaleRoutes.getWebViewPath(
                    LocaleRoutes.Url.TERMS_LOCAL4
                ))
            } else if (value == 5) {
                val privacy = LocaleRoutes.getFullWebViewUrl(
                    LocaleRoutes.Url.PRIVACY
                )
                // Skipped when the fragment is no longer attached to a context.
                context?.let { IntentUtils.browseUrl(it, privacy) }
            } else if (value == 6) {
                val userAgreement = LocaleRoutes.getFullWebViewUrl(
                    LocaleRoutes.Url.USER_AGREEMENT
                )
                context?.let { IntentUtils.browseUrl(it, userAgreement) }
            }
        }
        binding.tvTermsText.text = termsText
        // Without a link movement method the spans inside the text would not receive clicks.
        binding.tvTermsText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsText.highlightColor = 0 // transparent color

    }

    private fun onBlockedStateClick() {
        try {
            // API 31+ goes through `VibratorManager`, API 26–30 uses `VibrationEffect` on the
            // plain `Vibrator`, and older versions use the duration-only call. Any exception here
            // is swallowed, including the cast failing when `activity` is null, so the shake below
            // still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibrator = (activity?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                vibrator.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator?.vibrate(BLOCK_DURATION.toLong())
                }
            }
        } catch (ignored: Exception) {}

        // Keyframes 0, 12dp, 0, 12dp, 0 over 250 ms give two nudges right, each returning to the
        // start. That is four segments of about 62 ms each.
        val translateX = floatArrayOf(
            0f,
            LayoutTools.convertDpToPixel(12f).toFloat(),
            0f,
            LayoutTools.convertDpToPixel(12f).toFloat(),
            0f
        );
        val animator = ObjectAnimator.ofFloat(binding.terms, View.TRANSLATION_X, *translateX)
        animator.duration = BLOCK_DURATION.toLong()
        animator.start()
    }

    /**
     * Identifies this step to the base onboarding fragment by the same `TAG` exposed in the
     * companion.
     */
    override val stepTag: String get() = TAG

}
