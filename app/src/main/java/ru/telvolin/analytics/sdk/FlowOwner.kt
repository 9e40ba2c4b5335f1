package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Owns a flag flow that EmitBooleanLambda emits into.
 */
interface FlowOwner {
    val flow: MutableSharedFlow<Boolean>
}
