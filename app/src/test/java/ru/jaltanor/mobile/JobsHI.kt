package ru.jaltanor.mobile

import android.os.Looper
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.api.response.WebAppConfigResponse
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import java.time.Duration

/** Test helpers of the web, settings, ads and debug jobs (H-K). */
object JobsHI {

    /** Loads the app config from the server as the start screens do, and waits for it. */
    fun loadConfig() {
        val configManager = Fotostrana.getApplication().configManager
        var loaded = false
        configManager.loadConfig(object : ConfigManager.Callback {
            override fun onLoaded(config: WebAppConfig?, meta: WebAppConfigResponse.Meta?) {
                loaded = true
            }

            override fun onError() {}
        })
        repeat(60) {
            if (loaded) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertNotNull(configManager.config)
    }

    /**
     * ButterKnife's click listeners ignore clicks until a task they post to the main looper has
     * run; Robolectric drops the looper's queue between tests, so a click at the end of an earlier
     * test can leave them off. A device's looper would have run that task.
     */
    fun enableButterKnifeClicks() {
        Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled")
            .apply { isAccessible = true }.setBoolean(null, true)
    }
}
