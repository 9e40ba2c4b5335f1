/*
 * Full-screen "VIP for coins" offer. startIfNeed decides whether to launch it: never for a user
 * whose config marks them as VIP, and otherwise only when the PointsVipFullscreen feature is
 * active and SharedPrefs reports that the fullscreen should be shown. When it opens, initScreen
 * shows VipForCoinsFragment, sends a "Show" stats event, and records the display day in
 * SharedPrefs.
 */
package ru.jaltanor.mobile.ui.vip.vipByCoins

import android.content.Context
import android.content.Intent
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile.core.base.activity.BaseMvvmActivity
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsFragment
import ru.jaltanor.mobile.utils.SharedPrefs

class VipForCoinsActivity : BaseMvvmActivity(R.layout.activity_base) {

    override fun initScreen() {
        openFragmentRoot(VipForCoinsFragment(), containerId = R.id.fragmentContainer)
        Fotostrana.getStatManager().metricaEventUniversal(
            "VipForCoins",
            "Fullscreen",
            "Show"
        )
        // Runs on each initScreen call, after the fragment is opened, so the stored day reflects
        // every time the screen is shown.
        SharedPrefs.getInstance().updateVipForCoinsFullscreenDay()
    }

    companion object {
        @JvmStatic
        fun startIfNeed(context: Context?, configManager: ConfigManager) {
            val config = configManager.config
            // A null config does not block the launch; the user is then handled as non-VIP.
            if (config != null && config.isIs_vip) return
            if (configManager.isFeatureActive(KnownFeatures.PointsVipFullscreen) &&
                SharedPrefs.getInstance().needShowVipForCoinsFullscreenShow()
            ) {
                // The feature and prefs checks run before this null check, so a null context just
                // means nothing starts.
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            VipForCoinsActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
