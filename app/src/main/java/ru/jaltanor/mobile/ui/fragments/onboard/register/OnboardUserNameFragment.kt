/*
 * Runs the onboarding registration step where the user types a name. The Next button is enabled
 * only while the name field holds non-whitespace text, and the keyboard Done action follows the
 * same rule. Pressing Next hides the keyboard and takes the user data already in the step bundle.
 * It replaces only its name with the typed text, stores it back under "arg_user_data" and hands
 * the bundle to openNextStep.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.focus
import ru.jaltanor.mobile._new.core.extensions.onActionDone
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile.databinding.FragmentOnboardUserNameBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent

class OnboardUserNameFragment : BaseBindingOnboardFragment< FragmentOnboardUserNameBinding>(R.layout.fragment_onboard_user_name) {

    companion object {
        const val TAG = "OnboardUserNameFragment"
        /**
         * The given bundle becomes the fragment's arguments unchanged.
         */
        fun newInstance(bundle: Bundle) : OnboardUserNameFragment {
            val fragment = OnboardUserNameFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val binding: FragmentOnboardUserNameBinding by viewBinding(FragmentOnboardUserNameBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override val stepTag: String
        get() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so view recreation alone does not repeat the event.
        sendOnboardingStepEvent("User name")
    }

    override fun initViews() {
        with(binding) {
            tvUserNameTitle.setFsSpan(R.string.onboard_user_name_title)
            // performClick does not check whether the button is enabled, so the blank check is
            // repeated here.
            etUserName.onActionDone { if (!etUserName.text.isNullOrBlank()) binding.btnNextStep.performClick() }
            // The watcher is installed before the dev-build prefill below, so that setText also
            // enables the button.
            updateNextButtonAvailability()
            setupNextBtnClickListener()
            etUserName.focus()
            if (BuildConfig.DEV_BUILD) {
                etUserName.setText(R.string.test_username)
            }
        }
    }

    private fun setupNextBtnClickListener() {
        with(binding) {
            btnNextStep.setOnClickListener {
                LayoutTools.hideKeyboard(requireActivity())
                openNextStep {
                    // The name overwrites any name already present in the extracted data.
                    it.putParcelable("arg_user_data",
                        extractUserRegisterData(it).copy(
                            name = etUserName.text.toString()
                        )
                    )
                    // The lambda returns the same bundle it was given, now holding the updated
                    // data.
                    it
                }
                Fotostrana.getStatManager().metricaTrafficEvent("Reg_NameEntered")
            }
        }
    }

    private fun updateNextButtonAvailability() {
        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text with only spaces counts as blank and keeps the button disabled.
                binding.btnNextStep.isEnabled = !s.isNullOrBlank()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
