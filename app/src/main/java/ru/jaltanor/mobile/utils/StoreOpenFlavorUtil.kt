package ru.jaltanor.mobile.utils

import android.app.Activity

/**
 * Opens the app's page in the store this build is sold through (RuStore).
 */
object StoreOpenFlavorUtil {

    @JvmStatic
    fun openStore(activity: Activity?) {
        activity ?: return
        IntentUtils.browseUrl(activity, "https://apps.rustore.ru/app/${activity.packageName}")
    }
}
