package ru.jaltanor.mobile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as every test and the start runner run it (robolectric.properties names it): the
 * manifest's Application class, with Robolectric's check of declared activities on, so that
 * starting an activity the manifest doesn't declare fails as it does on a device. The device's
 * own screens are there too: its browser (a web link opens in it) and the system's permission
 * request.
 */
class TestFotostrana : Fotostrana(), TestLifecycleApplication {

    override fun beforeTest(method: Method) {
        shadowOf(this).checkActivities(true)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(packageManager).addActivityIfNotPresent(browser)
        // below the app's own links (priority -1), as a device hands a verified app link to its app
        shadowOf(packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            priority = -1
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        val permissions = ComponentName("com.android.permissioncontroller", "com.android.permissioncontroller.GrantPermissionsActivity")
        shadowOf(packageManager).addActivityIfNotPresent(permissions)
        shadowOf(packageManager).addIntentFilterForActivity(permissions, IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}
}
