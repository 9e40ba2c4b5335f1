/*
 * Maps the build's flavor string to one of four singleton objects so callers can branch on a
 * sealed type. getCurrent compares BuildConfig.FLAVOR with each name in turn and returns Google
 * when none match.
 */
package ru.jaltanor.mobile.managers

import ru.jaltanor.mobile.BuildConfig

sealed class FsFlavor(val flavorName: String) {

    object Google : FsFlavor("google")

    object RuStore : FsFlavor("rustore")

    object Huawei : FsFlavor("huawei")

    object Xiaomi : FsFlavor("xiaomi")

    companion object {

        @JvmStatic
        fun getCurrent(): FsFlavor {
            return when {
                Google.flavorName == BuildConfig.FLAVOR -> Google
                RuStore.flavorName == BuildConfig.FLAVOR -> RuStore
                Huawei.flavorName == BuildConfig.FLAVOR -> Huawei
                Xiaomi.flavorName == BuildConfig.FLAVOR -> Xiaomi
                else -> Google
            }
        }
    }
}
