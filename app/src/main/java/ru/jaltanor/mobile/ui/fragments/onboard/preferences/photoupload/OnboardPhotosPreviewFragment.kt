/*
 * Shows a screen with a title card, whose background is blurred from the screen's root view, and a
 * button that moves to the next step. An analytics step event is sent in onCreate. initViews then
 * sets up the blur, styles the title and wires the button. The button's click calls openNextStep
 * with a lambda that returns its input as is. The blur engine is chosen by API level.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload

import android.os.Build
import android.os.Bundle
import android.view.ViewOutlineProvider
import android.widget.Button

import by.kirich1409.viewbindingdelegate.viewBinding

import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile.databinding.FragmentOnboardPhotosPreviewBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent

class OnboardPhotosPreviewFragment : BaseBindingOnboardFragment<FragmentOnboardPhotosPreviewBinding>(R.layout.fragment_onboard_photos_preview) {

    /**
     * Resolved lazily from the fragment's view, so it can be used only while that view exists.
     */
    override val binding: FragmentOnboardPhotosPreviewBinding by viewBinding(FragmentOnboardPhotosPreviewBinding::bind)

    override val nextButton: Button get() = binding.btnNextStep

    companion object {
        const val TAG = "OnboardPhotosPreviewFragment"

        fun newInstance(bundle: Bundle) = OnboardPhotosPreviewFragment().apply {
            arguments = bundle
        }
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate rather than initViews, so it fires once per fragment instance, not on
        // each rebuild of the view.
        sendOnboardingStepEvent("Photo upload promo")
    }

    override fun initViews() {
        setupPhotosPreviewCardBlur()
        binding.tvPhotosPreviewTitle.setFsSpan(R.string.onboard_photos_preview_title)
        setupNextBtnClickListener()
    }

    private fun setupNextBtnClickListener() {
        binding.btnNextStep.setOnClickListener {
            // Arguments are passed to the next step unchanged
            openNextStep { it }
        }
    }

    private fun setupPhotosPreviewCardBlur() {
        binding.bvPhotosPreviewTitleCard.apply {
            // The blur samples what is drawn in the root view.
            setupWith(binding.root, getBlurAlgorithm())
            setBlurRadius(5f)
            // Clips the blurred content to the outline of the card's background, so the
            // background's shape, such as rounded corners, also bounds the blur.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }
    }

    /**
     * RenderEffect exists only from Android 12 (API 31); older devices fall back to RenderScript,
     * which needs a Context.
     */
    private fun getBlurAlgorithm(): BlurAlgorithm =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RenderEffectBlur() else RenderScriptBlur(requireContext())

    override val stepTag: String
        get() = TAG
}
