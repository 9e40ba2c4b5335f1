/*
 * Records a fetched string as the owner's Loaded state, then resumes the waiting coroutine with
 * that string. The state is set before resuming.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithStringCallback(
    private val owner: IdFetcher,
    private val continuation: CancellableContinuation<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        owner.state = IdFetcher.FetchState.Loaded(value)
        continuation.resumeWith(kotlin.Result.success(value))
    }
}
