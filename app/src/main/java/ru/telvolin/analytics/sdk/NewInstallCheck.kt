/*
 * Reports whether the installation is new. The install count decides how the flag is obtained, and
 * any failure gives false.
 */
package ru.telvolin.analytics.sdk

import kotlin.NoWhenBranchMatchedException

import ru.telvolin.analytics.sdk.logger.Logger

class NewInstallCheck(
    private val store: InstallPrefsReader
) {
    suspend operator fun invoke(): Boolean {
        // Last value read, reported when the check fails
        var isNewInstall = false
        return runCatching {
            // A result of 0 reads the stored flag and 1 fetches it. Any other value throws, so
            // runCatching logs the last value and returns false.
            isNewInstall = when (IntUtils.decrement(store.installCount())) {
                0 -> store.readNewInstallFlag()
                1 -> store.fetchNewInstallFlag()
                else -> throw NoWhenBranchMatchedException()
            }
            isNewInstall
        }.onFailure {
            Logger.e("PREFS", "Fail to validate isNewInstall:$isNewInstall")
        }.onSuccess {
            Logger.v("PREFS", "Is installation new:$it")
        }.getOrDefault(false)
    }
}
