/*
 * Finds installed apps that can open a payment deeplink under each of several URI schemes.
 * getBankApps rewrites the deeplink for every scheme and queries matching activities through
 * getIntentActivities. It then maps each matching activity to the URI it matched.
 */
package ru.jaltanor.mobile._new.core.utils

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build

object SbpHelper {

    fun getIntentActivities(
        packageManager: PackageManager,
        intent: Intent,
        onlyDefault: Boolean = true
    ): List<ResolveInfo> {
        // Android 13 and later take the flags as ResolveInfoFlags holding a long. Older versions
        // take int flags, which here are combined with GET_META_DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = when {
                onlyDefault -> PackageManager.MATCH_DEFAULT_ONLY.toLong()
                else -> PackageManager.MATCH_ALL.toLong()
            }
            return packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(flags)
            )
        }
        val legacyFlags = if (onlyDefault) PackageManager.MATCH_DEFAULT_ONLY else PackageManager.MATCH_ALL
        return packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA or legacyFlags)
    }

    fun getBankApps(
        packageManager: PackageManager,
        deeplink: String,
        schemas: List<String>
    ): Map<ActivityInfo, String> {
        val intent = Intent(Intent.ACTION_VIEW)

        // One Intent is reused and its data is replaced for each scheme. put replaces any entry
        // whose key is already in the map.
        return buildMap<ActivityInfo, String> {
            schemas.forEach { scheme ->
                val uri = prepareNspkDeeplinkWithScheme(scheme, deeplink)
                intent.setDataAndNormalize(uri)

                val activities = getIntentActivities(packageManager, intent, onlyDefault = false)
                activities.forEach { resolveInfo -> put(resolveInfo.activityInfo, uri.toString()) }
            }
        }
    }

    private fun prepareNspkDeeplinkWithScheme(schema: String, deepLink: String): Uri {
        val parsed = Uri.parse(deepLink)
        return Uri.Builder()
            .scheme(schema)
            .authority(parsed.authority)
            .path(parsed.path)
            .build()
    }
}
