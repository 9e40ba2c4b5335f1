/*
 * Hosts the dark night chat screen by reading a mode, a TTL and a user id from the launch intent
 * and opening NightChatDarkChatFragment with them as the root fragment. createIntent writes those
 * extras under the same keys initScreen reads them from.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.dark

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
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkChatFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkChatFragment.Mode

class NightChatDarkChatActivity : BaseBindingActivity(R.layout.activity_night_chat_dark) {
    val binding by viewBinding(ActivityNightChatDarkBinding::bind)

    override fun initScreen() {
        // Reading the delegate creates the view binding at this point; the value itself is not
        // used.
        binding

        allowScreenshots(BuildConfig.DEV_BUILD)
        setSystemBarsColorRes(R.color.night_chat_dark_bg_dark, false)

        // API 33 added the typed getSerializableExtra overload. Older versions use the untyped
        // call with a safe cast, so a missing or mismatched extra becomes null and falls back to
        // Mode.Default.
        val mode = if (Build.VERSION.SDK_INT < 33) {
            intent?.getSerializableExtra(EXTRA_MODE) as? Mode
        } else {
            intent?.getSerializableExtra(EXTRA_MODE, Mode::class.java)
        } ?: Mode.Default
        // -1 comes back when the extra is absent, and the fragment receives it unchanged.
        val ttl = intent.getLongExtra(EXTRA_TTL, -1)
        val userId = intent.getLongExtra(EXTRA_USER_ID, -1)

        openFragmentRoot(NightChatDarkChatFragment.instance(mode, ttl, userId))
    }

    companion object {
        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_TTL = "EXTRA_TTL"
        const val EXTRA_USER_ID = "EXTRA_USER_ID"

        fun createIntent(context: Context, mode: Mode, ttl: Long, userId: Long): Intent {
            return Intent(context, NightChatDarkChatActivity::class.java)
                .putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_TTL, ttl)
                .putExtra(EXTRA_USER_ID, userId)
        }
    }
}
