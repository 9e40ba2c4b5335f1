/*
 * Turns a callback-style device ID lookup into a coroutine result: when invoked, it resumes the
 * suspended continuation with the given DeviceIdResult.
 */
package ru.telvolin.analytics.sdk

import com.fingerprintjs.android.fingerprint.DeviceIdResult
import kotlinx.coroutines.CancellableContinuation

internal class DeviceIdCallback(
    private val continuation: CancellableContinuation<DeviceIdResult>
) : Function1<DeviceIdResult, Unit> {
    override fun invoke(idResult: DeviceIdResult) {
        continuation.resumeWith(kotlin.Result.success(idResult))
    }
}
