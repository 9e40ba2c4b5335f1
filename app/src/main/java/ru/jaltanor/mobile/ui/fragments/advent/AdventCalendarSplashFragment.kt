/*
 * Shows an intro screen for the advent calendar: the caller's optional source string is kept in
 * the fragment arguments, and tapping continue opens the calendar fragment as the root screen,
 * handing that same source along.
 */
package ru.jaltanor.mobile.ui.fragments.advent

import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.getArgumentsStringOrNull
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile._new.core.extensions.setNavigationBarColorRes
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile.databinding.FragmentAdventCalendarSplashBinding
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class AdventCalendarSplashFragment : BaseBindingFragment<FragmentAdventCalendarSplashBinding>(R.layout.fragment_advent_calendar_splash) {
    companion object {
        private const val ARG_OPEN_SOURCE = "open_source"

        /**
         * A null source is still put into the bundle under its key, so reading it back later
         * yields null.
         */
        fun newInstance(source: String?): AdventCalendarSplashFragment {
            return AdventCalendarSplashFragment().apply {
                arguments = bundleOf(
                    ARG_OPEN_SOURCE to source
                )
            }
        }
    }

    override val binding: FragmentAdventCalendarSplashBinding by viewBinding(FragmentAdventCalendarSplashBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        setStatusBarColorRes(R.color.advent_calendar_red, false)
        setNavigationBarColorRes(R.color.white)

        binding.mbContinue.setOnClickListener {
            // The source is read from the arguments at click time rather than cached, so it
            // survives fragment recreation.
            openFragmentRoot(AdventCalendarFragment.newInstance(getArgumentsStringOrNull(ARG_OPEN_SOURCE)))
        }
    }
}
