/*
 * Debug settings screen with seven tab buttons, each of which swaps a freshly built debug fragment
 * into the debugContainer view. onCreate injects dependencies, inflates the layout, binds the
 * tabs, sets their titles and click handlers, and then opens the environment tab. Every show
 * method first makes its own tab the only enabled one, then replaces the container's fragment. The
 * companion object holds mutable process-wide debug flags, exposed to Java as static members
 * through @JvmStatic.
 */
package ru.jaltanor.mobile.ui.activities.debug

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity
import ru.jaltanor.mobile.ui.fragments.debug.DebugAuthFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugBillingFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugEnvFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugInfoFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugOtherFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugPrefsFragment
import ru.jaltanor.mobile.ui.fragments.debug.DebugUserFragment
import ru.jaltanor.mobile.ui.widgets.TabButtonView

class DebugSettingsNewActivity : BaseAppCompatActivity() {

    private var activeFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection happens before super.onCreate, so injected fields are filled before the base
        // class's creation logic runs.
        Fotostrana.getAppComponent().inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_settings_new)

        // The lateinit tab fields must be assigned here, before enableTab or any click handler
        // reads them, or access throws UninitializedPropertyAccessException.
        tabEnv = findViewById(R.id.tabEnv)
        tabAuth = findViewById(R.id.tabAuth)
        tabInfo = findViewById(R.id.tabInfo)
        tabOther = findViewById(R.id.tabOther)
        tabPrefs = findViewById(R.id.tabPrefs)
        tabBilling = findViewById(R.id.tabBilling)
        tabUser = findViewById(R.id.tabUser)

        tabEnv.setTitle("Среда")
        tabAuth.setTitle("Токен")
        tabInfo.setTitle("Инфо")
        tabOther.setTitle("Прочее")
        tabPrefs.setTitle("Переменные")
        tabBilling.setTitle("Платежи")
        tabUser.setTitle("Юзеры")

        tabEnv.setTabButtonInterface { showEnv() }
        tabAuth.setTabButtonInterface { showAuth() }
        tabInfo.setTabButtonInterface { showInfo() }
        tabOther.setTabButtonInterface { showOther() }
        tabPrefs.setTabButtonInterface { showPrefValues() }
        tabBilling.setTabButtonInterface { showBilling() }
        tabUser.setTabButtonInterface { showUser() }

        // This runs on every creation, including recreation after a configuration change, so the
        // environment tab replaces whatever fragment was restored into the container.
        showEnv()
    }

    // Marks only the given tab as the active (enabled) one.
    private fun enableTab(tabButtonView: TabButtonView) {
        // Clearing all seven first leaves exactly one enabled, for example enableTab(tabUser)
        // leaves only tabUser enabled.
        tabEnv.isEnabled = false
        tabAuth.isEnabled = false
        tabInfo.isEnabled = false
        tabOther.isEnabled = false
        tabPrefs.isEnabled = false
        tabBilling.isEnabled = false
        tabUser.isEnabled = false
        tabButtonView.isEnabled = true
    }

    private fun showBilling() {
        enableTab(tabBilling)
        // A new fragment instance is created on each switch, so in-memory state from an earlier
        // visit to the tab is not carried over.
        showFragment(DebugBillingFragment())
    }

    private fun showUser() {
        enableTab(tabUser)
        showFragment(DebugUserFragment())
    }

    private fun showPrefValues() {
        enableTab(tabPrefs)
        showFragment(DebugPrefsFragment())
    }

    private fun showEnv() {
        enableTab(tabEnv)
        showFragment(DebugEnvFragment())
    }

    private fun showAuth() {
        enableTab(tabAuth)
        showFragment(DebugAuthFragment())
    }

    private fun showInfo() {
        enableTab(tabInfo)
        showFragment(DebugInfoFragment())
    }

    private fun showOther() {
        enableTab(tabOther)
        showFragment(DebugOtherFragment())
    }

    private fun showFragment(fragment: Fragment) {
        // replace removes any fragment currently in debugContainer before adding the new one;
        // commit is asynchronous, so the fragment is attached later, not when this call returns.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.debugContainer, fragment)
                .commit()
        // Holds the most recently requested fragment, even before its pending commit has executed.
        activeFragment = fragment
    }

    private lateinit var tabEnv: TabButtonView
    private lateinit var tabAuth: TabButtonView
    private lateinit var tabInfo: TabButtonView
    private lateinit var tabOther: TabButtonView
    private lateinit var tabPrefs: TabButtonView
    private lateinit var tabBilling: TabButtonView
    private lateinit var tabUser: TabButtonView

    /**
     * These flags live only in memory and are shared by every instance; nothing here persists
     * them, so they return to their defaults when the process restarts.
     */
    companion object {
        @JvmStatic
        var DEBUG_PACKS_MEETING_TTL: Long = 0L
        @JvmStatic
        var DEBUG_FAKE_PAY = false
        @JvmStatic
        var DEBUG_BILLING_YOOKASSA_DEV = false
        @JvmStatic
        var DEBUG_MEETINGS = false
        @JvmStatic
        var DEBUG_LIKE_CHAT = false
        @JvmStatic
        var DEBUG_LIKE_MUTUAL = false
    }
}
