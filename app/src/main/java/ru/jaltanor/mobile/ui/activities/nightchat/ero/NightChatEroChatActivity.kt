/*
 * Hosts a chat fragment as the root of a dark-coloured screen. createIntent writes the mode and
 * bot id as extras, and initScreen reads them back under the same keys before opening the
 * fragment. It forces the view binding first, passes the dev-build flag to allowScreenshots and
 * sets the system bar colours.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero

import android.content.Context
import android.content.Intent
import android.os.Build

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.allowScreenshots
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile.databinding.ActivityNightChatDarkBinding
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroChatFragment

class NightChatEroChatActivity : BaseBindingActivity(R.layout.activity_night_chat_dark) {

    companion object {
        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_BOT_ID = "EXTRA_BOT_ID"

        /**
         * The extra keys here must match those read in initScreen, where the mode is read back as
         * a Serializable.
         */
        fun createIntent(context: Context, mode: NightChatEroChatFragment.Mode, botId: Long): Intent = Intent(context, NightChatEroChatActivity::class.java).apply {
            putExtra(EXTRA_MODE, mode)
            putExtra(EXTRA_BOT_ID, botId)
        }
    }

    val binding by viewBinding(ActivityNightChatDarkBinding::bind)

    override fun initScreen() {
        // Forces the view binding to be created
        binding
        allowScreenshots(BuildConfig.DEV_BUILD)
        setSystemBarsColorRes(R.color.night_chat_dark_bg_dark, false)

        // The typed getSerializableExtra exists only from API 33. Older versions use the untyped
        // call with a safe cast, so a value of another type gives null instead of throwing.
        val mode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            intent?.getSerializableExtra(EXTRA_MODE) as? NightChatEroChatFragment.Mode
        else
            intent?.getSerializableExtra(EXTRA_MODE, NightChatEroChatFragment.Mode::class.java)

        // A missing bot id arrives as -1.
        val botId = intent.getLongExtra(EXTRA_BOT_ID, -1)

        // A null mode falls back to Mode.Default.
        openFragmentRoot(NightChatEroChatFragment.instance(mode ?: NightChatEroChatFragment.Mode.Default, botId))
    }
}
