/*
 * Debug screen with three tabs that switch fragments in a single container. onCreate injects, sets
 * the layout, gives each tab a title and a click callback, then opens the logs tab. Every tab
 * click goes through enableTab and then showFragment.
 */
package ru.jaltanor.mobile.ui.activities.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.ActivityDebugAdvBinding
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvLogsFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvPlaceReplaceFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugAdvSettingsFragment
import ru.jaltanor.mobile.ui.widgets.TabButtonView

class DebugAdvActivity : BaseAppCompatActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context?) = context?.let {
            Intent(it, DebugAdvActivity::class.java)
        }
    }

    private val binding by viewBinding(ActivityDebugAdvBinding::bind)
    private var activeFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        // The layout must be set before the binding delegate is read below.
        setContentView(R.layout.activity_debug_adv)

        with(binding) {
            tabLogs.apply {
                setTitle("Логи")
                setTabButtonInterface { onLogsClick() }
            }

            tabSettings.apply {
                setTitle("Настройки")
                setTabButtonInterface { onSettingsClick() }
            }

            tabPlaceReplace.apply {
                setTitle("Подмена")
                setTabButtonInterface { onPlaceReplaceClick() }
            }
        }

        // This runs on every creation, including recreation, so the logs tab is shown again
        // whatever state was saved.
        onLogsClick()
    }

    /**
     * All tabs are disabled first, so after each click only the chosen tab stays enabled.
     */
    private fun enableTab(tabButtonView: TabButtonView) {
        binding.tabLogs.isEnabled = false
        binding.tabSettings.isEnabled = false
        binding.tabPlaceReplace.isEnabled = false
        tabButtonView.isEnabled = true
    }

    private fun onLogsClick() {
        enableTab(binding.tabLogs)
        showFragment(DebugAdvLogsFragment())
    }

    private fun onSettingsClick() {
        enableTab(binding.tabSettings)
        showFragment(DebugAdvSettingsFragment())
    }

    private fun onPlaceReplaceClick() {
        enableTab(binding.tabPlaceReplace)
        showFragment(DebugAdvPlaceReplaceFragment())
    }

    /**
     * replace removes the previous tab's fragment, and each click creates a new instance.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit()
        activeFragment = fragment
    }
}
