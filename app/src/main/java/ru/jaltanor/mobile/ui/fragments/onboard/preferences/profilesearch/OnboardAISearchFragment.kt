/*
 * Shows an onboarding screen where a heart animation plays while a percent counter climbs from 1
 * to 100, and then hands control to the inherited openNextStep. A coroutine tied to the view
 * lifecycle ticks every delayMills and switches to the main thread for each text update and for
 * the final callback. Animation playback follows onResume and onPause.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile.databinding.FragmentOnboardAiSearchBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent

/** Экран Онбординга - Анимация поиска */
class OnboardAISearchFragment :
    BaseBindingOnboardFragment<FragmentOnboardAiSearchBinding>(
        layoutId = R.layout.fragment_onboard_ai_search,
    ) {

    companion object {
        fun newInstance(bundle: Bundle) = OnboardAISearchFragment().apply {
            arguments = bundle
        }

        const val TAG = "OnboardAISearchFragment"
    }
    /**
     * A getter that returns 100 ms on every read, so 100 ticks last about 10 seconds before the
     * screen moves on.
     */
    private val delayMills: Long
        get() = 100L
    override val stepTag = TAG

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override val binding by viewBinding(FragmentOnboardAiSearchBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the analytics event is sent each time the fragment instance is
        // created.
        sendOnboardingStepEvent(stepName = "Profiles AI Search")
    }

    override fun initViews() {
        // отображение заголовка экрана сверху
        binding.tvAiSearchTitle.setFsSpan(R.string.onboard_ai_search_title)
        setupSearchTimer()
    }

    override fun onResume() {
        super.onResume()
        binding.lottieHeartAnim.playAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.lottieHeartAnim.pauseAnimation()
    }

    private fun setupSearchTimer() {
        searchTimer {
            openNextStep { it }
        }
    }

    private fun searchTimer(onFinish: () -> Unit) {
        // Scoping the coroutine to viewLifecycleOwner cancels it when the view is destroyed, which
        // also stops the pending onFinish call.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // отображение процесса от 1 до 100 с занесением его в binding
            repeat(100) { index ->
                delay(delayMills)
                // Views and getString must be touched on the main thread, so each tick switches
                // there from IO.
                withContext(Dispatchers.Main) {
                    binding.tvSearchPercent.text = getString(
                        R.string.onboard_ai_search_percent,
                        index + 1
                    )
                }
                // index runs from 0 to 99, so this fires once, right after the text shows 100.
                if (index == 99)
                    withContext(Dispatchers.Main) {
                        onFinish()
                    }
            }
        }
    }
}
