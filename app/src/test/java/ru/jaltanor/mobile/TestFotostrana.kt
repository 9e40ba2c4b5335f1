package ru.jaltanor.mobile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.startup.InitializationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as every test and the start runner run it (robolectric.properties names it): the
 * manifest's Application class, with Robolectric's check of declared activities on, so that
 * starting an activity the manifest doesn't declare fails as it does on a device, and its
 * androidx.startup provider run. The device's
 * own screens are there too: its browser (a web link opens in it), the system's share chooser,
 * its photo picker and its permission request.
 */
class TestFotostrana : Fotostrana(), TestLifecycleApplication {

    /** The manifest's providers start before the Application, as on a device (Robolectric starts none by itself). */
    override fun onCreate() {
        InitializationProvider().attachInfo(this, packageManager.resolveContentProvider("$packageName.androidx-startup", PackageManager.GET_META_DATA))
        super.onCreate()
    }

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
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(packageManager).addActivityIfNotPresent(chooser)
        shadowOf(packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        // the system photo picker, and its fallbacks (a content or document pick)
        val picker = ComponentName("com.android.providers.media.module", "com.android.providers.media.photopicker.PhotoPickerActivity")
        shadowOf(packageManager).addActivityIfNotPresent(picker)
        shadowOf(packageManager).addIntentFilterForActivity(picker, IntentFilter(MediaStore.ACTION_PICK_IMAGES).apply {
            addAction(Intent.ACTION_GET_CONTENT)
            addAction(Intent.ACTION_OPEN_DOCUMENT)
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_OPENABLE)
            addDataType("*/*")
        })
        val request = packageManager.buildRequestPermissionsIntent(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS))
        val permissions = ComponentName(request.`package` ?: "com.android.permissioncontroller", "com.android.permissioncontroller.GrantPermissionsActivity")
        shadowOf(packageManager).addActivityIfNotPresent(permissions)
        shadowOf(packageManager).addIntentFilterForActivity(permissions, IntentFilter(request.action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}
}
