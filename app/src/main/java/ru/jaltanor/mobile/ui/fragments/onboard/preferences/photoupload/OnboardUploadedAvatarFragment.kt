/*
 * Shows an avatar image, loaded with Glide from a URL read out of the fragment arguments, and a
 * button that moves to the next step. After the analytics event in onCreate, initViews loads the
 * image and then wires the button. The button's click hands the arguments on through openNextStep.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.FragmentOnboardUploadedAvatarBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent

class OnboardUploadedAvatarFragment : BaseBindingOnboardFragment<FragmentOnboardUploadedAvatarBinding>(R.layout.fragment_onboard_uploaded_avatar) {

    override val binding: FragmentOnboardUploadedAvatarBinding by viewBinding(FragmentOnboardUploadedAvatarBinding::bind)

    companion object {
        const val TAG = "OnboardUploadedAvatarFragment"

        // The bundle becomes the fragment arguments, where extractAvatarUrl later looks for the
        // URL; the framework keeps arguments across re-creation of the fragment.
        fun newInstance(bundle: Bundle) = OnboardUploadedAvatarFragment().apply {
            arguments = bundle
        }
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendOnboardingStepEvent("User uploaded avatar")
    }

    override fun initViews() {
        setUploadedAvatarImage()
        setupNextBtnClickListener()
    }

    private fun setUploadedAvatarImage() {
        // Glide.with(view) ties the request to the lifecycle of the fragment or activity that
        // hosts that view.
        Glide.with(binding.ivAvatar)
            .load(extractAvatarUrl())
            .fitCenter()
            .centerCrop()
            .into(binding.ivAvatar)
    }

    private fun setupNextBtnClickListener() {
        binding.btnNextStep.setOnClickListener {
            // Arguments are passed to the next step unchanged
            openNextStep { it }
        }
    }

    /**
     * Falls back to an empty string when there are no arguments or no value under this key.
     */
    private fun extractAvatarUrl(): String =
        arguments?.getString("arg_arg_avatar_url") ?: ""

    override val stepTag: String
        get() = TAG
}
