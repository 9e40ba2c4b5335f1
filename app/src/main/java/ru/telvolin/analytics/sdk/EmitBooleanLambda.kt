/*
 * Emits the stored Boolean into the owner's flow each time emit runs.
 */
package ru.telvolin.analytics.sdk

class EmitBooleanLambda(private val owner: FlowOwner, private val value: Boolean) {
    suspend fun emit() =
        owner.flow.emit(value)
}
