package ru.jaltanor.mobile.ui.activities

import android.content.Context
import android.content.Intent
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile.ui.activities.base.BaseBindingFsActivity
import ru.jaltanor.mobile.ui.fragments.settings.SettingsFragment

/**
 * Hosts SettingsFragment under a toolbar. A banned user's logout, which the fragment hands to its
 * host, ends the session and returns to the welcome screen.
 */
class SettingsActivity : BaseBindingFsActivity(), SettingsFragment.Listener {

    override fun initScreen() {
        binding.tvToolbarTitle.setText(R.string.toolbar_settings)

        openFragmentRoot(
            SettingsFragment.newInstance(
                intent.getStringExtra(EXTRA_OPEN_ITEM),
                intent.getBooleanExtra(EXTRA_BANNED, false)
            )
        )
    }

    override fun onLogoutClick() {
        simpleLogout()
    }

    companion object {
        private const val EXTRA_OPEN_ITEM = "openItem"
        private const val EXTRA_BANNED = "isBanned"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context?, banned: Boolean = false): Intent =
            Intent(context, SettingsActivity::class.java).putExtra(EXTRA_BANNED, banned)

        /**
         * The settings screen asks the server for the admin URL itself, so adminUrl is not passed
         * on. openItem names the settings entry to open at once (the /simple/settings?open link).
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context?, adminUrl: String?, openItem: String? = null): Intent =
            Intent(context, SettingsActivity::class.java).putExtra(EXTRA_OPEN_ITEM, openItem)
    }
}
