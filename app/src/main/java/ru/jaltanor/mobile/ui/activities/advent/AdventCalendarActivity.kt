/*
 * Opens the advent calendar screen and passes an optional source string, under the "open_source"
 * extra, to the first fragment it shows. Which fragment comes first depends on a
 * shared-preferences flag: the welcome splash if the tutorial has not been shown yet, otherwise
 * the calendar itself.
 */
package ru.jaltanor.mobile.ui.activities.advent

import android.content.Context
import android.content.Intent
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile.databinding.ActivityAdventCalendarBinding
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarFragment
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarSplashFragment
import ru.jaltanor.mobile.utils.SharedPrefs

class AdventCalendarActivity : BaseBindingActivity(R.layout.activity_advent_calendar) {
    companion object {
        @JvmStatic
        fun intent(context: Context, source: String?) = Intent(context, AdventCalendarActivity::class.java).apply {
            putExtra("open_source", source)
        }
    }

    val binding by viewBinding(ActivityAdventCalendarBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    /**
     * Runs through the base class's Bundle overload, after injection and setContentView.
     */
    override fun initScreen() {
        val openSource = intent.getStringExtra("open_source")

        val openFirstFragment = !SharedPrefs.getInstance().isAdventWelcomeTutorShown

        if (openFirstFragment) {
            openFragmentRoot(AdventCalendarSplashFragment.newInstance(openSource))
        } else {
            openFragmentRoot(AdventCalendarFragment.newInstance(openSource))
        }
    }
}
